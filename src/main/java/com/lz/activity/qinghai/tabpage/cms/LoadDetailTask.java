/*
 * Fetches one news detail in the background through ServiceConnector and hands it to
 * FragmentContentActivity's handler on the UI thread. The fields channelId, newsId and requestType
 * are filled from the execute arguments before DetailQueryCallback reads them.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.TextView;

import com.renbevel.library.core.db.dbbean.NewsChannelNewsDetail;
import com.renbevel.library.core.util.NetworkUtils;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.c.ServiceConnector;

import java.util.Map;

class LoadDetailTask extends AsyncTask<Object, Void, NewsChannelNewsDetail> {
    String channelId;
    private Context context;
    String newsId;
    final FragmentContentActivity activity;
    String requestType = null;

    LoadDetailTask(FragmentContentActivity fragmentContentActivity) {
        activity = fragmentContentActivity;
    }

    /**
     * Arguments are positional: news id, context, channel id, request type; any further argument
     * is ignored. Any exception, or a response without a newChannelNewsDetail entry, yields null.
     */
    protected NewsChannelNewsDetail fetchDetail(Object... args) {
        newsId = (String) args[0];
        context = (Context) args[1];
        channelId = (String) args[2];
        requestType = (String) args[3];
        try {
            Map<String, Object> detailResponse = (Map<String, Object>) ServiceConnector.getInstance().executeWithService(
                    context, new DetailQueryCallback(this));
            if (detailResponse != null
                    && detailResponse.get("newChannelNewsDetail") != null) {

                return (NewsChannelNewsDetail) detailResponse
                        .get("newChannelNewsDetail");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showResult(NewsChannelNewsDetail result) {
        super.onPostExecute(result);
        // A detail without an id counts as a failure, the same as null.
        if (result != null && result.id != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = result;
            activity.handler.sendMessage(msg);
        } else {
            // The error text is written into the loading bar only when checkNetworkWithDialog
            // returns true; otherwise the loading bar text is left as it was.
            if (NetworkUtils
                    .checkNetworkWithDialog(context)) {
            	TextView errorView=(TextView) activity.loadingBar.findViewById(R.id.textinfo);
            	errorView.setText(R.string.noDatasErrorORNetError);
            }
        }
    }

    @Override
    protected NewsChannelNewsDetail doInBackground(Object... args) {
        return fetchDetail(args);

    }

    @Override
    protected void onPostExecute(NewsChannelNewsDetail result) {
        showResult(result);
    }

}
