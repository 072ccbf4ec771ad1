/*
 * Bean mapped by PushUpdatePaperDao; id and the three strings are columns, while pushProducts has
 * no column, so it is neither saved nor loaded and a bean read from the database has it null.
 */
package com.renbevel.library.core.db.dbbean;

import java.util.List;

/**
 * A pushed paper update (PushUpdatePaperDao); its products are stored joined into the three comma lists.
 */
public class PushUpdatePaper {

	private Long id;
	private String idString;
	private String contentString;
	private String productString;
	/**
	 * Raw List, so element types are unchecked; callers cast each element themselves.
	 */
	private List pushProducts;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIdString() {
		return idString;
	}

	public void setIdString(String idString) {
		this.idString = idString;
	}

	public String getContentString() {
		return contentString;
	}

	public void setContentString(String contentString) {
		this.contentString = contentString;
	}

	public String getProductString() {
		return productString;
	}

	public void setProductString(String productString) {
		this.productString = productString;
	}

	public List getPushProducts() {
		return pushProducts;
	}

	public void setPushProducts(List pushProducts) {
		this.pushProducts = pushProducts;
	}
}
