/*
 * Key listener for a cycling option picker in OtherActivity. Left and right D-pad presses step
 * optionText through valueArray with wrap-around. The arrow images switch to their pressed
 * drawable on key down and back on key up. Returning false always leaves the event to other
 * handlers, such as focus movement.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

class OtherKeyListener implements View.OnKeyListener{

	final OtherActivity activity;
	OtherKeyListener(OtherActivity otherActivity) {
		activity = otherActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
    {
    	String value = activity.optionText.getText().toString();
    	if(event.getAction() == KeyEvent.ACTION_DOWN)
        {
    		switch(keyCode)
            {
	    	    case KeyEvent.KEYCODE_DPAD_RIGHT:
	    	    	// Locates the shown text in valueArray. With duplicates the last match wins,
	    	    	// and unmatched text leaves selected at 0. For {"A","B","C"}, showing "X"
	    	    	// makes a right press show "B".
	    	    	int selected = 0;
	            	int l = activity.valueArray.length;
	            	for(int i = 0; i < l; i++)
	            	{
	            		if(value != null && value.equals(activity.valueArray[i]))
	            			selected = i;
	            	}
	            	// Wraps from the last entry to the first, e.g. "C" back to "A".
	            	if(selected == l-1)
	            		activity.optionText.setText(activity.valueArray[0]);
	            	else 
	            		activity.optionText.setText(activity.valueArray[selected + 1]);
	            	activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
	    	    	break;
	    	    case KeyEvent.KEYCODE_DPAD_LEFT:
	    	    	int selected1 = 0;
	            	int l1 = activity.valueArray.length;
	            	for(int i = 0; i < l1; i++)
	            	{
	            		if(value != null && value.equals(activity.valueArray[i]))
	            			selected1 = i;
	            	}
	            	// Wraps from the first entry to the last. Unmatched text also counts as index
	            	// 0, so it jumps to the last entry.
	            	if(selected1 == 0)
	            		activity.optionText.setText(activity.valueArray[l1-1]);
	            	else 
	            		activity.optionText.setText(activity.valueArray[selected1 - 1]);
	            	activity.leftArrow.setImageResource(R.drawable.select_left_arrows_f);
	    	    	break;
    		}
    	}
    	else if(event.getAction() == KeyEvent.ACTION_UP)
    	{
    		switch(keyCode)
	        {
		    	case KeyEvent.KEYCODE_DPAD_RIGHT:
		    		activity.rightArrow.setImageResource(R.drawable.select_right_arrows_n);
		    		break;
		    	case KeyEvent.KEYCODE_DPAD_LEFT:
		    		activity.leftArrow.setImageResource(R.drawable.select_left_arrows_n);
		    		break;
    		}
    	}
		return false;
	}
}
