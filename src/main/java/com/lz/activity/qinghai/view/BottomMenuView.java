/*
 * Shows a menu icon that, when marked active, is redrawn as a solid silhouette in the menu-active
 * colour. initFromDrawable sets that colour and captures the current drawable's bitmap. Each
 * onDraw composes a new bitmap from the captured one and installs it as the image.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lz.activity.qinghai.R;

public class BottomMenuView extends ImageView {
    private int mode;

    //输入的图形
    private Bitmap bitmap;
    Paint paint = new Paint();
    private boolean active = false;

    public BottomMenuView(Context context) {
        super(context);
        initFromDrawable();
    }

    public BottomMenuView(Context context, int mode) {
        super(context);
        this.mode = mode;
        initFromDrawable();
    }

    public BottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromDrawable();
    }

    public BottomMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromDrawable();
    }

    public void initFromDrawable() {
        paint.setColor(getContext().getResources().getColor(R.color.menuactivite));
        // The drawable must be a BitmapDrawable. A view made in code has none yet: its maker calls
        // this again once the image is set; until then it is drawn as a plain ImageView.
        if (getDrawable() != null)
            bitmap = ((BitmapDrawable)getDrawable()).getBitmap();
    }

    public Bitmap createMenuBitmap() {
        // Output is the source's size with 4 bits per channel, for both states.
        Bitmap menuBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(menuBitmap);

        Matrix matrix = new Matrix();

        if (active) {

            // extractAlpha keeps only the shape; drawing an alpha-only bitmap fills it with the
            // paint's colour, so the icon becomes a flat menu-active silhouette.
            Bitmap alpha = bitmap.extractAlpha();
            canvas.drawBitmap(alpha, matrix, paint);

        } else {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        return menuBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // createMenuBitmap reads bitmap without a check, so it runs only once a bitmap was
        // captured.
        if (bitmap != null)
            this.setImageBitmap(createMenuBitmap());
    }

    public void setActivie(boolean isActive) {
        active = isActive;
    }

}
