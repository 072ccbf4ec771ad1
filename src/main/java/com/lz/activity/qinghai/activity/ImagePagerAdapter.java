/*
 * Supplies ViewPager pages that each show one remote image in a zoomable GestureImageView.
 * instantiateItem inflates item_pager_image, starts an asynchronous load of the item's label as
 * the image URI with the activity's imageOptions, and attaches an ImageLoadListener to drive that
 * page's spinner. The inflated view itself is the page key, which destroyItem removes and
 * isViewFromObject compares. No state is saved or restored.
 */
package com.lz.activity.qinghai.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renbevel.library.core.view.gestureimageview.GestureImageView;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.IdLabelPair;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter {
    final ImagePagerActivity activity;

    /**
     * Elements are cast to IdLabelPair; each label is used as the image URI.
     */
    private List images;

    private LayoutInflater inflater;

    ImagePagerAdapter(ImagePagerActivity imagepageractivity, List list) {
        super();
        activity = imagepageractivity;
        images = list;
        inflater = imagepageractivity.getLayoutInflater();
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int position, Object object) {
        viewgroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int position) {
        View view = inflater.inflate(R.layout.item_pager_image, viewgroup, false);
        assert view != null;
        GestureImageView gestureimageview = (GestureImageView) view.findViewById(R.id.image);
        ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.loading);
        // The call returns at once; the listener shows the spinner when loading starts and hides
        // it when loading ends.
        ImageLoader.getInstance().displayImage(((IdLabelPair) images.get(position)).getLabel(), gestureimageview, activity.imageOptions, new ImageLoadListener(this, progressbar));
        viewgroup.addView(view, 0);
        // The returned view is the key object that destroyItem and isViewFromObject receive back.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    @Override
    public Parcelable saveState() {
        // Null means the pager keeps no adapter state, which is why restoreState ignores its
        // input.
        return null;
    }
}
