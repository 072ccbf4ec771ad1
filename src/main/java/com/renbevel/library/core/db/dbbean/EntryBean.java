/*
 * Holds one name, set only by the constructor; there is no setter.
 */
package com.renbevel.library.core.db.dbbean;

import java.io.Serializable;

/**
 * 列表条目（期刊、栏目、册）：经服务的Binder传回，故可序列化
 */
public class EntryBean implements Serializable {

	private String name;

	public EntryBean(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
