package com.lz.activity.qinghai.adapter;

import android.widget.TextView;

/**
 * Holds the views of one question row.
 */
class AnswerListHolder {
	/**
	 * Holds the three text views of one question row, created once per inflated view.
	 */
	final AnswerListAdapter adapter;
	TextView title;
	TextView time;
	TextView label;
	AnswerListHolder(AnswerListAdapter args) {
		adapter = args;
	}
}
