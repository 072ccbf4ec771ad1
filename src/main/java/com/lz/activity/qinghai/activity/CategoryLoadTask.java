/*
 * Loads the answer categories from the science answer server in execute and, in onFinish, binds
 * them to the activity's category list with one extra entry at the head. The list's tag is reset
 * to 0 so the selected index points at that head entry.
 */
package com.lz.activity.qinghai.activity;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.adapter.AnswerCategoryAdapter;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.protocol.AnswerCategoryParser;

import java.util.List;

class CategoryLoadTask implements TaskCallback {
	final ScienceAnswerActivity activity;

	CategoryLoadTask(ScienceAnswerActivity answerActivity) {
		activity = answerActivity;
	}

	@Override
	public Object execute() {
		String addr = ServerManager.getServerConfig().getScienceAnswerAddress() + "/client/category/queryCategoryAction.action";
		RequestManager serviceLoader = RequestManager.getInstance();
		return serviceLoader.request(activity.context, addr, AnswerCategoryParser.getInstance(), null);
	}

	@Override
	public void onFinish(Task task) {
		List rs = (List) task.getResult();
		AnswerCategory category = new AnswerCategory();
		// The "all" entry at index 0 has only a name, so its categoryId is the unset value used for no
		// category filter.
		category.setName("所有");
		// Nothing is bound when the request gave no list or the category view is absent, and the
		// tag then keeps its old value.
		if (rs != null && activity.categoryList != null) {
			rs.add(0, category);
			activity.categoryList.setTag(0);
			activity.categoryList.setAdapter(new AnswerCategoryAdapter(rs, activity.context));
		}
	}
}
