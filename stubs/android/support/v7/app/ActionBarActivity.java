// Stand-in for appcompat-v7's android.support.v7.app.ActionBarActivity (appcompat-v7 is not
// served): a support-v4 FragmentActivity that hands on to the platform action bar. Its options
// menu items are MenuItemImpl (SupportMenuItem), so that a support-v4 ActionProvider set on them
// through MenuItemCompat reaches the platform item; Up in the action bar calls onSupportNavigateUp().
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v7.internal.view.menu.MenuItemImpl;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ActionBarActivity extends FragmentActivity {

	public ActionBar getSupportActionBar() {
		android.app.ActionBar bar = getActionBar();
		// A new wrapper is made on each call, unlike appcompat, which returns the same ActionBar
		// every time.
		return bar == null ? null : new ActionBar(bar);
	}

	public boolean onSupportNavigateUp() {
		return super.onNavigateUp();
	}

	@Override
	public boolean onNavigateUp() {
		return onSupportNavigateUp();
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, featureId == Window.FEATURE_OPTIONS_PANEL ? (Menu) wrap(menu) : menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return super.onPreparePanel(featureId, view, featureId == Window.FEATURE_OPTIONS_PANEL ? (Menu) wrap(menu) : menu);
	}

	/** A menu or item that hands every call on to the platform one, giving out its items as MenuItemImpl. */
	static Object wrap(Object target) {
		Class<?> type = target instanceof MenuItem ? MenuItemImpl.class : Menu.class;
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new PlatformHandler(target));
	}

	static class PlatformHandler implements InvocationHandler {
		final Object target;

		PlatformHandler(Object target) {
			this.target = target;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			if (method.getName().equals("setSupportActionProvider")) {
				final android.support.v4.view.ActionProvider provider = (android.support.v4.view.ActionProvider) args[0];
				((MenuItem) target).setActionProvider(new android.view.ActionProvider(provider.getContext()) {
					@Override
					public View onCreateActionView() {
						return provider.onCreateActionView();
					}

					@Override
					public boolean hasSubMenu() {
						return provider.hasSubMenu();
					}

					@Override
					public void onPrepareSubMenu(SubMenu subMenu) {
						provider.onPrepareSubMenu(subMenu);
					}
				});
				return proxy;
			}
			if (method.getDeclaringClass() == SupportMenuItem.class) {
				method = MenuItem.class.getMethod(method.getName(), method.getParameterTypes());
			}
			Object result;
			try {
				result = method.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (result == target) {
				return proxy;
			}
			return result instanceof MenuItem ? wrap(result) : result;
		}
	}
}
