/*
 * Builds a small black down-pointing triangle, 30 by 20 px, as a ShapeDrawable that CustomSinnper
 * shows as its arrow; the view itself only hosts the drawable.
 */
package com.lz.activity.qinghai.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("WrongCall")
public final class DropdownArrowView extends View {
    /**
     * The path and the drawable bounds both use these sizes, so the shape is drawn unscaled.
     */
    private int arrowWidth = 30, arrowHeight = 20;
    protected ShapeDrawable arrowDrawable;
    final CustomSinnper owner;

    public DropdownArrowView(CustomSinnper owner, Context context, AttributeSet attrs, View anchor){
        super(context, attrs);
        this.owner = owner;

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(arrowWidth, 0);
        path.lineTo(arrowWidth / 2, arrowHeight);
        path.lineTo(0, 0);
        arrowDrawable = new ShapeDrawable(new PathShape(path, arrowWidth,
                arrowHeight));
        arrowDrawable.getPaint().setColor(Color.BLACK);

        // Compound drawables need bounds set beforehand, or they are not drawn.
        arrowDrawable.setBounds(0, 0, arrowWidth, arrowHeight);
    }
    /**
     * Returns the same drawable each time, so setColor recolours the arrow already in use.
     */
    protected Drawable getDrawable() {
        Canvas canvas = new Canvas();
        arrowDrawable.draw(canvas);
        this.onDraw(canvas);
        return arrowDrawable;
    }

    public void setColor(int color) {
        arrowDrawable.getPaint().setColor(color);
    }
}
