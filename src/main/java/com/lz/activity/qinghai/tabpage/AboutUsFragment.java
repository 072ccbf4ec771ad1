/*
 * Shows the about page. It inflates a layout, writes the app name and version into a text view,
 * and passes the page title to the host activity. onAttach stores the activity as a
 * ResultCallback. If that cast fails, only the stack trace is printed.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevel.library.core.util.AppInitializer;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.ResultCallback;

public class AboutUsFragment extends BaseTabFragment{

	private ResultCallback listener=null;
    @Override
    public void onAttach(Activity activity) {
    	
        super.onAttach(activity);
        
        try {
            // onCreateView calls listener without a null check, so the host activity must
            // implement ResultCallback.
            this.listener = (ResultCallback) activity;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        inflater.inflate(R.layout.new_aboutus,null);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Builds the view from the context and rootView kept by BaseTabFragment, with no parent,
		// so the container plays no part in the layout parameters.
		rootView =LayoutInflater.from(context).inflate(R.layout.new_aboutus, null);
		TextView nameText = (TextView)rootView.findViewById(R.id.paper_name);
		String version = AppInitializer.versionName;
		// The text joins 版本名称：, the app name, a literal v and AppInitializer.versionName, with no
		// space before the v.
		nameText.setText("版本名称："+context.getResources().getString(R.string.app_name)+"v"+version);
		listener.onResult(getString(R.string.aboutus));
		return rootView;
	}
}
