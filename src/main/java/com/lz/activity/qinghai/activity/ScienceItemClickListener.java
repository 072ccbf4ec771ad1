/*
 * Opens Answer_DetailActivity for a tapped answer row, passing the AnswerQuestion as the detail
 * extra. When the position yields no item, it runs the network check dialog instead, and shows a
 * no-data toast only when that check returns true.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;

class ScienceItemClickListener implements AdapterView.OnItemClickListener {
	final ScienceAnswerActivity activity;

	ScienceItemClickListener(ScienceAnswerActivity answerActivity) {
		activity = answerActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AnswerQuestion question = (AnswerQuestion) parent.getAdapter().getItem(position);
		if (question == null) {
			if (NetworkUtils.checkNetworkWithDialog(activity.context)) {
				ToastUtil.showToastRes(activity.context, R.string.noDatasError);
			}
		} else {
			Intent intent = new Intent(activity.context, Answer_DetailActivity.class);
			// The object goes into the intent, so AnswerQuestion must be Serializable or
			// Parcelable.
			intent.putExtra("detail", question);
			activity.context.startActivity(intent);
		}
	}
}
