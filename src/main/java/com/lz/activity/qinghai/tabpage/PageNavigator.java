/*
 * Turns pages for a ScienceFragment by moving its plate spinner selection one step forward or
 * back. At either end it shows a toast instead, and it does nothing while the spinner has no
 * adapter.
 */
package com.lz.activity.qinghai.tabpage;

import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.core.view.PageTurnListener;
import com.lz.activity.qinghai.adapter.PlateAdapter;

class PageNavigator implements PageTurnListener {
	final ScienceFragment outer;

	PageNavigator(ScienceFragment scienceFragment) {
		outer = scienceFragment;
	}

	@Override
	public void nextPage() {
		PlateAdapter adapter = (PlateAdapter) outer.plateSpinner.getAdapter();
		if (adapter != null) {
			int currPlate = outer.plateSpinner.getSelectedItemPosition();
			// For example, with 5 plates and position 4 selected, the count equals 4 + 1, so the
			// last-page toast is shown.
			if (adapter.getCount() == currPlate + 1) {
				ToastUtil.showToastText(outer.context, "当前已是最后一页");
			} else {
				outer.plateSpinner.setSelection(currPlate + 1);
			}
		}
	}

	@Override
	public void previousPage() {
		if (outer.plateSpinner.getAdapter() != null) {
			int cur = outer.plateSpinner.getSelectedItemPosition();
			// Position 0 is the first plate, so going back from it only shows the first-page
			// toast.
			if (cur == 0) {
				ToastUtil.showToastText(outer.context, "当前已是第一页");
			} else {
				outer.plateSpinner.setSelection(cur - 1);
			}
		}
	}
}
