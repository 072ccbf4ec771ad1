/*
 * Builds the science tab once per fragment instance: it inflates the gallery layout, inflates the
 * loading layout, wires the web view's page display to PageNavigator and the volume spinner to
 * VolumeSelectedListener, and attaches a SubjectLoadTask as a task callback. Later onCreateView
 * calls only detach the cached view from its old parent and return it.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Spinner;

import com.renbevel.library.core.view.WebViewOnGesture;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.Marker;
import com.lz.activity.qinghai.b.ResultCallback;

/**
 * The root view is cached in cachedView and reused across view recreations, so its setup runs only
 * once per fragment instance.
 */
public class ScienceFragment extends BaseTabFragment implements Marker {

    WebViewOnGesture webView;
    Spinner volumeSpinner;
    Spinner plateSpinner;
    private View cachedView;
    ViewStub loadingStub = null;
    /**
     * Static, so the same channel id is shared by every instance of the fragment.
     */
    static String scienceChannelId = "593";
    private ResultCallback listener;

    // 保持Fragment所在的Activity回调
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        try {
            // If the activity does not implement ResultCallback the cast throws, the exception is
            // printed and listener stays null.
            listener = (ResultCallback) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttach(activity);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        if (cachedView != null) {
            // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) cachedView.getParent();
            if (parent != null) {
                parent.removeView(cachedView);
            }
        } else {
            cachedView = inflater.inflate(R.layout.scienticegallery, container, false);
            volumeSpinner = (Spinner) cachedView.findViewById(R.id.spinnerVolume);
            plateSpinner = (Spinner) cachedView.findViewById(R.id.spinnerPlate);
            loadingStub = (ViewStub) cachedView.findViewById(R.id.layout_loading);
            // The stub is inflated at once, so the loading layout is in the view tree before any
            // loading starts.
            loadingStub.inflate();
            webView = (WebViewOnGesture) cachedView.findViewById(R.id.science_webView);
            webView.setPaperDisplayToWebViewMethod(new PageNavigator(this));
            // Setting the callback queues the task with LzCommonService, which runs it.
            Task task = new Task();
            task.setCallback(new SubjectLoadTask(this, null));

            // Only the volume spinner gets a listener here; plateSpinner is looked up but given
            // none.
            volumeSpinner.setOnItemSelectedListener(new VolumeSelectedListener(this));
            return cachedView;
        }

        return cachedView;
    }
}
