/*
 * Keeps the beauty tab's dot indicator in step with the banner gallery: on each selection it
 * resets the dot count to the gallery's item count and marks the selected position.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;
import android.widget.AdapterView;

class BannerSelectedListener implements AdapterView.OnItemSelectedListener {

	final BeautyTabFragment owner;

	BannerSelectedListener( BeautyTabFragment owner) {

		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 将指示点设置为当前被选中项
		owner.dotView.setCountSize(parent.getCount());
		owner.dotView.setCurrentPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
