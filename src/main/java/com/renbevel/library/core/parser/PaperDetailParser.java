/*
 * Turns a paper detail response into a map of four lists: subject and volume records become
 * EntryBean objects built from their name field, plate records become PlateBean objects, and
 * regionFile records stay raw field maps. A missing tag gives an empty list.
 */
package com.renbevel.library.core.parser;

import com.renbevel.library.core.db.dbbean.EntryBean;
import com.renbevel.library.core.db.dbbean.PlateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 期刊详情：paper、subject、volume和plate记录分别成为期刊、栏目列表、册列表和版块列表，regionFile记录为地区文件
 */
public class PaperDetailParser extends RecordParser {

	private static PaperDetailParser instance = new PaperDetailParser();

	public static PaperDetailParser getInstance() {
		return instance;
	}

	@Override
	Object result(Map<String, List<Map<String, String>>> records) {
		List<EntryBean> papers = entries(records, "paper");
		List<EntryBean> subjects = entries(records, "subject");
		List<PlateBean> plates = new ArrayList<PlateBean>();
		// Every plate is tied to the first paper and the first subject record, so a response with
		// plate records needs at least one of each, or get(0) throws IndexOutOfBoundsException.
		for (Map<String, String> plate : list(records, "plate"))
			plates.add(new PlateBean(plate.get("name"), papers.get(0), subjects.get(0), plate.get("fileName"),
					plate.get("plateName"), plate.get("filePath")));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("listSubject", subjects);
		map.put("listVolumel", entries(records, "volume"));
		map.put("listPlates", plates);
		map.put("listRegionFiles", list(records, "regionFile"));
		return map;
	}

	/**
	 * Keeps only each record's name field; other fields of the record are dropped.
	 */
	private static List<EntryBean> entries(Map<String, List<Map<String, String>>> records, String tag) {
		List<EntryBean> entries = new ArrayList<EntryBean>();
		for (Map<String, String> record : list(records, tag))
			entries.add(new EntryBean(record.get("name")));
		return entries;
	}
}
