/*
 * Draws a string in one color onto a new ARGB bitmap and wraps it as a drawable, with sizes
 * derived from the title-size dimension.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lz.activity.qinghai.R;

public class TextBitmapUtils {

	public static Drawable createTextDrawable(Context context, String content, int color) {
		// The dimension is truncated and then doubled to give the text size. For example, 18 with
		// "ab" gives size 36, width 2*36+10=82 and height 46.
		int spaceHeight = (int) context.getResources().getDimension(R.dimen.dh_titleSize) * 2;           
		int width = content.length() * spaceHeight + 10;           
		Bitmap bitmap = Bitmap.createBitmap(width, spaceHeight + 10, Bitmap.Config.ARGB_8888);           
		Canvas canvas = new Canvas(bitmap);           
		Paint paint = new Paint();           
		paint.setColor(color);           
		paint.setTextSize(spaceHeight);           
		// Drawn at x 10 with the baseline at the text size, leaving the extra 10px below the
		// baseline.
		canvas.drawText(content, 10, spaceHeight, paint);              
		canvas.save();           
		return new BitmapDrawable(bitmap);
	}
	
	
}
