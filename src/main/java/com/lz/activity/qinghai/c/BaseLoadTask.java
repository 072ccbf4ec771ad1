package com.lz.activity.qinghai.c;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

/**
 * <p>
 * 有同一个线程先从缓存获取，在获取数据及显示
 * </p>
 * 
 */

public abstract class BaseLoadTask extends AsyncTask {
	Handler handler = new LoadHandler(this);// 面向线程的消息传递机制
	Object[] params;

	public BaseLoadTask(Object... params) {
		this.params = params;
	}

	/**
	 * 从数据库获取初始化数据
	 */
	public abstract Object loadCache(Object... params);

	/**
	 * 加载数据
	 */
	public abstract Object loadData(Object... params);

	/**
	 * 显示数据
	 */
	public abstract void onResult(Object result);

	public abstract void onUpdate(Object result, int phase);

	/**
	 * A first list load is handled by LoadRunnable, so this returns null and onPostExecute posts
	 * nothing. Every other load fetches here.
	 */
	@Override
	final protected Object doInBackground(Object... params) {
		if (params.length == 1
				|| (params.length == 8 && params[2]
						.equals(ChannelLoadType.channel_List))) {

		} else {
			return loadData(params);
		}
		return null;
	}

	@Override
	final protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Posts as phase 1, so the handler runs both onUpdate and onResult; a failed load (null)
		// is posted too, so the refresh completes and the failure is shown. A first list load
		// posts from LoadRunnable instead.
		if (!(params.length == 1
				|| (params.length == 8 && params[2]
						.equals(ChannelLoadType.channel_List)))) {
			Message msg = handler.obtainMessage();// 先获得Message来保存消息
			msg.what = 0;
			msg.obj = result;// obj存放消息带的数据
			msg.arg1 = 1;
			handler.sendMessage(msg);// 发出消息
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 列表首次加载时，在单独线程中先读缓存再加载数据
		if (params.length == 1
				|| (params.length == 8 && params[2]
						.equals(ChannelLoadType.channel_List))) {
			new Thread(new LoadRunnable(this)).start();
		}
	}
}
