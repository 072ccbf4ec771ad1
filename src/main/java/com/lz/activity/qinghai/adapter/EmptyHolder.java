/*
 * Declares a package-private class with no members.
 */
package com.lz.activity.qinghai.adapter;

class EmptyHolder {

}
