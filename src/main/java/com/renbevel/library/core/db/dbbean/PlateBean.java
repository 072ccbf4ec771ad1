/*
 * Read-only record of one plate: all six values come from the constructor and the getters return
 * them unchanged, handing out the same EntryBean references rather than copies. Being
 * Serializable, it needs both EntryBean fields to be serializable as well, which EntryBean is.
 */
package com.renbevel.library.core.db.dbbean;

import java.io.Serializable;

/**
 * 版块：所属期刊与栏目，页面压缩包地址（不含.zip）及包内页面名
 */
public class PlateBean implements Serializable {

	private String name;
	private EntryBean paper;
	private EntryBean subject;
	private String fileName;
	private String plateName;
	private String filePath;

	public PlateBean(String name, EntryBean paper, EntryBean subject, String fileName, String plateName,
			String filePath) {
		this.name = name;
		this.paper = paper;
		this.subject = subject;
		this.fileName = fileName;
		this.plateName = plateName;
		this.filePath = filePath;
	}

	public String getName() {
		return name;
	}

	public EntryBean getPaper() {
		return paper;
	}

	public EntryBean getSubject() {
		return subject;
	}

	public String getFileName() {
		return fileName;
	}

	public String getPlateName() {
		return plateName;
	}

	public String getFilePath() {
		return filePath;
	}
}
