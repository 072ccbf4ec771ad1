/*
 * Turns a tap on a menu item into owner.selectMenu, using the index that bindMenus stored as the
 * view's tag.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;

//导航选择响应函数
class MenuClickListener implements View.OnClickListener {

	final BeautyTabFragment owner;

	MenuClickListener( BeautyTabFragment owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		owner.selectMenu(position);
	}
}
