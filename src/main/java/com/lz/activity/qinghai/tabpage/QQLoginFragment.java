/*
 * Login page that offers QQ sign-in. onAttach stores the host as a ResultCallback. onCreateView
 * reports 登录 as the page title, wires the QQ button to a LoginClickListener, and creates the
 * Tencent instance for the app id in R.string.qqapp_id before restoring any saved session through
 * QQLoginHelper. Each instance builds a ProfileHandler bound to itself when its fields are
 * initialized.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbevel.library.social.qq.QQLoginHelper;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.ResultCallback;
import com.tencent.tauth.Tencent;

public class QQLoginFragment extends BaseTabFragment {
    Context activityContext;
    Tencent tencent;
    private QuestionTabFragment helper = null;
    FragmentManager fragmentManager;
    private ResultCallback listener = null;
    private ImageView qqButton;
    /**
     * The manager passed here is replaced in onCreate, so both constructors end up holding the
     * same manager.
     */
    public QQLoginFragment( FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    /** Used when the framework recreates the fragment: onCreate then takes the manager that holds it. */
    public QQLoginFragment() {
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the cast fails, listener stays null, and onCreateView calls it without a check,
            // so the host must implement ResultCallback.
            this.listener = (ResultCallback) activity;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Static fields are shared by every instance of this fragment and outlive any single one.
     */
    public static   int counter = 0;
    Handler handler = new ProfileHandler(this);
    public static com.tencent.connect.b.r userInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the manager that currently holds this fragment, whichever constructor was used.
        fragmentManager = getFragmentManager();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityContext = getActivity();
        rootView = LayoutInflater.from(activityContext).inflate(R.layout.answer_loginlist, null);
        listener.onResult("登录");
        qqButton = (ImageView) rootView.findViewById(R.id.answer_login_qq);
       
        qqButton.setOnClickListener(new LoginClickListener(this));
        // Built from the app id and the application context, which outlives this fragment's
        // activity.
        userInfo = com.tencent.connect.b.r.a(getString(R.string.qqapp_id), activityContext.getApplicationContext());
        tencent = Tencent.createInstance(getString(R.string.qqapp_id), activityContext.getApplicationContext());
        
        // The session is restored only after the Tencent instance exists, because the helper
        // receives that instance.
        QQLoginHelper.restoreSession(tencent, activityContext.getApplicationContext());
        return rootView;
    }

   
}
