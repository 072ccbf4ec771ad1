/*
 * Base for screens that show an action bar with a back arrow. Each title method inflates a new
 * Button from action_bar_display_options_custom, centres it as the custom view, sets the up
 * indicator and sets the display options. setTitleWithBackground takes the background and text
 * colour from the caller and uses the white arrow. Up navigation finishes the activity unless a
 * subclass overrides isBackHandled to return true.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.widget.Button;

import com.lz.activity.qinghai.ParentActivity;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.view.TextBitmapUtils;

public abstract class BackActionBarActivity extends ParentActivity {
	/**
	 * 展示子标题 带返回图片按钮
	 */
	public void showSubTitle(String ctitle) {

		// getSupportActionBar must return non-null, so the theme must provide an action bar.
		ActionBar actionBar = getSupportActionBar();
		ActionBar.LayoutParams lp;
		// A new button is made on every call and replaces the previous custom view, so references
		// to the old button no longer reach the bar.
		Button button = (Button) getLayoutInflater().inflate(
				R.layout.action_bar_display_options_custom, null);
		lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		actionBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.secondbarbg));
		button.setTextColor(context.getResources().getColor(R.color.title_color_black));
		lp.gravity = Gravity.CENTER;
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setHomeAsUpIndicator(context.getResources().getDrawable(R.drawable.back));// 向上指示按钮背景
		actionBar.setDisplayHomeAsUpEnabled(true);
		// With a null title the button keeps whatever text the layout gives it.
		if (ctitle != null) {
			button.setText(ctitle);
		}
		// setDisplayOptions overwrites every display flag set by the individual setDisplay calls
		// above, so this mask is what takes effect.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME
				| ActionBar.DISPLAY_USE_LOGO);
		actionBar.setCustomView(button, lp);

	}

	/**
	 * 展示标题 带返回图片按钮
	 */
	public void showTitle(String ctitle) {

		ActionBar actionBar = getSupportActionBar();
		ActionBar.LayoutParams lp;
		Button button = (Button) getLayoutInflater().inflate(
				R.layout.action_bar_display_options_custom, null);
		lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		actionBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.secondbarbg));
		button.setTextColor(getResources().getColor(R.color.title_color_black));
		lp.gravity = Gravity.CENTER;
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setHomeAsUpIndicator(context.getResources().getDrawable(R.drawable.back));// 向上指示按钮背景
		actionBar.setDisplayHomeAsUpEnabled(true);
		if (ctitle != null) {
			button.setText(ctitle);
		}
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME
				| ActionBar.DISPLAY_USE_LOGO);
		actionBar.setCustomView(button, lp);

	}

	/**
	 * The cast works only because showTitle has just installed a Button as the custom view, so
	 * showTitle must run first.
	 */
	public void setTitleWithColor(String title, int color) {

		showTitle(title);
		Button button = (Button) getSupportActionBar().getCustomView();
		button.setTextColor(color);

	}

	public void setTitleWithBackground(String title, int color,
			Drawable background) {
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		ActionBar.LayoutParams lp;
		Button button = (Button) getLayoutInflater().inflate(
				R.layout.action_bar_display_options_custom, null);
		lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		actionBar.setBackgroundDrawable(background);
		button.setTextColor(color);
		lp.gravity = Gravity.CENTER;
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar
				.setHomeAsUpIndicator(context.getResources().getDrawable(
						R.drawable.back_white));// 向上指示按钮背景

		// The logo is a drawable made from empty text in the title colour.
		actionBar.setLogo(TextBitmapUtils.createTextDrawable(context, "", color));
		actionBar.setDisplayHomeAsUpEnabled(true);
		if (title != null) {
			button.setText(title);
		}
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME
				| ActionBar.DISPLAY_USE_LOGO);
		actionBar.setCustomView(button, lp);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// 如果有返回方法请在自己的activity里面拦截
		if (!isBackHandled()) {
			finish();
		}
		return true;
	}

	/**
	 * 判断该activity是否拦截向上返回操作 默认不拦截
	 */
	public boolean isBackHandled() {
		return false;
	}

}
