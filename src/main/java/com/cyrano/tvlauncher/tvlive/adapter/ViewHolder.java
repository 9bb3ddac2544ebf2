/*
 * Holds the single TextView of one MenuItemAdapter row view.
 */
package com.cyrano.tvlauncher.tvlive.adapter;

import android.widget.TextView;

/**
 * The row views of MenuItemAdapter.
 */
class ViewHolder {
	TextView textView;
}
