/*
 * Entry screen of the app. onCreate builds a Task for the community area tree version check. It
 * then either forwards to WelcomeActivity when the stored preference flag is true, or shows the
 * launcher layout and starts NoticeLoadTask. execute fetches a version string from the server and
 * compares it with the cached "version_community" value; it then downloads and parses a new tree
 * from the file server or reads the stored tree from CommunityareaTreeManager. showProtocols swaps
 * in the protocol screen with accept and reject listeners, and onFinish ignores the result.
 */
package com.lz.activity.qinghai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.protocol.CommunityAreaTreeParser;

import java.io.InputStream;

public class LoadingActivity extends Activity implements TaskCallback{
	Context context;
	ImageView imageView = null;

	private void showLauncher(){
		setContentView(R.layout.launcher_entry);
		imageView = (ImageView) findViewById(R.id.image);
		new NoticeLoadTask(LoadingActivity.this).execute();
	}
	final void showProtocols(){
		setContentView(R.layout.app_protocols);
		Button btnReceiver = (Button)findViewById(R.id.receiver);
		TextView tvTextView = (TextView)findViewById(R.id.protocol_text);
		Button btnReject = (Button)findViewById(R.id.reject);
		btnReject.setOnClickListener(new ProtocolRejectListener(LoadingActivity.this));
		btnReceiver.setOnClickListener(new ProtocolAcceptListener(LoadingActivity.this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// execute reads context for preferences and database access, so it is assigned before the
		// Task is built.
		context = this;
		new Task(this); // execute, the area tree version check, in the task service
		// The key is the app name plus AppInitializer.PREF_KEY_SUFFIX, defaulting to false, so a
		// first launch shows the launcher layout.
		if (PrefsUtil.getBoolean("app_preference", context, getString(R.string.app_name)+AppInitializer.PREF_KEY_SUFFIX, false)) {
			Intent intent = new Intent(context,WelcomeActivity.class);
			context.startActivity(intent);
			this.finish();
		}else{			
			showLauncher();
		}
	}
	@Override
	public Object execute() {
		Object data = null;
		String result;
		try {
			String versionUrl = ServerManager.getServerConfig().getBaseUrl()+"/client/queryTegionalismOfNJVersionAction.action";
			Log.i("test_shequ:",versionUrl);
			InputStream is = HttpManager.getInstance().getClient().openStream(versionUrl);
			// A single read of at most 1024 bytes is taken. Unused buffer bytes decode to NUL
			// characters, which trim() removes because it strips every char up to U+0020.
			byte[] bytes = new byte[1024];
			is.read(bytes);
			if(is!=null){
				is.close();
			}
			result = new String(bytes, "utf-8").trim();
			Logger.info("versionUrl:" + result);
		} catch (Exception ex) {
			ex.printStackTrace();
			return data;
		}
		// A changed version is stored first. The version string itself is then appended to the
		// file-server address to fetch and parse the new tree.
		if (!result.equals(PrefsUtil.getString("cache_manager", context,"version_community"))) {
			PrefsUtil.putString("cache_manager", context,"version_community", result);
			data = RequestManager.getInstance().request(context,
					ServerManager.getServerConfig().getAddress("FILE_SERVER", true)+result,
					CommunityAreaTreeParser.getInstance(), null);
		} else {
			// When the version is unchanged, the stored tree is returned instead. The cast selects
			// the String overload of queryByLevel with a null level.
			data = CommunityareaTreeManager.getInstance(context).queryByLevel((String)null);
		}
		return data;
	}
	@Override
	public void onFinish(Task task) {
	}
}
