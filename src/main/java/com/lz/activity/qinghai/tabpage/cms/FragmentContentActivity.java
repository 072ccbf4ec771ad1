/*
 * Shows a single news detail: onCreate finds the views and configures the web view, and each
 * onResume reads the intent extras and starts a LoadDetailTask. The task's result comes back
 * through handler, a ContentHandler that fills the title, name and date views and loads the HTML
 * into the web view.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renbevel.library.core.constants.RequestTypes;
import com.renbevel.library.core.util.AppInitializer;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.activity.BackActionBarActivity;

public class FragmentContentActivity extends BackActionBarActivity {
    WebView webView;
    TextView titleView;
    TextView nameView;
    TextView dateView;
    View loadingBar;
    private int type = 0;
    // 窗体刷新的Handler
    Handler handler = new ContentHandler(this);
    /**
     * Set by ContentHandler to the last HTML page built for the web view.
     */
    String htmlContent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_contentshow);
        context = this;
        loadingBar = findViewById(R.id.loading_bar);
        webView = (WebView) this.findViewById(R.id.wv1);
        titleView = (TextView) this.findViewById(R.id.contentTitle);
        dateView = (TextView) this.findViewById(R.id.date);
        nameView=(TextView) this.findViewById(R.id.paperName);

        if (AppInitializer.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            webView.clearCache(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


    }


    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = this.getIntent();
        String title = intent.getStringExtra("name");
        showTitle(title);
        // Type 1 selects the channel detail request; any other value, including the default 0 when
        // the extra is missing, selects the default detail request.
        type = intent.getIntExtra("type", 0);
        if (this.getIntent().getExtras().containsKey("pictures")) {
            intent
                    .getExtras()
                    .getParcelableArrayList(
                            "pictures");
        }
        // A new task runs on every resume, so returning to the activity reloads the detail; the
        // argument order must match the indexes read in LoadDetailTask.fetchDetail, and the
        // trailing null is not read there.
        LoadDetailTask loadTask = new LoadDetailTask(this);
        loadTask.execute(
                intent.getStringExtra("newsid"),
                context,
                intent.getStringExtra("channelId"),
                (type == 1) ? RequestTypes.CHANNEL_DETAIL
                        : RequestTypes.DEFAULT_DETAIL,
                null
        );

    }

}
