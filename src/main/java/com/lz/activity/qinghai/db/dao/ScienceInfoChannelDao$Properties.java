package com.lz.activity.qinghai.db.dao;

import a.a.a.g;

/**
 * Column properties of table SCIENCE_INFO_CHANNEL.
*/
public class ScienceInfoChannelDao$Properties {
	/**
	 * Neither property is flagged as primary key, matching the table definition.
	 */
	public final static g id = new g(0,
			Long.class, "id", false, "ID");
	public final static g name = new g(1,
			String.class, "name", false, "NAME");
}
