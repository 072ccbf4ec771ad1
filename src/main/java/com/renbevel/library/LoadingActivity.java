/*
 * Splash screen that stores the screen size in DimensionHolder, inflates its layout, then shows
 * the launcher image: the network config's LAUNCHER_IMAGE_URL if set, plus the packaged boot.png.
 */
package com.renbevel.library;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.renbevel.library.core.util.BitmapUtils;
import com.renbevel.library.core.util.DimensionHolder;
import com.renbevel.library.core.util.FileUtils;
import com.loopj.android.image.SmartImageView;

public class LoadingActivity extends Activity {

    private SmartImageView imageView;
    private Context context;

    /**
     * The packaged bitmap is set on every call; a null url only skips the remote request.
     */
    public void showImage(String url, String fileName) {
        if (url != null) {
            imageView.setImageUrl(url);//远端图片设置并保存
        }
        //安装包图片设置
        imageView.setImageBitmap(BitmapUtils.loadBitmap(context, fileName));


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 获取屏幕尺寸
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DimensionHolder.getInstance().setHeight(dm.heightPixels);
        DimensionHolder.getInstance().setWidth(dm.widthPixels);
        setContentView(R.layout.activity_loading);

        imageView = (SmartImageView)findViewById(R.id.loadingimage);
        // Properties returns null for a missing key, so without this entry only boot.png is used.
        String imgUrl = FileUtils.loadNetConfig().getProperty("LAUNCHER_IMAGE_URL");
        showImage(imgUrl,"boot.png");

    }

}
