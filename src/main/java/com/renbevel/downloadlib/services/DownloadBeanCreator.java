/*
 * Parcelable creator for DownloadBean: rebuilds a bean through its package-private Parcel
 * constructor and allocates typed arrays.
 */
package com.renbevel.downloadlib.services;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadBeanCreator  implements Parcelable.Creator<DownloadBean> {
    @Override
    public DownloadBean createFromParcel(Parcel in) {
       return new DownloadBean(in);
    }

    @Override
    public DownloadBean[] newArray(int size) {
        return new DownloadBean[size];
    }
}
