package com.lz.activity.qinghai.tabpage;

import java.util.HashMap;
import java.util.Map;

import com.renbevel.library.core.net.http.HttpException;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.DialogUtil;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.core.util.StringUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.social.qq.QQLoginHelper;

/**
 * Background POST of one question; onFinish reports the outcome in a dialog.
 */
class SubmitQuestionTask implements TaskCallback {

	final AskQuestionFragment fragment;
	final String content;
	SubmitQuestionTask(AskQuestionFragment fragment,String _content)
	{
		this.fragment=fragment;
		content=_content;
	}
	
	
	@Override
	public Object execute() 
	{
		Integer result=null;
		String url=ServerManager.getServerConfig().getBaseUrl()+"/client/question/saveClientQuestionAction.action?";
		Map<String, String> param = new HashMap<String, String>();
		param.put("content", content);
		// The server's categoryId is the category's categoryId, not its name.
		param.put("categoryId", ""+fragment.selectedCategory.getCategoryId());
		param.put("userType",Integer.toString(PrefsUtil.getInt("cache_preference", fragment.context, "login_style")));
		String  lastAccount=QQLoginHelper.getAccount(fragment.context);
		// No QQ account means nothing is posted and a null result is returned, which onFinish
		// shows as a failure.
		if(StringUtils.isBlank(lastAccount))
		{
			// execute runs on the service's worker thread: the toast is posted to the UI thread.
			fragment.questionInput.post(() -> ToastUtil.showToastText(fragment.context,"tip:"+lastAccount));
			return result;
		}
		param.put("account", lastAccount);
		param.put("sendType", String.valueOf(1));

		try
		{
			// An HttpException also leaves the result null.
			result=HttpManager.getInstance().getClient().post(url, param);
		} catch (HttpException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public void onFinish(Task task) 
	{
		Object resultObject = task.getResult();
		// Only a result equal to Integer 200 counts as success. Then the fragment is marked
		// submitted and the input cleared, so onPause drops the draft; on a failure the typed
		// question stays and onPause keeps it as the draft.
		if(resultObject != null && resultObject.equals(200))
		{
			fragment.questionSubmitted = true;
			fragment.questionInput.setText("");
			DialogUtil.showDialog(fragment.context , "提问成功！","提示");
		}
		else
		{
			fragment.questionSubmitted = false;
			DialogUtil.showDialog(fragment.context , "提问失败！","提示");
		}
	}
}
