package com.lz.activity.qinghai.tabpage;

import android.os.RemoteException;

import com.renbevel.library.service.DataService;

class QueryCallback implements com.lz.activity.qinghai.b.ServiceCall {
			final SubjectLoadTask parentTask;
			QueryCallback(SubjectLoadTask subjectLoadTask) {
				parentTask=subjectLoadTask;
			}

			@SuppressWarnings("rawtypes")
			@Override
			public Object invoke(DataService service) throws RemoteException {

				Object rs = null;
				// A null subject name asks for the default data, and any other value asks for the
				// selected subject.
				if (null == parentTask.subjectName) {// 加载默认
					rs = service.queryDefault(ScienceFragment.scienceChannelId, parentTask.subjectName);
				} else {// 加载选中
					rs = service.querySelected(ScienceFragment.scienceChannelId, parentTask.subjectName);
				}
				return rs;
			}

		}
