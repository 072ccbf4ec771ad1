/*
 * Exposes a QingHaiFavourite record from whatever object implements it.
 */
package com.lz.activity.qinghai.b;

import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

public interface FavouriteSource {

	QingHaiFavourite getFavourite();
}
