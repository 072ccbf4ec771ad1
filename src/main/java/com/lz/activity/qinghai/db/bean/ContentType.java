/*
 * Declares five fixed content kinds; ordinals follow declaration order, starting at zero with
 * science_info.
 */
package com.lz.activity.qinghai.db.bean;

public enum ContentType {
	science_info, qinghai_beauty, science_dynamic, qinghai_favourite, community_notice;
}
