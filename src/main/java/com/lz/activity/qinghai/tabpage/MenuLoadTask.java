/*
 * Loads the beauty tab's menu entries through BeautyMenuProtocol and hands them to the fragment,
 * which binds them to the tab row.
 */
package com.lz.activity.qinghai.tabpage;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.lz.activity.qinghai.protocol.BeautyMenuProtocol;

class MenuLoadTask implements TaskCallback {
	final BeautyTabFragment owner;

	MenuLoadTask( final BeautyTabFragment owner) {
		this.owner = owner;
	}
	//加载导航
	@Override
	public Object execute() {
		Object items = null;
		// Parse and IO errors are only printed; execute then returns null, which onFinish stores
		// in menuItems before calling bindMenus.
		try {
			items = BeautyMenuProtocol.getInstance()
					.parse(null, owner.context, null);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return items;
	}

	@Override
	public void onFinish(Task task) {
		owner.menuItems = (ArrayList) task.getResult();
		owner.bindMenus();
	}
}
