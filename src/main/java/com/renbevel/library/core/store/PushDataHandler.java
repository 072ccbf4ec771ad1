/*
 * Takes a decoded push payload map and stores its parts. The "num" value goes into the
 * "app_preference" shared preferences as "notiNum". Each entry of the "messages" list is inserted
 * through PushMessageManager. Each entry of the "products" list has its products flattened into
 * strings and is inserted through PushUpdatePaperManager. A single eagerly created instance does
 * this work and holds no state of its own.
 */
package com.renbevel.library.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbevel.library.core.db.dbbean.PushMessage;
import com.renbevel.library.core.db.dbbean.PushProduct;
import com.renbevel.library.core.db.dbbean.PushUpdatePaper;

import java.util.List;
import java.util.Map;

public class PushDataHandler {
	private static PushDataHandler instance = new PushDataHandler();

	private PushDataHandler() {

	}

	public static PushDataHandler getInstance() {
		return instance;
	}

	/**
	 * A null map stores nothing. Otherwise both list keys are read with unchecked casts, so their
	 * values must be lists of the expected element types.
	 */
	@SuppressWarnings("unchecked")
	public void handlePushData(Context context, Map packageData) {
		if (null == packageData) {
			return;
		}
		List<PushMessage> pushMessageList = null;
		List<PushUpdatePaper> pushUpdatePaperList = null;
		SharedPreferences pushMessageSP = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
		// 获取推送气泡数目
		if (packageData.get("num") != null) {
			String val = packageData.get("num").toString();
			SharedPreferences.Editor editor = pushMessageSP.edit();
			editor.putString("notiNum", val);
			// commit writes the preference synchronously before the messages are handled.
			editor.commit();
		}

		// 获取推送消息
		pushMessageList = (List<PushMessage>) packageData.get("messages");
		for (PushMessage pushMessage : pushMessageList) {
			// Messages whose id is the empty string are skipped and never reach the database.
			if (pushMessage.getMessageId().equals("")) {
				continue;
			}
			PushMessageManager.getInstance(context).savePushMessage(pushMessage);
		}

		// 获取更新报纸推送信息
		pushUpdatePaperList = (List<PushUpdatePaper>) packageData.get("products");
		for (PushUpdatePaper pushUpdatePaper : pushUpdatePaperList) {
			List pushUpdatePaperSubList = pushUpdatePaper.getPushProducts();
			// Each product's id, content and product value is appended with a trailing comma, so
			// products with ids 5 and 7 give the id string "5,7,". An empty product list gives
			// three empty strings.
			StringBuffer idStringBuffer = new StringBuffer();
			StringBuffer contentStringBuffer = new StringBuffer();
			StringBuffer productStringBuffer = new StringBuffer();
			for (PushProduct pushProduct : (List<PushProduct>) pushUpdatePaperSubList) {
				idStringBuffer.append(pushProduct.getId()).append(",");
				contentStringBuffer.append(pushProduct.getContent()).append(",");
				productStringBuffer.append(pushProduct.getProduct()).append(",");
			}
			pushUpdatePaper.setIdString(idStringBuffer.toString());
			pushUpdatePaper.setContentString(contentStringBuffer.toString());
			pushUpdatePaper.setProductString(productStringBuffer.toString());
			PushUpdatePaperManager.getInstance(context).savePushUpdatePaper(pushUpdatePaper);
		}
	}
}
