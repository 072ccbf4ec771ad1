/*
 * Turns a button into a drop-down chooser: it shows a down arrow on its right, opens a popup list
 * under itself when clicked, and writes the chosen row's text onto itself. The list is built in
 * the constructor; the popup window is made on the first click and reused. Row clicks go to
 * SinnperItemClickListener, which sets the selection, closes the popup and notifies any listener
 * set through setOnItemSeletedListener.
 */
package com.lz.activity.qinghai.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.lz.activity.qinghai.R;

public class CustomSinnper extends Button {

	@SuppressLint({"NewApi", "Recycle"})
    public CustomSinnper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		anchor = this;
		this.setupViews(context);
	}

	private DropdownArrowView arrowDrawable;

	private void setupViews(Context context) {
		this.arrowDrawable = new DropdownArrowView(this, context, null, anchor);
		this.setCompoundDrawables(null, null, this.arrowDrawable.getDrawable(),
				null);

		this.setOnClickListener(new SinnperClickListener(this, context));

		this.dropdownList = new CornerListView(this, context);
		dropdownList.setScrollbarFadingEnabled(false);
		dropdownList.setBackgroundResource(R.drawable.shape_bg_listview);
		dropdownList.setCacheColorHint(Color.TRANSPARENT);

		this.dropdownList.setOnItemClickListener(new SinnperItemClickListener(this));

    }

	/**
	 * Only valid after showPopup has created the window at least once.
	 */
	protected void dismissPopup() {
		if (this.popupWindow.isShowing()) {
			this.popupWindow.dismiss();
		}
	}

	@SuppressLint("NewApi")
    protected void showPopup(Context context) {

		if (this.popupWindow == null) {
			this.popupWindow = new PopupWindow(this.context);
			// Width is read once, at the first show, so the popup keeps the button's width from
			// that moment; height is a fixed 500 px.
			this.popupWindow.setWidth(this.anchor.getWidth());
			//弹出窗口着色上背景  
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			this.popupWindow.setFocusable(true);
			this.popupWindow.setHeight(500);
			// Outside touches dismiss the popup, which needs the background drawable set just
			// above.
			this.popupWindow.setOutsideTouchable(true);
			this.popupWindow.setContentView(this.dropdownList);

		}
		if (!this.popupWindow.isShowing()) {
			this.popupWindow.showAsDropDown(this.anchor);
		}
	}

	public int getCurrentPositon() {
		if (getListAdapter() != null) {
			return dropdownList.getSelectedItemPosition();
		}
		return 0;
	}

	public ListAdapter getListAdapter() {
		if (this.dropdownList == null) {
			throw new NullPointerException("Listview null");
		}
		return this.dropdownList.getAdapter();
	}

	public Object getSelectedItem() {
		if (getListAdapter() != null) {
			return dropdownList.getSelectedItem();
		}
		return null;
	}

	public void setOnItemSeletedListener(ItemClickListener listener) {
		this.itemSelectedListener = listener;
	}

	public void setSelection(int position) {
		dropdownList.setSelection(position);
		// The adapter must hold an item at position; its toString becomes the button text.
		Object item = dropdownList.getAdapter().getItem(position);
		anchor.setText(item.toString());
	}

	protected CornerListView dropdownList;
	protected PopupWindow popupWindow = null;
	private Context context;
	private CustomSinnper anchor;
	ItemClickListener itemSelectedListener;
}
