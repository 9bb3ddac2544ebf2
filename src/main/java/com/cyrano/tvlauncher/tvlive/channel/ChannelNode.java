/*
 * Node of the channel tree built by ChannelListParser; the same class serves as group, channel and
 * link, told apart by type.
 */
package com.cyrano.tvlauncher.tvlive.channel;

import java.util.ArrayList;

public class ChannelNode {
    /**
     * Set by the parser: 0 for a class group, 1 for a channel, 2 for a tvlink.
     */
    public int type;
    /**
     * String fields start empty rather than null, so nodes built without the matching attribute
     * still give non-null text.
     */
    private String channelClass = "";
    private String channelName = "";
    private String link = "";
    private String source = "";
    /**
     * Channel number across the whole list, as set by the parser; 0 on nodes that never had it
     * set.
     */
    private int index = 0;
    /**
     * Groups hold channels and channels hold links; getChildren returns this live list, which the
     * parser appends to directly.
     */
    private ArrayList<ChannelNode> children = new ArrayList<ChannelNode>();
    private String epg = "";

    public int getIndex() {
        return index;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getEpg() {
        return epg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getChannelClass() {
        return channelClass;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setChannelClass(String channelClass) {
        this.channelClass = channelClass;
    }

    public String getLink() {
        return link;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ArrayList<ChannelNode> getChildren() {
        return children;
    }

    public void setEpg(String epg) {
        this.epg = epg;
    }



    /**
     * epg and index are not included in this text.
     */
    @Override
    public String toString() {
        return "NetMedia [channleClass=" + channelClass + ", channlename="
                + channelName + ", link=" + link + ", source=" + source + "]";
    }

}
