/*
 * Handles the continue, pause and delete buttons of one list row by sending a service intent for
 * the row's bean and updating the row to match.
 */
package com.renbevel.downloadlib.ui;

import android.content.Intent;
import android.view.View;

import com.renbevel.downloadlib.R;
import com.renbevel.downloadlib.services.DownloadBean;

class ItemClickListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    private DownloadBean bean;
    private ViewHolder holder;

    public ItemClickListener(DownloadListAdapter adapter, DownloadBean bean, ViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The action is the app's package name plus .downloadservices, and setPackage keeps the
        // intent inside this app.
        Intent intent = new Intent(adapter.context.getPackageName() + ".downloadservices");
        intent.setPackage(adapter.context.getPackageName());
        int id = view.getId();
        if (id == R.id.btn_continue) {
            intent.putExtra("type", 5);
            intent.putExtra("url", bean);
            adapter.context.startService(intent);
            // Writing the flag into the bound map keeps the state when the row is rebound; type 5
            // is sent for continue, 3 for pause and 4 for delete.
            holder.item.put(3, "false");
            holder.continueButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_pause) {
            intent.putExtra("type", 3);
            intent.putExtra("url", bean);
            adapter.context.startService(intent);
            holder.item.put(3, "true");
            holder.continueButton.setVisibility(View.VISIBLE);
            holder.pauseButton.setVisibility(View.GONE);
        } else if (id == R.id.btn_delete) {
            intent.putExtra("type", 4);
            intent.putExtra("url", bean);
            adapter.context.startService(intent);
            adapter.removeItem(bean);
        }
    }
}
