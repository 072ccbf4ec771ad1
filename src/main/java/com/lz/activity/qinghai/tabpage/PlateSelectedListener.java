/*
 * Reacts to a plate chosen in the plate spinner. It shows the loading stub and hands a
 * PlateDownloadTask for that plate to a new Task, using the name of the entry selected in the
 * volume spinner as the volume folder. It reaches the fragment through the SubjectLoadTask that
 * installed it.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.db.dbbean.EntryBean;
import com.renbevel.library.core.db.dbbean.PlateBean;
import com.renbevel.library.service.Task;

// 加载该版块
class PlateSelectedListener implements AdapterView.OnItemSelectedListener {
		final SubjectLoadTask parentTask;
		PlateSelectedListener(SubjectLoadTask subjectLoadTask) {
			parentTask=subjectLoadTask;
		}

		@Override
		public void onItemSelected(AdapterView parent, View view, int position, long id) {
			PlateBean plate = (PlateBean) parent.getAdapter().getItem(position);
			parentTask.outer.loadingStub.setVisibility(View.VISIBLE);
			// The volume spinner must have a selected EntryBean at this point, because its name is
			// read without a null check.
			new Task().setCallback(new PlateDownloadTask(parentTask.outer,plate, ((EntryBean) parentTask.outer.volumeSpinner.getSelectedItem()).getName()));
		}

		@Override
		public void onNothingSelected(AdapterView parent) {

		}
	}
