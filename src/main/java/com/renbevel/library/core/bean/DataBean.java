/*
 * Serializable holder for two strings, primary and secondary, assigned through setters.
 */
package com.renbevel.library.core.bean;

import java.io.Serializable;

public class DataBean implements Serializable{
	private String primary;
	private String secondary;
	
	public void setPrimary(String primary) {
		this.primary = primary;
	}
	public void setSecondary(String secondary) {
		this.secondary = secondary;
	}

}
