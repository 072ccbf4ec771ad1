package com.lz.activity.qinghai.adapter;

import android.widget.TextView;

/**
 * Holds the views of one row of the user's own questions.
 */
class AnswerMyListHolder {
	/**
	 * Holds the row views, with state showing the answer status.
	 */
	final AnswerMyListAdapter adapter;
	TextView title;
	TextView time;
	TextView label;
	TextView state;
	AnswerMyListHolder(AnswerMyListAdapter args) {
		adapter = args;
	}
}
