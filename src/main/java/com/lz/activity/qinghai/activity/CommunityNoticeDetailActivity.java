/*
 * Shows one stored community notice. The notice id arrives as the long extra "favourite", is
 * looked up through CommunityNoticeManager, and the notice's publisher text is rendered as HTML in
 * the WebView. onCreate binds the views before the first loadNotice call. onNewIntent replaces the
 * activity's intent and reloads, so a reused instance shows the newest notice.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.CommunityNoticeManager;
import com.lz.activity.qinghai.db.bean.CommunityNotice;

public class CommunityNoticeDetailActivity extends BackActionBarActivity {
	protected WebView webView = null;
	private ImageView imageView;
	private String title = null;
	/**
	 * A missing id defaults to 0. When no notice matches, the web and image views keep whatever
	 * they showed before.
	 */
	void loadNotice(Intent intent){
		this.title = intent.getStringExtra("name");
		Log.i("test_getIntent_title:",this.title);
		showSubTitle(null);
		long favouriteId = intent.getLongExtra("favourite", 0);
		CommunityNotice notice = CommunityNoticeManager.getInstance(context).getById(favouriteId);
		if(notice!=null){
			webView.loadDataWithBaseURL(null, notice.getPublisher(), "text/html", "UTF-8", null);
			byte[] tempByte = notice.getAttachment();
			// An attachment of null, 0 or 1 byte counts as absent and hides the image. The click
			// listener is attached either way.
			if(tempByte==null || tempByte.length<=1){
				imageView.setVisibility(View.GONE);
			}
			imageView.setOnClickListener(new NoticeImageClickListener(this, notice));			
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_noticepage_detail_contentshow);
		
		webView = (WebView)findViewById(R.id.content);
		webView.getSettings().setJavaScriptEnabled(true);
		imageView = (ImageView) findViewById(R.id.image);
		loadNotice(getIntent());
		
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The intent must be replaced before loadNotice(getIntent()), or the reload would read the
		// old extras.
		setIntent(intent);
		loadNotice(getIntent());
	}
}
