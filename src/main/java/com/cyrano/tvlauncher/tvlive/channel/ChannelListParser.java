/*
 * Reads an XML channel file into a ChannelList tree of three levels: class elements become groups,
 * channel elements become children of the latest group, and tvlink elements become children of the
 * latest channel. Parsing streams through start tags only, so end tags and text are ignored.
 * Nesting is inferred from order, not from where an element sits in the XML.
 */
package com.cyrano.tvlauncher.tvlive.channel;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChannelListParser {

    /**
     * Reused across calls; after a parse failure it holds the nodes added before the failure.
     */
    private ChannelList channelList = null;

    private ChannelNode current = null;

    /**
     * Position of the current channel within the current group, 1-based; reset at each class
     * element.
     */
    private int channelIndex = 0;

    private int groupCount = 0;

    /**
     * Running count of channels across the whole document, used as each channel's displayed index.
     * Unlike the other counters it is not reset in parseChannels, so it keeps counting on later
     * calls of the same instance.
     */
    private int channelCount = 0;

    /**
     * A field, so the catch block can close the stream after a failure.
     */
    private InputStream is = null;

    public ChannelList parseChannels(File netFile) {

        channelIndex = groupCount = 0;
        // Returns null, without parsing, when the file is absent or empty.
        if (netFile == null || !netFile.exists()
                || netFile.length() <= 0)
            return null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            is = new FileInputStream(netFile);
            channelList = new ChannelList();
            parser.setInput(is, "utf-8");
            int eventType = parser.getEventType();
            // The first event is skipped by calling next() before the switch; for a well-formed
            // file that event is START_DOCUMENT, never a start tag.
            while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
                String tag = null;
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        tag = parser.getName();
                        // A new class starts a group and resets channelIndex, so the following
                        // tvlinks attach to channels of this group only.
                        if ("class".equals(tag)) {
                            groupCount++;
                            channelIndex = 0;
                            current = new ChannelNode();
                            current.type = 0;
                            if (parser.getAttributeValue(null, "classname") != null) {
                                current.setChannelClass(parser.getAttributeValue(
                                        null, "classname"));
                            }
                        }
                        if ("channel".equals(tag)) {
                            channelIndex++;
                            channelCount++;
                            current = new ChannelNode();
                            current.type = 1;
                            if (parser.getAttributeValue(null, "epg") != null) {
                                current.setEpg(parser.getAttributeValue(
                                        null, "epg"));
                            }
                            if (parser.getAttributeValue(null, "name") != null) {
                                current.setChannelName(parser.getAttributeValue(
                                        null, "name"));
                            }
                        }
                        if ("tvlink".equals(tag)) {
                            current = new ChannelNode();
                            current.type = 2;
                            if (parser.getAttributeValue(null, "link") != null) {
                                current.setLink(parser.getAttributeValue(
                                        null, "link"));
                            }
                            if (parser.getAttributeValue(null, "source") != null) {
                                current.setSource(parser.getAttributeValue(
                                        null, "source"));
                            }
                        }
                        // A start tag matching none of the three names leaves current null, so the
                        // element is ignored.
                        if (current != null) {
                            if (current.type == 0) {
                                channelList.getGroups().add(current);
                            }
                            // Channels before any class element are not added, but they still
                            // advance channelIndex and channelCount.
                            if (current.type == 1 && groupCount > 0) {
                                // Example: a first class with three channels gives indexes 1, 2,
                                // 3, and the first channel of the next class gets 4.
                                current.setIndex(channelCount);
                                channelList.getGroups()
                                        .get(groupCount - 1).getChildren().add(current);
                            }
                            // The latest channel sits at channelIndex - 1 in the latest group. For
                            // example, class, channel, channel, tvlink puts the link under
                            // children.get(1) of group 0.
                            if (current.type == 2 && channelIndex > 0) {
                                channelList
                                        .getGroups().get(groupCount - 1)
                                        .getChildren().get(channelIndex - 1)
                                        .getChildren().add(current);
                            }
                            // Cleared so the node is added once and the next start tag must build
                            // its own.
                            current = null;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            is.close();
            is = null;
        } catch (XmlPullParserException | IOException e) {
            try {
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
        }
        return channelList;
    }

}
