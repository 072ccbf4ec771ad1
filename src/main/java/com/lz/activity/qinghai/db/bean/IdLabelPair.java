/*
 * Plain holder pairing two nullable Long ids with a text label, with getters and setters and no
 * validation.
 */
package com.lz.activity.qinghai.db.bean;

public class IdLabelPair {

	private Long firstId;
	private Long secondId;
	private String label;

	/**
	 * Leaves all three fields null until setters are called.
	 */
	public IdLabelPair() {

	}

	public IdLabelPair(Long firstId, Long secondId, String label) {
		super();
		this.firstId = firstId;
		this.secondId = secondId;
		this.label = label;
	}

	public Long getFirstId() {
		return firstId;
	}

	public void setFirstId(Long firstId) {
		this.firstId = firstId;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Long getSecondId() {
		return secondId;
	}

	public void setSecondId(Long secondId) {
		this.secondId = secondId;
	}

	public String getLabel() {
		return label;
	}
}
