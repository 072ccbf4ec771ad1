/*
 * Lists community area trees by full name as single-line activated rows. On platforms up to
 * Gingerbread MR1 it inflates a local layout with a fixed height and paints the highlighted row
 * itself, because the platform's activated row layout and activated state exist only from API 11
 * on.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.util.List;

class AreaListAdapter extends BaseAdapter {
    final AddSubCommunityActivity activity;
    /**
     * A value of -1 means no row is highlighted. ParentAreaClickListener moves it on each tap.
     */
    int selectedIndex = -1;
    @SuppressWarnings("rawtypes")
	List items;
    AreaListAdapter(AddSubCommunityActivity activity, @SuppressWarnings("rawtypes") List list, Object index){
        this.activity = activity;
        this.items = list;
        if(index != null){
        	// The index arrives as any object and is parsed from its string form, so Integer 0
        	// gives 0. A non-numeric value throws NumberFormatException.
        	selectedIndex = Integer.parseInt(index.toString());
        }
    }
    public void setList(@SuppressWarnings("rawtypes") List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Unlike the other adapters, this one has no null guard, so the list must be set before
        // the view draws.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	TextView textView;
        // Each call inflates a new view and ignores convertView. Up to API 10 a local copy of the
        // layout is used and given an explicit row height from the forty dimension.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
        	textView = (TextView) LayoutInflater.from(activity.context).inflate(R.layout.simple_list_item_activated, null);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) this.activity.context.getResources().getDimension(R.dimen.forty)));
        } else {
        	textView = (TextView) LayoutInflater.from(this.activity.context).inflate(android.R.layout.simple_list_item_activated_1, null);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
        	// Drops the layout's own background so only the highlighted row shows the dot colour.
        	textView.setBackgroundDrawable(null);
            if (selectedIndex == position) {
            	textView.setBackgroundColor(activity.getResources().getColor(R.color.dot));
            }
        }
        textView.setTextColor(Color.BLACK);
        textView.setText(((CommunityareaTree) this.items.get(position)).getFullName());
        return textView;
    }
}
