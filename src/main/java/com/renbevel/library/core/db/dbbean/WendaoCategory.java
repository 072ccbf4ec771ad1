/*
 * Plain bean with two boxed keys: id is the local row key and categoryId a separate value; both
 * stay null until set.
 */
package com.renbevel.library.core.db.dbbean;

/**
 * A question-and-answer category (WendaoCategoryDao), found by its categoryId.
 */
public class WendaoCategory {

	private Long id;
	private Long categoryId;
	private String name;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
