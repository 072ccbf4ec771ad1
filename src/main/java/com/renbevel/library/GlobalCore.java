/*
 * Application subclass whose onCreate sets up app-wide services in order: receivers for boot,
 * cache clearing and connectivity, an optional push-message alarm, the database, screen
 * dimensions, the image loader, and finally the crash handler. DaoMaster and DaoSession live in
 * static fields, created lazily and shared by the whole process, so any component with a Context
 * can reach the database. Broadcast action names are built from packageName, which onCreate sets
 * before registering receivers.
 */
package com.renbevel.library;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renbevel.library.bc.AlarmReceiver;
import com.renbevel.library.bc.ApplicationBootReceiver;
import com.renbevel.library.bc.ClearCacheReceiver;
import com.renbevel.library.bc.DeviceNetStatusReceiver;
import com.renbevel.library.core.db.green.DaoMaster;
import com.renbevel.library.core.db.green.DaoSession;
import com.renbevel.library.core.db.green.DatabaseHelper;
import com.renbevel.library.core.db.green.DatabaseOpenHelper;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.DimensionHolder;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.util.PrefsUtil;

import java.io.File;
import java.util.concurrent.Executors;

public class GlobalCore  extends Application{
    public Context appContext;
    /**
     * Default value until onCreate replaces it with the real package name.
     */
    public static String packageName = "wendao";
    private boolean pushReceiverEnabled = false;
    private static DaoMaster daoMaster = null;
    private static DaoSession daoSession = null;


    /**
     * First call opens wendao_db for writing and caches its DaoMaster; later calls return the
     * cached master without touching the Context.
     */
    public static DaoMaster getDaoMaster(Context context){
        if (daoMaster == null) {
            synchronized(context){
                DatabaseOpenHelper helper = new DatabaseHelper(context,"wendao_db", null);
                daoMaster = new DaoMaster(helper.getWritableDatabase());
            }
        }
         return daoMaster;

    }
    /**
     * Creates one session on first use, building the master first if needed, and returns that same
     * session afterwards.
     */
    public static DaoSession getDaoSession(Context context){
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
    /**
     * Runs AppInitializer.init before start, both on the application context.
     */
    protected void initialize(Context context){
        AppInitializer.init(this.getApplicationContext());
        AppInitializer.start(this.getApplicationContext());
    }

    public void setPushReceiverEnabled(boolean enable){
        this.pushReceiverEnabled = enable;
    }

    public boolean isPushReceiverEnabled(){
        return pushReceiverEnabled;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        packageName = getPackageName();
        // The receiver is registered before the broadcast is sent, so this process can receive its
        // own boot broadcast.
        IntentFilter bootFilter = new IntentFilter(packageName+"application_boot");
        registerReceiver(new ApplicationBootReceiver(),bootFilter);
        this.sendBroadcast(new Intent(packageName+"application_boot"));
        //注册清理数据的广播接收器：只收持有本应用签名权限的广播
        IntentFilter clearFilter = new IntentFilter(packageName+"application_clear");
        registerReceiver(new ClearCacheReceiver(), clearFilter, packageName+".permission.APPLICATION_CLEAR", null);
        // The isReceiverPushMessage boolean resource decides whether the push alarm is scheduled
        // at startup.
        boolean receivePush = appContext.getResources().getBoolean(R.bool.isReceiverPushMessage);
        if (receivePush == true) {//可以接收消息推送
            new AlarmReceiver().setAlarm(appContext);
        }

        getDaoMaster(appContext);//初始化DB

        // Writes true only when the stored flag reads false, which includes the first launch when
        // the default false is returned.
        boolean initReceicerPush = PrefsUtil.getBoolean("app_preference", appContext, "receicerPushMessageInit", false);
        if (!initReceicerPush) {
            PrefsUtil.putBoolean("app_preference",appContext, "receicerPushMessageInit", true);
        }
        //监听设备网络状态
        IntentFilter netFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);//网络状态监听
        registerReceiver(new DeviceNetStatusReceiver(), netFilter);

        //初始化UniversalImageLoader
        // 创建配置ImageLoader(可以不创建,使用这个可以自定义ImageLoader的一些配置)
        //启用内存缓存
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//设置图片的加载过程中的缓存是否打开
                .cacheOnDisc(true)
                .build();
        // Screen size is logged, kept in DimensionHolder for layouts, and used as the image
        // loader's maximum memory-cache dimensions.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        Logger.debug("\u705e\u5fd3\u7bb7\u951b\u6c2c\ue194>>>>>>>" + dm.widthPixels + ",\u6942\ufffd>>>>>>>>>>>>" + dm.heightPixels);
        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(getApplicationContext());
        Logger.debug("StorageUtils\u951b\u6c31\u7d26\u701b\u6a3c\u6d30\u8930\ufffd>>>>>>>" + cacheDir.getPath());
        DimensionHolder.getInstance().setWidth(dm.widthPixels);
        DimensionHolder.getInstance().setHeight(dm.heightPixels);
        // Two fixed 5-thread executors, FIFO ordering, a 4 MB LRU memory cache keeping one size
        // per image, and a disk cache in the app cache directory with MD5-named files and 50 MB
        // and 300-file settings.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(dm.widthPixels, dm.heightPixels)	// 图片的缓存的最大长宽
                .taskExecutor(Executors.newFixedThreadPool(5))// 定义线程池
                .taskExecutorForCachedImages(Executors.newFixedThreadPool(5)).threadPoolSize(15)
                .threadPriority(4)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO)// 几种类型可以选择
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(4 * 1024 * 1024))// 4 mb
                .memoryCacheSize(4 * 1024 * 1024)
                .discCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache(cacheDir))
                .discCacheSize(50 * 1024 * 1024)// 50M
                .discCacheFileCount(300)
                .discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this.getApplicationContext()))
                .imageDecoder(new com.nostra13.universalimageloader.core.decode.BaseImageDecoder(true))
                .defaultDisplayImageOptions(options).build();
        // ImageLoader must be initialized here before any screen asks it to display images.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);

        // Installed last, so crashes during the setup above reach the previous default handler
        // instead.
        CrashHandler.getInstance().init(getApplicationContext());

    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();
        Logger.verbose("Device is on low memory.");
    }
}
