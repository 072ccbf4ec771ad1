/*
 * Updates FragmentContentActivity once a news detail arrives: msg.obj must be a
 * NewsChannelNewsDetail, whose name, date and title fill the text views and whose content is
 * wrapped in a UTF-8 HTML page for the web view.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renbevel.library.core.constants.AppConstants;
import com.renbevel.library.core.db.dbbean.NewsChannelNewsDetail;
import com.renbevel.library.core.server.ServerManager;

class ContentHandler extends Handler {
    final FragmentContentActivity activity;

    ContentHandler(FragmentContentActivity fragmentContentActivity) {
        activity = fragmentContentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        NewsChannelNewsDetail paper = (NewsChannelNewsDetail) msg.obj;
        activity.nameView.setText(paper.paperName);

        activity.htmlContent = "<?xml version=\\\"1.0\\\" encoding=\\\"UTF-8\\\" ?><html>\n" +
                "    <head>\n" +
                "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "    </head>\n" +
                "    <body>" + paper.content +
                "  </body>\n" +
                "</html>";

        activity.dateView.setText(paper.date);

        // Newline characters are stripped from the title before display.
        activity.titleView.setText(paper.title.replace("\n", ""));
        if (activity.webView != null) {
            // CDATA markers are removed and the %BaseUrl% placeholder is replaced with the
            // configured server base URL before loading; the loading bar is hidden only when a web
            // view exists.
            activity.webView.loadDataWithBaseURL(AppConstants.BASE_URL, activity.htmlContent.replace("<![CDATA[", "").replace("]]>", "").replace("%BaseUrl%", ServerManager.getServerConfig().getBaseUrl()), "text/html", "utf-8", "");
            activity.loadingBar.setVisibility(View.GONE);
        }
    }

}
