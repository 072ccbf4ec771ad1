/*
 * Finds a download row's views and fills them from a row map or from direct values. The map keeps
 * the bean, speed, progress and pause flag under integer keys 0 to 3; bindItem remembers it in
 * item so button clicks can change the pause flag, while updateItemView draws values without
 * storing them.
 */
package com.renbevel.downloadlib.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbevel.downloadlib.R;
import com.renbevel.downloadlib.services.DownloadBean;

import java.util.HashMap;

public class ViewHolder {

	public TextView titleView;
	public TextView speedView;
	public ProgressBar progressBar;
	public Button pauseButton;
	public Button deleteButton;
	public Button continueButton;
	/**
	 * Set only when a view was given; every display method does nothing while false, so a null
	 * view never causes a lookup.
	 */
	private boolean initialized = false;
	/** The bound item; the pause and continue buttons keep its pause flag. */
	HashMap item;

	public ViewHolder(View view) {
		if (view != null) {
			titleView = (TextView) view.findViewById(R.id.title);
			speedView = (TextView) view.findViewById(R.id.speed);
			progressBar = (ProgressBar) view
					.findViewById(R.id.progress_bar);
			pauseButton = (Button) view.findViewById(R.id.btn_pause);
			deleteButton = (Button) view.findViewById(R.id.btn_delete);
			continueButton = (Button) view.findViewById(R.id.btn_continue);
			initialized = true;
		}
	}

	/**
	 * Keys are boxed Integers, so readers must use int keys 0 to 3, not strings.
	 */
	public static HashMap createItemMap(DownloadBean bean, String speed,
			String progress, String isPause) {
		HashMap map = new HashMap();
		map.put(0, bean);
		map.put(1, speed);
		map.put(2, progress);
		map.put(3, isPause);
		return map;
	}

	public void showPausedState() {
		if (initialized) {
			pauseButton.setVisibility(View.GONE);
			continueButton.setVisibility(View.VISIBLE);
		}
	}

	public void updateItem(DownloadBean bean, String speed, String progress) {
		updateItemView(bean, speed, progress, "false");
	}

	public void bindItem(HashMap map) {
		if (initialized) {
			item = map;
			DownloadBean bean = (DownloadBean) map.get(0);
			titleView.setText(bean.getFileName());
			speedView.setText(String.valueOf(map.get(1)));
			// String.valueOf turns a null progress into the text null, hence that check; any other
			// non-numeric text makes parseInt throw.
			String progress = String.valueOf(map.get(2));
			if (!TextUtils.isEmpty(progress) && !progress.equals("null"))
				progressBar.setProgress(Integer.parseInt(progress));
			else
				progressBar.setProgress(0);
			// The pause flag sets the buttons both ways, so a recycled view does not keep another
			// row's paused state.
			if (Boolean.parseBoolean(String.valueOf(map.get(3))))
				showPausedState();
			else {
				pauseButton.setVisibility(View.VISIBLE);
				continueButton.setVisibility(View.GONE);
			}
		}
	}

	public void updateItemView(DownloadBean bean, String speed,
			String progress, String isPause) {
		if (initialized) {
			HashMap map = createItemMap(bean, speed, progress, isPause);
			DownloadBean downloadBean = (DownloadBean) map.get(0);
			titleView.setText(downloadBean.getFileName());
			speedView.setText(speed);

			// Only null or empty progress resets the bar to 0; 50 sets it to 50, and non-numeric
			// text makes parseInt throw.
			if (TextUtils.isEmpty(progress)) {
				progressBar.setProgress(0);
			} else {
				progressBar.setProgress(Integer.parseInt(map.get(2).toString()));
			}
		}
	}
}
