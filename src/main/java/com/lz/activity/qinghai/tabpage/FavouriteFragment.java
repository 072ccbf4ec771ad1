/*
 * Shows the saved favourites as a list and wires tap and long-press handling onto its rows. The
 * host activity is taken as a ResultCallback when attached, and view creation reports the page
 * title through it. Favourites are read again from QingHaiFavouriteManager on every resume, so
 * additions and deletions made elsewhere show when the page returns.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.adapter.FavouriteAdapter;
import com.lz.activity.qinghai.b.Marker;
import com.lz.activity.qinghai.b.ResultCallback;
import com.lz.activity.qinghai.db.QingHaiFavouriteManager;

import java.util.List;

/**
 * 收藏夹
 */
public class FavouriteFragment extends BaseTabFragment implements
        Marker {
    private QingHaiFavouriteManager favouriteDb;
    private List favourites;
    private ListView listView;
    private ResultCallback callback = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity is not a ResultCallback, the cast exception is printed and callback
            // stays null.
            callback = (ResultCallback) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = LayoutInflater.from(context).inflate(R.layout.listview_only, null);

        favouriteDb = QingHaiFavouriteManager.getInstance(context);

        listView = (ListView) rootView.findViewById(R.id.qinghai_listview);
        listView.setDividerHeight(2);

        listView.setOnItemClickListener(new FavouriteItemClickListener(this));
        listView.setOnItemLongClickListener(new FavouriteItemLongClickListener(this));
        // Reports the favourites page title string to the activity.
        callback.onResult(getString(R.string.favourite));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        favourites = favouriteDb.getAll();
        FavouriteAdapter adapter = (FavouriteAdapter) listView.getAdapter();
        // A null or empty result is still handed to an existing adapter, so rows deleted since the
        // last resume disappear, and a toast says nothing is saved yet.
        if (favourites == null || favourites.size() <= 0) {
            if (adapter != null) {
                adapter.setItems(favourites);
                adapter.notifyDataSetChanged();
            }
            ToastUtil.showToastText(context, "您目前还没有收藏任何文章");
        } else {
            // The adapter is created only on the first non-empty load; later loads give the same
            // adapter the new list.
            if (adapter == null) {
                adapter = new FavouriteAdapter(context,
                        favourites, listView);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(favourites);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
