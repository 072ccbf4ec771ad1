/*
 * Android service that owns one DownloadManager, created in onCreate. Bound clients get a
 * DownloadBinder, while started clients send an Intent whose action is the package name plus
 * ".downloadservices" and whose integer "type" extra picks the command. Types 6, 3, 4 and 5 read a
 * DownloadBean from the "url" extra and add, pause, cancel or resume it under the same url check
 * the binder uses. Type 2 starts downloads or, when already running, rebroadcasts state, and type
 * 7 stops them.
 */
package com.renbevel.downloadlib.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

public class DownloadService extends Service {

    DownloadManager manager;

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new DownloadManager(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        super.onStartCommand(intent, flag, startId);
        Log.e("Service", "onStartComand");
        // Intents with another action, and null intents, are ignored.
        if(intent != null && (getPackageName() + ".downloadservices").equals(intent.getAction())){
            int type=intent.getIntExtra("type", -1);
            DownloadBean downloadBean=null;
            switch(type){
                // add
                case 6:
                    downloadBean=intent.getParcelableExtra("url");
                    if( (!TextUtils.isEmpty(downloadBean.getUrl()) || downloadBean.getUrls().size()>0) &&!manager.isTaskPending(downloadBean) ){
                        manager.addTask(downloadBean);
                    }
                    break;
                // pause
                case 3:
                    downloadBean=intent.getParcelableExtra("url");
                    if( (!TextUtils.isEmpty(downloadBean.getUrl()) || downloadBean.getUrls().size()>0)){
                        manager.pauseTasksOf(downloadBean);
                    }
                    break;
                // cancel
                case 4:
                    downloadBean=intent.getParcelableExtra("url");
                    if( (!TextUtils.isEmpty(downloadBean.getUrl()) || downloadBean.getUrls().size()>0)){
                        manager.deleteTask(downloadBean);
                    }
                    break;
                // resume
                case 5:
                    downloadBean=intent.getParcelableExtra("url");
                    if( (!TextUtils.isEmpty(downloadBean.getUrl()) || downloadBean.getUrls().size()>0)){
                        manager.resumeTask(downloadBean);
                    }
                    break;
                // start all
                case 2:
                    // isRunning is cleared only by stopDownloads, so after a stop type 2 calls
                    // startDownloads again, which skips start() on the live thread and restores
                    // saved tasks.
                    if(!manager.isRunning()) {
                        manager.startDownloads();
                    }else{
                        manager.resumeAll();
                    }
                    break;
                // stop all
                case 7:
                   manager.stopDownloads();
                    break;
                default:
                    break;
            }

        }
        // Returning 0 equals Service.START_STICKY_COMPATIBILITY.
        return 0;
    }
}
