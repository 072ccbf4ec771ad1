/*
 * Singleton holding at most one object per exact runtime class: register ignores an object whose
 * class name is already present, and findByClass does a linear scan by name, so a subclass
 * instance never matches a lookup by its superclass.
 */
package com.renbevel.library.core.util;

import java.util.HashSet;
import java.util.Iterator;

public class ObjectRegistry {

	private static ObjectRegistry INSTANCE = new ObjectRegistry();

	private HashSet objects;

	private ObjectRegistry() {
		objects = new HashSet();
	}

	public static ObjectRegistry getInstance() {
		return INSTANCE;
	}

	public Object findByClass(Class clazz) {
		String canonicalName = clazz.getName();
		Iterator it = objects.iterator();
		Object object;

		while (it.hasNext()) {
			object = it.next();
			if (object.getClass().getName().equals(canonicalName)) {
				return object;
			}
		}

		return null;
	}

	/**
	 * object must not be null, since its class is read first.
	 */
	public void register(Object object) {
		Object existingObject = findByClass(object.getClass());
		if (existingObject == null) {
			objects.add(object);
		}
	}

}
