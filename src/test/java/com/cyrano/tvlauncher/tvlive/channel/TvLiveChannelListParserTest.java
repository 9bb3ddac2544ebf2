/*
 * Writes small channel XML files into the app's files dir and parses them with ChannelListParser.
 * The first file checks the tree: a channel outside any class and a tvlink outside any channel are
 * left out, channel indexes run on across classes, and each link sits under its enclosing channel.
 * A missing file gives null. A second file with no text between its tags checks that parsing does
 * not rely on whitespace nodes.
 */
package com.cyrano.tvlauncher.tvlive.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel file's tree: groups, channels numbered across groups, links under their channel. */
@RunWith(RobolectricTestRunner.class)
public class TvLiveChannelListParserTest {

	@Test
	public void buildsGroupsChannelsAndLinks() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "t.xml");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<list>\n<channel name=\"lost\"/>\n"
					+ "<class classname=\"A\">\n<tvlink link=\"dropped\"/>\n<channel name=\"a1\" epg=\"e\">\n"
					+ "<tvlink link=\"u1\" source=\"s\"/>\n<tvlink link=\"u2\"/>\n</channel>\n<channel name=\"a2\"/>\n</class>\n"
					+ "<class classname=\"B\">\n<channel name=\"b1\">\n<tvlink link=\"u3\"/>\n</channel>\n</class>\n</list>\n")
					.getBytes("UTF-8"));
		}
		ChannelList list = new ChannelListParser().parseChannels(file);
		// Only classes A and B become groups; the channel named lost belongs to none.
		assertEquals(2, list.getGroups().size());
		ChannelNode a = list.getGroups().get(0);
		assertEquals("A", a.getChannelClass());
		// A holds a1 and a2; the tvlink placed directly under A is attached to no channel.
		assertEquals(2, a.getChildren().size());
		assertEquals("e", a.getChildren().get(0).getEpg());
		assertEquals(2, a.getChildren().get(0).getChildren().size());
		assertEquals("u2", a.getChildren().get(0).getChildren().get(1).getLink());
		ChannelNode b1 = list.getGroups().get(1).getChildren().get(0);
		assertEquals("b1", b1.getChannelName());
		// Counting lost, a1 and a2 as 1 to 3 gives b1 the index 4.
		assertEquals(4, b1.getIndex()); // numbers run on across groups; the dropped channel took one
		assertEquals("u3", b1.getChildren().get(0).getLink());
		// A file that does not exist yields null rather than an empty list.
		assertNull(new ChannelListParser().parseChannels(new File(file.getParent(), "missing.xml")));
		try (FileOutputStream out = new FileOutputStream(file)) { // tags with no text between them
			out.write("<list><class classname=\"C\"><channel name=\"c1\"><tvlink link=\"u4\"/></channel></class></list>".getBytes("UTF-8"));
		}
		// The link still lands under c1 in group C.
		assertEquals("u4", new ChannelListParser().parseChannels(file).getGroups().get(0).getChildren().get(0).getChildren().get(0).getLink());
	}
}
