/*
 * Backs the community article list with a list of CommunityServiceCms rows, which
 * CommunityLoadTask creates on the default load and later grows by appending or prepending. Each
 * row is rendered with a title, a time, a headline and an optional image. Prepending first drops
 * rows that share a parentId with an incoming row, so that parentId is not kept twice. Row views
 * are reused through an ItemViewHolder kept in the row view's tag.
 */
package com.lz.activity.qinghai.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbevel.library.core.adapter.ImageAdapterBase;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.DateUtils;
import com.renbevel.library.core.util.DimensionHolder;
import com.renbevel.library.core.util.ImageOptions;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class CommunityAdapter extends ImageAdapterBase {
    private Context context;
    private List items;
    final QH_CommunityServerActivity activity;

    public CommunityAdapter(QH_CommunityServerActivity activity, List items, Context context) {
        this.activity = activity;
        this.items = items;
        this.context = context;
    }
    
    /**
     * Removes from items the first row whose parentId equals the given row's, and reports whether
     * one was found. It returns right after the removal, so the iterator over that same list never
     * advances after a change. Only one match is removed per call.
     */
    private boolean removeExisting(ArrayList cmsList, CommunityServiceCms toBeDetect) {
        for (Iterator iterator = cmsList.iterator(); iterator.hasNext();) {
            CommunityServiceCms existing = (CommunityServiceCms) iterator.next();
            if (existing.getParentId().equals(toBeDetect.getParentId())) {
                items.remove(existing);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds rows at the end with no duplicate check; CommunityLoadTask uses it for load-more pages.
     */
    public void appendItems(List appendItems) {
        items.addAll(appendItems);
        notifyDataSetChanged();
    }

    /**
     * Example: items [A(parent 1), B(parent 2)] and new rows [C(parent 2)] give [C, A]. A null or
     * empty list leaves the adapter untouched and skips the redraw.
     */
    public void prependItems(List appendItems) {
        if (appendItems != null && appendItems.size() > 0) {
            for (int i = 0; i < appendItems.size(); i++) {
                removeExisting((ArrayList) items, (CommunityServiceCms) appendItems.get(i));
            }
            items.addAll(0, appendItems);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are prepended.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.item_img);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.headline = (TextView) convertView.findViewById(R.id.item_headline);
            holder.time = (TextView) convertView.findViewById(R.id.item_time);
            // The image is a square 19% of the screen width, with a 2% left margin. For a 1080 px
            // width that is 205 px (205.2 cut down) and a 21 px margin (21.6 cut down).
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (DimensionHolder.getInstance().getWidth() * 0.19), (int) (DimensionHolder.getInstance().getWidth() * 0.19));
            params.leftMargin = (int) (DimensionHolder.getInstance().getWidth() * 0.02);
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        }
        else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        CommunityServiceCms cell = (CommunityServiceCms) items.get(position);
        holder.title.setText(cell.getName());
        try {
            // introduction holds epoch milliseconds as text. A value that is not a number is only
            // logged.
            holder.time.setText(DateUtils.formatDate(new Date(Long.parseLong(cell.getIntroduction()))));
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A non-empty phone value is appended to the file server address as the image path;
        // otherwise the image is hidden with GONE. The headline shows the url in both cases.
        if (cell.getPhone() != null && !cell.getPhone().equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            String url = cell.getUrl();
            holder.headline.setText(url);
            String imgUrl = ServerManager.getServerConfig().getAddress("FILE_SERVER", true) + cell.getPhone();
            imageLoader.displayImage(imgUrl, holder.image, ImageOptions.rgb565Options);
        }
        else {
            holder.image.setVisibility(View.GONE);
            String url = cell.getUrl();
            holder.headline.setText(url);
        }
        return convertView;
    }

}
