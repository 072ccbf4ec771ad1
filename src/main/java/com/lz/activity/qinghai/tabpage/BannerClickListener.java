/*
 * Opens the detail screen when a banner in the beauty tab's gallery is tapped: the tapped item is
 * read from the gallery's adapter and passed to PageDetailActivity as the favourite extra, with
 * the beauty content type.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.Logger;
import com.lz.activity.qinghai.activity.PageDetailActivity;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.protocol.bean.QingHaiBeautyBanner;

//banner点击响应函数
class BannerClickListener implements AdapterView.OnItemClickListener {

	final BeautyTabFragment owner;

	BannerClickListener( BeautyTabFragment  owner) {

		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The cast expects the adapter to return QingHaiBeautyBanner items;
		// BeautyTabFragment.onFinish builds the adapter from such a list.
		QingHaiBeautyBanner beautyBanner = (QingHaiBeautyBanner) parent.getAdapter().getItem(
				position);
		Logger.debug("slideOnePageGallery:"+beautyBanner.linkUrl+"\n"+
		beautyBanner.description+"\n"+beautyBanner.tag);
		Intent intent = new Intent( owner.context, PageDetailActivity.class);
		intent.putExtra("type", ContentType.qinghai_beauty);
		intent.putExtra("favourite",beautyBanner);
		owner.context.startActivity(intent);
	}

}
