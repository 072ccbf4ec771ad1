package com.lz.activity.qinghai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.Button;

public class AutoShrinkButton extends Button {
    public AutoShrinkButton(Context context) {
        super(context);
    }

    /**
     * Lowers the size 0.5 px per recursion until the text plus padding fits the current width;
     * while the width leaves no room beside the padding (before layout it is 0), nothing shrinks.
     */
    private void shrinkTextToFit(){
        Paint paint = this.getPaint();

        paint.setTypeface(this.getTypeface());
        paint.setTextSize(this.getTextSize());

        float padding = this.getPaddingLeft() + this.getPaddingRight();

        float textPixelWidth = paint.measureText(this.getText().toString());
        if(this.getWidth() > padding && ( textPixelWidth + padding) > this.getWidth())
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() - 0.5f);
            shrinkTextToFit();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        shrinkTextToFit();
    }
}
