// Stand-in for appcompat-v7's android.support.v7.app.ActionBar (appcompat-v7 is not served):
// the members its callers use, each handed on to the platform android.app.ActionBar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ActionBar {
	public static final int DISPLAY_USE_LOGO = android.app.ActionBar.DISPLAY_USE_LOGO;
	public static final int DISPLAY_SHOW_HOME = android.app.ActionBar.DISPLAY_SHOW_HOME;
	public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;
	public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

	/**
	 * This extends the platform ActionBar.LayoutParams, unlike appcompat's, which extends
	 * ViewGroup.MarginLayoutParams, so it can be handed straight to the platform setCustomView.
	 */
	public static class LayoutParams extends android.app.ActionBar.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public void setBackgroundDrawable(Drawable d) {
		bar.setBackgroundDrawable(d);
	}

	public void setDisplayUseLogoEnabled(boolean useLogo) {
		bar.setDisplayUseLogoEnabled(useLogo);
	}

	public void setHomeAsUpIndicator(Drawable indicator) {
		bar.setHomeAsUpIndicator(indicator);
	}

	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	public void setDisplayOptions(int options) {
		bar.setDisplayOptions(options);
	}

	public void setCustomView(View view, LayoutParams layoutParams) {
		bar.setCustomView(view, layoutParams);
	}

	public View getCustomView() {
		return bar.getCustomView();
	}

	public void setLogo(Drawable logo) {
		bar.setLogo(logo);
	}
}
