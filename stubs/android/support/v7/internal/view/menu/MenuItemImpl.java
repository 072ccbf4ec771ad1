// Stand-in for appcompat-v7's android.support.v7.internal.view.menu.MenuItemImpl (appcompat-v7 is
// not served): the type of the options-menu items that ActionBarActivity hands out, so callers can
// give them a support-v4 ActionProvider (setSupportActionProvider, from SupportMenuItem).
package android.support.v7.internal.view.menu;

import android.support.v4.internal.view.SupportMenuItem;

/**
 * This is an interface here, while appcompat's MenuItemImpl is a class.
 */
public interface MenuItemImpl extends SupportMenuItem {
}
