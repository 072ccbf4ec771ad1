/*
 * When a volume is chosen in the spinner, hands a new Task a SubjectLoadTask that carries the
 * chosen entry's name as its subject name. QueryCallback passes that name to getPaperDetail, and
 * onFinish refills the volume and plate spinners from the result.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.db.dbbean.EntryBean;
import com.renbevel.library.service.Task;

// 选中某一册之后，加载该册下所有的版块，并填充版块列表
class VolumeSelectedListener implements AdapterView.OnItemSelectedListener {
		final ScienceFragment outer;
		@Override
		public void onItemSelected(AdapterView parent, View view, int position, long id) {
			EntryBean volume = (EntryBean) parent.getAdapter().getItem(position);
			new Task().setCallback(new SubjectLoadTask(outer, volume.getName()));
		}

		@Override
		public void onNothingSelected(AdapterView parent) {

		}

		VolumeSelectedListener(ScienceFragment scienceFragment) {
			outer = scienceFragment;
		}
	}
