/*
 * Loads paper detail for the science channel and fills the ScienceFragment's spinners. execute
 * runs QueryCallback through ServiceConnector and returns its result, or prints any exception and
 * returns null. onFinish expects a Map: it fills the volume spinner from listVolumel and the plate
 * spinner from listPlates. Setting the plate adapter installs a PlateSelectedListener, which loads
 * whichever plate is selected.
 */
package com.lz.activity.qinghai.tabpage;

import android.os.RemoteException;

import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.lz.activity.qinghai.adapter.EntrySpinnerAdapter;
import com.lz.activity.qinghai.adapter.PlateAdapter;
import com.lz.activity.qinghai.c.ServiceConnector;

import java.util.List;
import java.util.Map;

// 加载所有册（volume），并自动填充册的列表，选定后者某一册，触发选中某一册的回调，执行版块的加载，并填充版块列表
class SubjectLoadTask implements TaskCallback {
		@SuppressWarnings("rawtypes")

		final ScienceFragment outer;
		String subjectName;

		SubjectLoadTask(ScienceFragment scienceFragment,String subjectName) {
			outer=scienceFragment;
			this.subjectName=subjectName;
		}

		@SuppressWarnings("rawtypes")
		@Override
		public Object execute()  {
			Object rs = null;
			try {
				rs = ServiceConnector.getInstance().executeWithService(outer.context, new QueryCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return rs;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onFinish(Task task) {
			// A null result, such as one left by a failed execute, leaves both spinners as they
			// were.
			Map rs = (Map) task.getResult();
			if (rs != null) {
				List lists = (List) rs.get("listSubject");
				List listV = (List) rs.get("listVolumel");
				List listPlates = (List) rs.get("listPlates");
				List listFiles = (List) rs.get("listRegionFiles");
				// A missing or empty volume list keeps the current volume entries.
				if (listV != null && listV.size() > 0) {
					EntrySpinnerAdapter adapter = (EntrySpinnerAdapter) outer.volumeSpinner.getAdapter();
					// The first fill creates the adapter; later fills swap the entries inside the
					// existing one.
					if (adapter == null) {
						// 首次进行适配器填充
						outer.volumeSpinner.setAdapter(new EntrySpinnerAdapter(listV, outer.context));
					} else {
						adapter.setEntries(listV);
					}
				}
				if (listPlates != null && listPlates.size() > 0) {
					// The plate adapter is replaced on every fill, and the listener is reset so
					// that it refers to this task.
					PlateAdapter plateAdapter = new PlateAdapter(listPlates, outer.context);
					outer.plateSpinner.setAdapter(plateAdapter);
					outer.plateSpinner.setOnItemSelectedListener(new PlateSelectedListener(SubjectLoadTask.this));
				}
			}
		}

	}
