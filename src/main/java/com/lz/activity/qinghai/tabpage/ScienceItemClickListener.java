/*
 * Opens PageDetailActivity for a tapped science-dynamic row, passing the ScienceDyanmic item from
 * the list's adapter as the favourite extra with the science_dynamic content type.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lz.activity.qinghai.activity.PageDetailActivity;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.ScienceDyanmic;

class ScienceItemClickListener implements AdapterView.OnItemClickListener {

	final ScienceListFragment owner;

	ScienceItemClickListener(final ScienceListFragment owner) {

		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is resolved through the ListView's own adapter, which wraps the list adapter
		// behind the banner header, so header rows count.
		ScienceDyanmic favourite = (ScienceDyanmic) parent.getAdapter().getItem(
				position);
		Intent intent = new Intent(owner.context, PageDetailActivity.class);
		intent.putExtra("type", ContentType.science_dynamic);
		intent.putExtra("favourite", favourite);
		owner.context.startActivity(intent);
	}

}
