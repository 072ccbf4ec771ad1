/*
 * Backs both community lists on the add-sub-community screen and changes behaviour by its
 * AreaListType. In the country-area list, rows show each tree's full name; in the user list, they
 * show the stored hyphen label. Each row's button reads cancel or add from the tree's enabled
 * flag. The button gets an AddButtonClickListener bound to that row's position, so taps lead to
 * AddCommunityTask or RemoveCommunityTask, which call back into setList, addItem and removeItem.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.util.List;

class SubCommunityAdapter extends BaseAdapter {
    final AddSubCommunityActivity activity;
    AreaListType type;
    @SuppressWarnings("rawtypes")
	List items;
    SubCommunityAdapter(AddSubCommunityActivity activity, @SuppressWarnings("rawtypes") List list, AreaListType type) {
    	this.activity = activity;
        this.type = type;
        this.items = list;
    }

    /**
     * Decides both the row label and whether a button tap adds or removes.
     */
    boolean isCountryAreaMode() {
        return this.type == AreaListType.countryAreaList;
    }

    /**
     * Keeps the caller's list itself, so addItem and removeItem change that same object and it
     * must support add and remove.
     */
    public void setList(@SuppressWarnings("rawtypes") List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
	public void addItem(CommunityareaTree tree) {
        // Appends at the end, which is why the tasks scroll to the last row. The list must not be
        // null here.
        this.items.add(tree);
        notifyDataSetChanged();
    }

    public void removeItem(CommunityareaTree tree) {
        // Removes the first element equal to the tree by its equals; with no match the list is
        // unchanged.
        this.items.remove(tree);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return this.items == null ? 0 : this.items.size();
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
    public View getView(int position,@SuppressWarnings("unused") View convertView,@SuppressWarnings("unused") ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so every listener gets a new
        // holder and the current position.
        View view = LayoutInflater.from(this.activity.context).inflate(R.layout.addsubcommunityactivit_subcommunity, null);
        SubCommunityViewHolder subCommunityViewHolder = new SubCommunityViewHolder(this);
        subCommunityViewHolder.title = (TextView) view.findViewById(R.id.community_name);
        subCommunityViewHolder.button = (Button) view.findViewById(R.id.subButton);
        view.setTag(subCommunityViewHolder);
        CommunityareaTree communityareaTree = (CommunityareaTree) this.items.get(position);
        subCommunityViewHolder.title.setTextColor(Color.BLACK);
        if (isCountryAreaMode()) {
            subCommunityViewHolder.title.setText(communityareaTree.getFullName());
        } else {
            // User-list rows show the label built by AddButtonClickListener, for example "A-B-C".
            subCommunityViewHolder.title.setText(communityareaTree.getPinyin());
        }
        // Enabled trees offer cancel, and all others offer add.
        if (communityareaTree.getEnabled()) {
            subCommunityViewHolder.button.setText(R.string.cancle_add);
        } else {
            subCommunityViewHolder.button.setText(R.string.add);
        }
        subCommunityViewHolder.button.setOnClickListener(new AddButtonClickListener(this, position, subCommunityViewHolder));
        // The row height comes from the forty dimension, and the width wraps its content.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, (int) this.activity.context.getResources().getDimension(R.dimen.forty)));
        return view;
    }
}
