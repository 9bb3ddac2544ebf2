package com.cyrano.tvlauncher.tvlive.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyrano.tvlauncher.tvlive.channel.ChannelNode;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Channel numbers are padded to three digits. */
@RunWith(RobolectricTestRunner.class)
public class TvLiveFourLinkAdapterTest {

	@Test
	public void padsIndexToThreeDigits() {
		ArrayList<ChannelNode> nodes = new ArrayList<ChannelNode>();
		for (int index : new int[] {7, 42, 1234}) {
			ChannelNode node = new ChannelNode();
			node.setIndex(index);
			node.setChannelName("c");
			nodes.add(node);
		}
		FourLinkAdapter adapter = new FourLinkAdapter(nodes, RuntimeEnvironment.getApplication());
		String[] expected = {"007  c", "042  c", "1234  c"};
		for (int i = 0; i < 3; i++) {
			assertEquals(expected[i], ((TextView) adapter.getView(i, null, null)).getText().toString());
		}
	}
}
