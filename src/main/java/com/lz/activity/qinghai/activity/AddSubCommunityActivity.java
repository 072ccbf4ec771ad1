/*
 * Runs a subscription-management screen whose button opens a drop-down popup holding two list
 * views. onCreate binds the button and the page's lists, then runs CommunityInitTask. A button
 * click shows the popup and creates an AreaListLoader task. onUserlistItemSelect creates a
 * SubAreaLoader task for the given list and id. The popup is built once, on the first click, and
 * cleared in onStop so the next click builds it again.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;

import java.util.List;

public class AddSubCommunityActivity extends BackActionBarActivity implements
		View.OnClickListener {

	PopupWindow popup;

	Button chooseButton;
	
	ListView communityAreaList;
	
	ListView areaList;

	ListView countryList;
	
	ListView userList;

	List communities;

	private void showPopup(View anchor) {
		// areaList and countryList are assigned only here, so they stay null until the button has
		// been clicked once; later calls reuse the same window and lists.
		if (popup == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
			View popupView = inflater.inflate(
					R.layout.addsubcommunityactivity_popup, null);
			popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);// 构造一个popup
			
			areaList = (ListView) popupView.findViewById(R.id.community_list_area);
			countryList = (ListView) popupView.findViewById(R.id.community_list_counrty);
			
			countryList.setTextFilterEnabled(true);
			areaList.setTextFilterEnabled(true);
			// Single choice mode keeps at most one area row checked at a time.
			areaList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// Focusable, outside-touchable and the background set below work together so a tap
			// outside the popup or the back key closes it.
			popup.setFocusable(true); // 设置popup获取焦点
			popup.setOutsideTouchable(true);
			BitmapDrawable rawDrawable = (BitmapDrawable) context.getResources()
					.getDrawable(R.drawable.popupbg);
			Bitmap rawBitmap = rawDrawable.getBitmap();
			// 设置popup的背景
			popup.setBackgroundDrawable(new BitmapDrawable(rawBitmap));
		}

		// 设置好参数之后再show
		popup.showAsDropDown(anchor, 0, 0);// 确定popup的位置
		// update() applies the focus and touch flags to a window that is already showing.
		popup.update();
	}
	
	void onUserlistItemSelect(ListView listView, int id) {
		new Task(new SubAreaLoader(AddSubCommunityActivity.this, listView, id));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choosecommunity:
			showPopup(v);
			// showPopup runs first, so the popup and its list views exist before the loader task
			// is created.
			new Task(new AreaListLoader(this,v));
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.addsubcommunityactivity);
		setTitleWithColor("订阅管理", getResources().getColor(R.color.title_color_black));
		chooseButton = (Button) findViewById(R.id.choosecommunity);
		communityAreaList = (ListView) findViewById(R.id.community_list_communityarea);
		userList = (ListView) findViewById(R.id.useraddList);

		chooseButton.setOnClickListener(this);
		// onCreate already runs on the UI thread, so runOnUiThread executes the task at once
		// rather than queueing it.
		runOnUiThread(new CommunityInitTask(this));

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dropping the reference makes showPopup inflate a fresh popup once the activity is
		// visible again.
		popup = null;
	}
}
