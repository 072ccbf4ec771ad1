/*
 * Plain holder for a channel's name, url and integer type.
 */
package com.lz.activity.qinghai.protocol.bean;

public class ChannelEntry {
    public String name;
    public String url;
    public int    type;
}
