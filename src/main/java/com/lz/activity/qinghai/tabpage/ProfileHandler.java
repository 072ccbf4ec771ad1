/*
 * Message handler kept by a QQLoginFragment that sorts messages by `what`: 0 carries a JSONObject
 * in `obj`, 1 carries a Bitmap.
 */
package com.lz.activity.qinghai.tabpage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileHandler extends Handler
{
	ProfileHandler(QQLoginFragment qqLoginFragment) 
	{
		owner=qqLoginFragment;
	}
	
	final QQLoginFragment owner;
	
	@Override
	public void handleMessage(Message msg) 
	{
		// nickname and avatar are read but not displayed
		if (msg.what == 0) 
		{
			JSONObject response = (JSONObject) msg.obj;
			// Checking for the key first keeps a response without "nickname" from reaching
			// `getString`.
			if (response.has("nickname")) 
			{
				try 
				{
					String nicknameString = response.getString("nickname");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} 
		else if (msg.what == 1) 
		{
			Bitmap bitmap = (Bitmap) msg.obj;
		}
	}
}
