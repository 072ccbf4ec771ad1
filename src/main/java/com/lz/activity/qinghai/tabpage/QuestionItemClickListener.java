/*
 * Opens Answer_DetailActivity for the tapped question, passing it as the "detail" extra.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.activity.Answer_DetailActivity;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;

class QuestionItemClickListener implements AdapterView.OnItemClickListener
{
	QuestionItemClickListener(QuestionTabFragment questionTabFragment) 
	{
		this.fragment=questionTabFragment;
	}

	final QuestionTabFragment fragment;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// A header row, such as the banner added with no data, gives a null item here. In that
		// case the network check runs, and only when it passes does the "no data" toast appear.
		AnswerQuestion item =(AnswerQuestion)parent.getAdapter().getItem(position);
		if(item==null)
		{
			if(NetworkUtils.checkNetworkWithDialog(fragment.getActivity()))
			{
				ToastUtil.showToastRes(fragment.getActivity(), R.string.noDatasError);					
			}
		}
		else
		{
			Intent intent=new Intent(fragment.context, Answer_DetailActivity.class);		//消息详情
			intent.putExtra("detail", item);
			fragment.context.startActivity(intent);
		}
	}

}
