/*
 * Binds a list of GalleryItem entries to recycled gallery cells. getView inflates a cell once,
 * keeps its views in a ViewHolder, sets caption visibility on each bind, and starts an image load
 * from the current CMS server address plus the item's image path. Images go through the shared
 * loader with the base class's FirstDisplayListener, so the fade plays only on a URI's first
 * display. Every cell is full width, with a height of 0.579 times the width held by
 * DimensionHolder.
 */
package com.renbevel.library.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renbevel.library.R;
import com.renbevel.library.core.db.dbbean.GalleryItem;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.BitmapUtils;
import com.renbevel.library.core.util.DimensionHolder;

import java.util.ArrayList;

/**
 * Shows advertisement images in a Gallery, one GalleryItem per item, with a caption overlaid on each
 * picture.
 */
public class GalleryAdapter extends ImageAdapterBase {
    private Context context;
    /**
     * setItems refills this same list in place, so it must be non-null and mutable, and the list
     * object the caller passed in is the one that changes.
     */
    private ArrayList items;
    private View parentView;

    public GalleryAdapter(Context context, ArrayList items, View parentView) {
        this.context = context;
        this.items = items;
        // Replaces the base class defaults. A bundled default picture shows while loading and a
        // drawable shows on failure. Images are scaled exactly, decoded as RGB_565 and faded in
        // over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.lz_image_loadinglogo)
                .showImageOnLoading(new BitmapDrawable(BitmapUtils.loadBitmap(context, "default_advertisement.jpg"))).resetViewBeforeLoading(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
        this.parentView = parentView;
    }

    /**
     * Copies the new entries into the existing list rather than swapping references, then asks
     * attached views to rebind.
     */
    public void setItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        try {
            // An out-of-range position throws and is caught here, so such a position, like an
            // empty list, yields null, and getView then skips binding.
            if (items != null && items.size() > 0) {
                return items.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shouye_guanggao, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.ads_pic);
            holder.text = (TextView) convertView.findViewById(R.id.ads_text);
            // The caption background is set once per inflated cell, at alpha 200 of 255, so the
            // picture shows slightly through it.
            holder.text.setBackgroundResource(R.drawable.lz_flash_ads_textbg);
            holder.text.getBackground().setAlpha(200);
            holder.text.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view may have shown another ad, so it is bound again.
            holder.needsUpdate = true;
        }

        GalleryItem ad = (GalleryItem) getItem(position);
        if (null != ad) {
            // The caption is hidden for an ad without text and shown again for one with text.
            if (null == ad.getText() || ad.getText().toString().length() == 0) {
                holder.text.setVisibility(View.INVISIBLE);
            } else {
                holder.text.setVisibility(View.VISIBLE);
            }
            // needsUpdate is cleared after each bind and set again when the view is recycled.
            if (holder.needsUpdate) {
                holder.image.setTag(ServerManager.getServerConfig().getCmsServer() + ad.getImagePath());
                imageLoader.displayImage((String) holder.image.getTag(), holder.image, displayListener);
                holder.text.setText(" " + ad.getText());
                holder.needsUpdate = false;
            }
        }
        // For a width of 1000 pixels the height is (int) 579.0 = 579.
        convertView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, (int) (DimensionHolder.getInstance().getWidth() * 0.579)));
        return convertView;
    }
}
