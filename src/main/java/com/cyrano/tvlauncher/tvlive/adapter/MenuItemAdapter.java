/*
 * Adapter for a controller menu whose items are shown as strings, with optional highlighting of
 * one focused position per menu type.
 */
package com.cyrano.tvlauncher.tvlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.tvlive.TVLivePlayer;

import java.util.List;

/**
 * Although generic, getView casts each item to String, so T must be String or a ClassCastException
 * is thrown.
 */
public class MenuItemAdapter<T> extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<T> items;
    private boolean highlightFocus = false;

    private int menuType;

    /**
     * highlightFocus is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public MenuItemAdapter(Context context, List<T> data, int menuType, Boolean highlightFocus) {
        this.context = context;
        items = data;

        this.menuType = menuType;
        this.highlightFocus = highlightFocus;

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
        View view = null;
        ViewHolder holder = null;

        if (convertView == null) {
            view = inflater.inflate(R.layout.mv_controler_menu_item, null);

            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.tv_menu_item);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText((String) items.get(position));
        // Every row is first reset to white because a recycled view may still carry the focus
        // colour from its previous position.
        holder.textView.setTextColor(context.getResources().getColor(R.color.white));

        if (highlightFocus) {
            int focusItem = 0;
            // menuType picks which static focus index in TVLivePlayer applies: 0 main, 1 class, 2
            // channel, 3 source. Any other value leaves focusItem at 0, so the first row gets
            // highlighted.
            switch (menuType) {
                case 0:
                    focusItem = TVLivePlayer.MAIN_FOUCS;
                    break;
                case 1:
                    focusItem = TVLivePlayer.CLASS_FOUCS;
                    break;
                case 2:
                    focusItem = TVLivePlayer.CHANNEL_FOUCS;
                    break;
                case 3:
                    focusItem = TVLivePlayer.SOURCE_FOUCS;
                    break;
            }
            // The static field is read on every getView, so the highlight moves only when the list
            // redraws, for example after notifyDataSetChanged.
            if (focusItem == position) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.text_focus));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        return view;
    }

}
