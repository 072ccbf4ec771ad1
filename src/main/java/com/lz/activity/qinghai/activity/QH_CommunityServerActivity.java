/*
 * Lists the services of one community channel in a pull-to-refresh list. The channel arrives as
 * the Parcelable "njchannel" extra and the community id as the "communityId" string extra. The
 * channel's name becomes the blue title, and its id goes to a CommunityLoadTask in default load
 * mode. The refresh, last-item and item-click listeners each receive this activity. onNewIntent
 * does not reload, so a reused instance keeps its first channel.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.protocol.bean.QHCommunity_ServiceChannel;

/**
 * 栏目
 */
public class QH_CommunityServerActivity extends BackActionBarActivity{
	View loadingBar = null;
	PullToRefreshListView pullListView = null;
    ListView listView = null;
    protected boolean autoRefresh = true;
    /**
     * The empty default is replaced by the intent value, which is null when the extra is absent.
     */
    public String communityId = "";
    QHCommunity_ServiceChannel channel = null;
	QHCommunity_ServiceChannel getChannel(Intent intent){
		return intent.getParcelableExtra("njchannel");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_item_list);
		
		loadingBar = findViewById(R.id.loading_barlist);
		this.pullListView = (PullToRefreshListView)findViewById(R.id.newschannel_list);
		this.listView = this.pullListView.getRefreshableView();
		
		channel = getChannel(getIntent());
		communityId = getIntent().getStringExtra("communityId");


		// The "njchannel" extra is required: channel.name here and channel.id below are read
		// without a null check.
		setTitleWithColor(channel.name, Color.BLUE);		
		this.pullListView.setOnLastItemVisibleListener(new CommunityLoadMoreListener(QH_CommunityServerActivity.this));
		this.pullListView.setOnRefreshListener(new CommunityRefreshListener(QH_CommunityServerActivity.this));
		this.listView.setOnItemClickListener(new CommunityItemClickListener(QH_CommunityServerActivity.this));
		
		// The first page loads in LoadMode.load_default for this channel id. Later pages and
		// refreshes come through the listeners set above.
		Task task = new Task(new CommunityLoadTask(QH_CommunityServerActivity.this,null, LoadMode.load_default, channel.id));
	}
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    }
}
