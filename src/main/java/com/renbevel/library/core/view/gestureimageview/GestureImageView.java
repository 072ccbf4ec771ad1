/*
 * ImageView that applies pinch zoom and drag through its own matrix; at 1x it returns to
 * FIT_CENTER and lets the parent take swipes.
 */
package com.renbevel.library.core.view.gestureimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片：两指张合放大缩小（1到4倍），放大后单指拖动；未放大时滑动交给外层（ViewPager）翻页
 */
public class GestureImageView extends ImageView {

	private final Matrix zoom = new Matrix();
	private final ScaleGestureDetector detector;
	private float scale = 1, lastX, lastY;

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				if (getScaleType() != ScaleType.MATRIX) {
					// The first scale starts from the current fitted matrix, so the image does not
					// jump when switching to MATRIX.
					zoom.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				// The new scale is clamped to 1..4 and the step is its ratio to the old one: at 3x
				// a gesture factor of 2 gives min(4, 6) = 4, a step of 4/3.
				float factor = Math.max(1, Math.min(4, scale * d.getScaleFactor())) / scale;
				scale *= factor;
				zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
				show();
				return true;
			}
		});
	}

	private void show() {
		if (scale == 1) {
			setScaleType(ScaleType.FIT_CENTER);
		} else {
			setImageMatrix(zoom);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		if (event.getPointerCount() == 1 && scale > 1 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
			show();
		}
		// Positions update on every event, so each move translates by the change since the
		// previous event.
		lastX = event.getX();
		lastY = event.getY();
		getParent().requestDisallowInterceptTouchEvent(scale > 1);
		// Returning true keeps the whole gesture coming to this view.
		return true;
	}
}
