/*
 * Process-wide singleton holding a width and height that callers set and read; each is -1 until it
 * is first set.
 */
package com.renbevel.library.core.util;

public class DimensionHolder {

	private static DimensionHolder INSTANCE = new DimensionHolder();

	private int width;
	private int height;
	private int density;

	public DimensionHolder() {
		width = -1;
		height = -1;
		density = -1;
	}

	public static DimensionHolder getInstance() {
		return INSTANCE;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

}
