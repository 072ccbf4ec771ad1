package com.renbevel.library.core.db.dbbean;

/**
 * One product of a pushed paper update; not stored on its own.
 */
public class PushProduct {

	/**
	 * id, content and product correspond to PushUpdatePaper's idString, contentString and
	 * productString.
	 */
	private String id;
	private String content;
	private String product;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}
}
