/*
 * Service call used by SubjectLoadTask. When the task has no subject name, it asks for the default
 * paper detail of ScienceFragment.scienceChannelId; otherwise it asks for the detail of the named
 * subject.
 */
package com.lz.activity.qinghai.tabpage;

import android.os.RemoteException;

import com.renbevel.library.service.ApplicationService;

class QueryCallback implements com.lz.activity.qinghai.b.ServiceCall {
			final SubjectLoadTask parentTask;
			QueryCallback(SubjectLoadTask subjectLoadTask) {
				parentTask=subjectLoadTask;
			}

			@SuppressWarnings("rawtypes")
			@Override
			public Object invoke(ApplicationService service) throws RemoteException {

				Object rs = null;
				if (null == parentTask.subjectName) {// 加载默认
					// The name passed here is always null, because this branch runs only in that
					// case.
					rs = service.getDefaultPaperDetail(ScienceFragment.scienceChannelId, parentTask.subjectName);
				} else {// 加载选中
					rs = service.getPaperDetail(ScienceFragment.scienceChannelId, parentTask.subjectName);
				}
				return rs;
			}

		}
