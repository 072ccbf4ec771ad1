/*
 * Shows one question and its answers in a single list view whose header holds a title line, a
 * second text line and a WebView. The question arrives as the Parcelable extra "detail". A DAO
 * session is attached to it before its answers are read, and the answers decide what the adapter
 * gets. The question's HTML is wrapped by buildHtml into a full page that shrinks wide images on
 * load, then loaded into the header WebView.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.renbevel.library.core.server.ServerManager;
import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;

import java.util.List;

/**
 * 问答详情的activity 将WebView作为listView的头部
 * 
 */
public class Answer_DetailActivity extends BackActionBarActivity {

	private ListView listView;

	private TextView titleView;

	private TextView timeView;

	private WebView webView;

	/**
	 * Wraps a fragment into a complete page. Text without an "<Article>" tag goes inside
	 * Article/Content/p; text with one is inserted as is. For "hi" the body becomes
	 * <Article><Content><p>hi</p></Content><Resource/></Article>, followed by the closing body and
	 * html tags.
	 */
	String buildHtml(String htmlStr) {

		StringBuffer html = new StringBuffer();
		html.append("<?xml version=\\\"1.0\\\" encoding=\\\"UTF-8\\\" ?><html>\n");
		html.append("    <head>\n");
		html.append("        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n");
		// reSizeImg scales each image wider than the body down to body width minus 10 px and keeps
		// its ratio: an 800x600 image in a 400 px body becomes 390 px wide and 600*390/800 = 292.5
		// px high.
		html.append("<script type=\"text/javascript\">function reSizeImg(){\n");
		html.append("var imgs =document.getElementsByTagName('img');if(imgs != null){\n");
		html.append("for(var i = 0 ; i < imgs.length; i++)\n");
		html.append("{\n");
		html.append("var img = imgs[i];\n");
		html.append("if(img.width > document.body.clientWidth)\n");
		html.append("{\n");
		html.append("var h = img.height * (document.body.clientWidth -10) / img.width;\n");
		html.append("img.style.height = h+'px';;\n");
		html.append("img.style.width = (document.body.clientWidth -10)+'px';\n");
		html.append("}\n");
		html.append("}\n");
		html.append("}\n");
		html.append("}   </script>");
		html.append(" </head>\n");
		html.append("    <body onload=\"reSizeImg();\">");
		// The check is case-sensitive, so "<article>" in lower case still gets wrapped a second
		// time.
		if (!htmlStr.contains("<Article>")) {
			html.append("<Article>\n");
			html.append("         <Content><p>" + htmlStr + "</p></Content>\n");
			html.append("         <Resource/>\n         </Article> ");
		} else {
			html.append(htmlStr);
		}
		// The replacements run over everything built so far, head included, and happen before the
		// closing tags are appended.
		html = new StringBuffer(html.toString().replace("<![CDATA[", "").replace("]]>", "")
				.replace("%BaseUrl%", ServerManager.getServerConfig().getBaseUrl()));
		html.append("  </body>\n");
		html.append("</html>");

		return html.toString();
	}

	void configureWebView(WebView wv) {
		wv.setWebChromeClient(new WebChromeClient());

		wv.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		wv.setWebViewClient(new WebViewClient());
		wv.getSettings().setDefaultTextEncodingName("UTF-8");
		// JavaScript must be on for the body's onload="reSizeImg();" to run.
		wv.getSettings().setJavaScriptEnabled(true);

	}

	@Override
	public void onCreate(Bundle bl) {
		super.onCreate(bl);
		// The list view is the whole content and the WebView sits in its header, so the question
		// scrolls together with the answers.
		listView = new ListView(context);
		// 设置listView的背景颜色
		listView.setBackgroundColor(Color.WHITE);
		// 把底色换成透明的
		listView.setCacheColorHint(Color.TRANSPARENT);
		setContentView(listView);
		// 使用LayoutInflater 的inflate() 将一个布局文件转换成View
		View convertView = getLayoutInflater().inflate(R.layout.answer_detail, null);
		webView = (WebView) convertView.findViewById(R.id.answer_webview_title);
		configureWebView(webView);
		showTitle("问答");
		Intent intent = getIntent();
		// bean is used below without a null check, so the "detail" extra must be present.
		AnswerQuestion bean = (AnswerQuestion) intent.getParcelableExtra("detail");
		titleView = (TextView) convertView.findViewById(R.id.answer_main_list_item_label);
		titleView.setText(bean.getSummary());
		timeView = (TextView) convertView.findViewById(R.id.answer_main_list_item_time);
		// The second header line shows whatever getImageUrl returns.
		timeView.setText(bean.getImageUrl());
		listView.addHeaderView(convertView);
		String htmlStr;
		// The session is attached before getAnswers is called on the bean.
		bean.attachDaoSession(ApplicationQinghai
				.getDao(context));
		List list = bean.getAnswers();
		// Answers are shown only when the list is non-empty and its first answer has a non-empty
		// id; in every other case the adapter gets null.
		if ((list != null) && (list.size() > 0) && (!((AnswerBean) list.get(0)).getAnswerId().isEmpty()))
		// 当前问题存在有答案 则显示答案数据
		{
			listView.setAdapter(new AnswerDetailAdapter(this, bean.getAnswers(), context));
		} else
		// 显示 无答案(等待回复)
		{
			listView.setAdapter(new AnswerDetailAdapter(this, null, context));
		}
		// The HTML shown in the header is taken from getAnswerId().
		htmlStr = buildHtml(bean.getAnswerId());
		// There is no base URL, and the encoding matches the page's own utf-8 meta tag.
		webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", "");
	}
}
