/*
 * After a QQ login completes, pops the host's fragment back stack up to and including its first
 * entry, which removes every transaction pushed above it; cancel and error do nothing.
 */
package com.lz.activity.qinghai.tabpage;

import android.support.v4.app.FragmentManager;

import com.renbevel.library.social.qq.LoginCallback;

class BackStackPopCallback implements LoginCallback  
{	
	BackStackPopCallback(LoginClickListener loginClickListener) 
	{
		owner=loginClickListener;
	}
	
	final LoginClickListener owner;
	
	@Override
	public void onComplete(Object result) 
	{
		// Without this check, `getBackStackEntryAt(0)` would fail on an empty stack.
		if(owner.host.fragmentManager.getBackStackEntryCount()>0)
		{
			owner.host.fragmentManager.popBackStack(owner.host.fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	@Override
	public void onCancel() 
	{
		
	}

	@Override
	public void onError(Object arg0) 
	{
		
	}

}
