/*
 * Declares no methods; implementing it only tags a type.
 */
package com.lz.activity.qinghai.b;

public interface Marker {
}
