/*
 * Selects how a channel load runs: first page, refresh, or load more.
 */
package com.lz.activity.qinghai.tabpage.cms;

public enum ChannelLoadType {
    channel_List,
    channel_refresh,
    channel_LoadMore,
}
