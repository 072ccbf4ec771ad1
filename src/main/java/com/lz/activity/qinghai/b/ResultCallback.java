/*
 * Hands a single untyped result object to the implementer through onResult.
 */
package com.lz.activity.qinghai.b;

public interface ResultCallback {
    void onResult(Object obj);
}
