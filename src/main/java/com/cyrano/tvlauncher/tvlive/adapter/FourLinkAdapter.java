/*
 * Two list adapters that turn in-memory lists into row views, reusing recycled rows through the
 * view tag. FourLinkAdapter shows channel nodes as a zero-padded number followed by the channel
 * name. MenuItemAdapter shows plain strings and can colour the row whose position matches a focus
 * value kept in TVLivePlayer.
 */
package com.cyrano.tvlauncher.tvlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.tvlive.channel.ChannelNode;

import java.util.ArrayList;

/**
 * Each row is the node's index padded to three digits, two spaces, then its channel name.
 */
public class FourLinkAdapter extends BaseAdapter {
    /**
     * Kept as the list passed in, so count and rows follow later changes to that list once the
     * view is refreshed.
     */
    private ArrayList<ChannelNode> items;
    private LayoutInflater inflater;
    TextView textView = null;
    private int position = 0;

    public FourLinkAdapter(ArrayList<ChannelNode> items, Context context) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_fourlink, null);
            textView = (TextView) convertView.findViewById(R.id.fourlink);
            // The tag holds the TextView itself rather than a holder, so a recycled row skips
            // findViewById.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        int index = items.get(position).getIndex();
        String number = "";
        // Padding to three digits: index 7 gives "007", 42 gives "042", and 123 or 1234 is used as
        // is.
        if (index < 10) {
            number = number + "00" + index;
        } else if (index < 100) {
            number = number + "0" + index;
        } else {
            number = number + "" + index;
        }
        textView.setText(number + "  " + items.get(position).getChannelName());
        return convertView;
    }
}
