/*
 * Tells SubCommunityAdapter which list it backs, which decides the row label and what a button tap
 * does.
 */
package com.lz.activity.qinghai.activity;

enum AreaListType {
    userList,
    countryAreaList
}
