package com.renbevel.library.core.util;

import android.graphics.Bitmap;

import com.a.a.b.c.c_2;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.renbevel.library.DrawableResources;

/**
 * The four option sets share their placeholder images. They differ only in the c_2 argument (20,
 * none, 1) and in the RGB_565 config of the last one.
 */
public class ImageOptions {

	// 目前用户图象加载资源
	public static d_2 defaultOptions = new f_2()
			.a(DrawableResources.loading_image).b(DrawableResources.loadwait_image)
			.c(DrawableResources.loadfailed_image).b(true)
			.c(true).d(true)
			.a(new c_2(20)).a();

	public static d_2 plainOptions = new f_2()
			.a(DrawableResources.loading_image).b(DrawableResources.loadwait_image)
			.c(DrawableResources.loadfailed_image).b(true)
			.c(true).d(true).a();
	
	public static d_2 smallCacheOptions = new f_2()
			.a(DrawableResources.loading_image).b(DrawableResources.loadwait_image)
			.c(DrawableResources.loadfailed_image).b(true)
			.c(true).d(true)
			.a(new c_2(1)).a();

	public static d_2 rgb565Options = new f_2()
	.a(DrawableResources.loading_image).b(DrawableResources.loadwait_image)
	.c(DrawableResources.loadfailed_image).a(true)
	.b(true).c(true).d(true)
	.a(Bitmap.Config.RGB_565).a();
}
