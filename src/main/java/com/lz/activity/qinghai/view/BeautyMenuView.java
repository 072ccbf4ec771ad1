/*
 * Shows a menu icon and, when marked active, a small triangle in the menu-active colour along its
 * bottom edge. The constructors capture the drawable's pixels once into a bitmap, rendering a
 * nine-patch at its intrinsic size if needed. Every onDraw then composes a fresh bitmap from that
 * source and installs it as the image. Because the source is captured only at construction or on a
 * later extractBitmap call, the installed bitmaps never replace it.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lz.activity.qinghai.R;

public class BeautyMenuView extends ImageView {
    private int mode;

    //输入的图形
    private Bitmap bitmap;
    Paint paint = new Paint();
    private boolean active = false;

    public BeautyMenuView(Context context) {
        super(context);
        extractBitmap();
    }

    public BeautyMenuView(Context context, int mode) {
        super(context);
        this.mode = mode;
        extractBitmap();
    }

    public BeautyMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractBitmap();
    }

    public BeautyMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        extractBitmap();
    }

    public void extractBitmap() {
        Drawable drawable = getDrawable();
        // Any other drawable type, or none, leaves bitmap null; onDraw then sets a null image.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmapOriginal = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmapOriginal);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            bitmap = bitmapOriginal;
        }
    }

    public Bitmap createMenuBitmap() {

        if (bitmap == null)
            return null;
        Bitmap menuBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(menuBitmap);

        Matrix matrix = new Matrix();

        if (active) {

            canvas.drawBitmap(bitmap, matrix, paint);
            Path path = new Path();
            // Triangle with its apex at mid-width, eight ninths down, and its base on the bottom
            // edge between 3/7 and 4/7 of the width: for a 70x90 view, apex (35,80) and base
            // (30,90) to (40,90).
            path.moveTo(getWidth() / 2, getHeight() * 8 / 9);
            path.lineTo(getWidth() * 3 / 7, getHeight());
            path.lineTo(getWidth() * 4 / 7, getHeight());
            ShapeDrawable trl = new ShapeDrawable(new PathShape(path,
                    getWidth(), getHeight()));
            trl.getPaint()
                    .setColor(
                            getContext().getResources().getColor(
                                    R.color.menuactivite));
            trl.setBounds(0, 0, getWidth(), getHeight());
            trl.draw(canvas);

        } else {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        return menuBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.setImageBitmap(createMenuBitmap());
    }

    /**
     * Only sets the flag; the triangle shows on the next draw.
     */
    public void setActivie(boolean isActive) {
        active = isActive;
    }

}
