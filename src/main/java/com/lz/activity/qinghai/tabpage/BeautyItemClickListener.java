/*
 * Opens PageDetailActivity for a tapped row of the beauty tab's list, sending the row's
 * QingHaiGaikuang item as the favourite extra with the beauty content type.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lz.activity.qinghai.activity.PageDetailActivity;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.protocol.bean.QingHaiGaikuang;

class BeautyItemClickListener implements AdapterView.OnItemClickListener {

	final BeautyTabFragment owner;

	BeautyItemClickListener( BeautyTabFragment owner) 
	{

		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The item comes from the ListView's own adapter, which wraps OverviewAdapter behind the
		// header, so position already counts the header row.
		QingHaiGaikuang favourite = (QingHaiGaikuang) parent.getAdapter().getItem(
				position);
		Intent intent = new Intent(owner.context, PageDetailActivity.class);
		intent.putExtra("type", ContentType.qinghai_beauty);
		intent.putExtra("favourite", favourite);
		owner.context.startActivity(intent);
	}

}
