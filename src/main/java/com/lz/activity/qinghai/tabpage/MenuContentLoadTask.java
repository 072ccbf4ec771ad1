/*
 * Loads the content list for one beauty menu channel, keyed by its URL in category, and shows it
 * in the fragment's ListView. execute returns null when FragmentCache already holds the list, and
 * otherwise fetches it from the network or from the cache, as versionChanged and the cache file
 * decide. onFinish falls back to FragmentCache for a null result, stores fresh results there, and
 * sets or updates the OverviewAdapter.
 */
package com.lz.activity.qinghai.tabpage;

import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.FragmentCache;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.adapter.OverviewAdapter;
import com.lz.activity.qinghai.db.QingHaiBeautyImagesManager;
import com.lz.activity.qinghai.db.bean.IdLabelPair;
import com.lz.activity.qinghai.protocol.OverviewProtocol;
import com.lz.activity.qinghai.protocol.bean.QingHaiGaikuang;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//menu加载子类
class MenuContentLoadTask implements TaskCallback {
	final BeautyTabFragment owner;
	private String category;

	public MenuContentLoadTask(final BeautyTabFragment owner,
			String category) {
		this.owner = owner;
		this.category = category;
	}
	//加载内容
	@Override
	public Object execute() 
	{
		List<QingHaiGaikuang> QingHaiGaikuangs = (List<QingHaiGaikuang>)FragmentCache.getInstance().get(category);
		
		// Returning null signals a cache hit: onFinish reads the same FragmentCache entry, so a
		// list held in memory is shown without a request.
		if (QingHaiGaikuangs != null) 
		{
			return null;
		}
		List<String> params = new ArrayList<String>();
		params.add(category);
		String filePath = owner.context.getFilesDir().toString()
			+AppConfig.CACHE_DIR
			+ FileUtils.md5(category);
		File file = new File(filePath);
		// Network when the data version changed or the MD5-named cache file is missing; otherwise
		// the request uses a null URL and params holding category.
		if(BeautyTabFragment.versionChanged||!file.exists())
		{
			QingHaiGaikuangs = (List<QingHaiGaikuang>)RequestManager.getInstance().request(owner.context, category,
				OverviewProtocol.getInstance(), params);
			if (QingHaiGaikuangs != null)
			{
				for (QingHaiGaikuang overview : QingHaiGaikuangs)//将List中缩略图信息存入数据库缓存
				{
					List<String> items = overview.items;
					for(String item: items)
					{
						// Each thumbnail entry is stored with the item's time as secondId;
						// Long.valueOf requires time to be a decimal number.
						IdLabelPair idLabelPair = new IdLabelPair();
						idLabelPair.setSecondId(Long.valueOf(overview.time));
						idLabelPair.setLabel(item);
						QingHaiBeautyImagesManager manager = QingHaiBeautyImagesManager.getInstance(owner.context);
						manager.save(idLabelPair);
					}
				}
			}
		}
		else
		{
			QingHaiGaikuangs = (List<QingHaiGaikuang>)RequestManager.getInstance().request(owner.context, null,
					OverviewProtocol.getInstance(), params);
		}
		return QingHaiGaikuangs;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.renbevel.library.service.TaskCallback#onFinish(com.renbevel.library.service.Task)
	 */
	@Override
	public void onFinish(Task task) {
		List<QingHaiGaikuang> QingHaiGaikuangs = (List<QingHaiGaikuang>) task.getResult();
		if (QingHaiGaikuangs == null)
		{
			QingHaiGaikuangs = (List<QingHaiGaikuang>) FragmentCache.getInstance().get(category);
			// A null result with no cached list, or with an empty one, ends with a no-data toast
			// and leaves the list unchanged.
			if (QingHaiGaikuangs == null|| QingHaiGaikuangs.size() == 0) 
			{
				ToastUtil.showToastRes(owner.context, R.string.noDatasError);
				return;
			}
		} else 
		{
			FragmentCache.getInstance().put(category, QingHaiGaikuangs);
		}
		
		if (owner.listView.getAdapter() == null) 
		{
			OverviewAdapter overviewAdapter = new OverviewAdapter(QingHaiGaikuangs,owner.context);
			owner.listView.setAdapter(overviewAdapter);
		} 
		else 
		{
			// Once the header is added the ListView reports a HeaderViewListAdapter, so the
			// OverviewAdapter is unwrapped before its items are replaced.
			if(owner.listView.getAdapter() instanceof HeaderViewListAdapter)
			{
				HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)owner.listView.getAdapter();
				OverviewAdapter overviewAdapter = (OverviewAdapter) headerViewListAdapter
					.getWrappedAdapter();
				overviewAdapter.setItems(QingHaiGaikuangs);
			}
			else
			{
				OverviewAdapter overviewAdapter = (OverviewAdapter)owner.listView
				.getAdapter();
				overviewAdapter.setItems(QingHaiGaikuangs);
			}
		}
	}
}
