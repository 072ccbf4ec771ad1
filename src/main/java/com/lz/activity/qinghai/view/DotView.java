/*
 * Draws a row of page-indicator dots, the current one in the dot colour and the rest in the dotNo
 * colour. Sizes come from the screen width, not the view's: each dot slot is a 24th of it and the
 * radius a third of a slot.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lz.activity.qinghai.R;

public class DotView extends View {
    private int itemWidth = 0;
    private int screenWidth = 0;
    private int dotRadius = 0;
    private int offsetX = 0;
    private int countSize = 0;
    private int currentPosition = 0;
    private Paint paint = new Paint();
    private int noColor = Color.WHITE;

    public DotView(Context context) {
        super(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For a 720 px screen: 720/3 = 240, 240>>3 = 30 px per slot, radius 10.
        itemWidth = (screenWidth / 3) >> 3;
        dotRadius = (itemWidth) / 3;
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        itemWidth = (screenWidth / 3) >> 3;
        dotRadius = (itemWidth) / 3;
    }

    public DotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        itemWidth = (screenWidth / 3) >> 3;
        dotRadius = (itemWidth) / 3;
    }

    public int getCountSize() {
        return countSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With 4 dots on that screen: (720-120)>>1 = 300, so centres fall at 330, 360, 390 and
        // 420, all at y = 10 so the dots touch the top edge.
        offsetX = (screenWidth - countSize * itemWidth) >> 1;
        for (int i = 0; i < countSize; i++) {
            if (i == currentPosition)
                paint.setColor(getResources().getColor(R.color.dot));
            else
                paint.setColor(getResources().getColor(R.color.dotNo));
            canvas.drawCircle(offsetX + itemWidth * (i + 1), dotRadius,
                    dotRadius, paint);
        }
    }

    public void setColorNoselector(int color) {
        noColor = color;
    }

    /**
     * Does not redraw; the new count shows on the next draw, such as the one setCurrentPosition
     * triggers.
     */
    public void setCountSize(int countSize) {
        this.countSize = countSize;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }
}
