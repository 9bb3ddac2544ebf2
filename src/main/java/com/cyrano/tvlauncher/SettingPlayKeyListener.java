/*
 * Key listener for SettingPlayActivity's option picker. Left and right D-pad presses cycle
 * optionValueView through optionValues with wrap-around at both ends. The arrow images show their
 * pressed drawable on key down and return to normal on key up. Returning false always lets focus
 * movement and other handlers still see the key.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

class SettingPlayKeyListener implements View.OnKeyListener{
	final SettingPlayActivity activity;
	SettingPlayKeyListener(SettingPlayActivity settingPlayActivity) {
		activity = settingPlayActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
    {
    	String selector = (String)activity.optionValueView.getText();
    	if(event.getAction() == KeyEvent.ACTION_DOWN)
        {
    		switch(keyCode)
            {
	    	    case KeyEvent.KEYCODE_DPAD_RIGHT:
	    	    	// Finds the shown value's index. The loop has no break, so with duplicates the
	    	    	// last match wins; an unmatched value stays at 0.
	    	    	int selected = 0;
	            	int l = activity.optionValues.length;
	            	for(int i = 0; i < l; i++)
	            	{
	            		if(selector != null && selector.equals(activity.optionValues[i]))
	            			selected = i;
	            	}
	            	// A right press on the last entry wraps to the first; for {"Auto","On","Off"},
	            	// "Off" goes to "Auto".
	            	if(selected == l-1)
	            		activity.optionValueView.setText(activity.optionValues[0]);
	            	else
	            		activity.optionValueView.setText(activity.optionValues[selected + 1]);
	    	    	activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
	    	    	break;
	    	    case KeyEvent.KEYCODE_DPAD_LEFT:
	    	    	// Reuses selected and l from the right-press case, since switch cases share
	    	    	// one scope, so both are reset here.
	    	    	selected = 0;
	            	l = activity.optionValues.length;
	            	for(int i = 0; i < l; i++)
	            	{
	            		if(selector != null && selector.equals(activity.optionValues[i]))
	            			selected = i;
	            	}
	            	// A left press on the first entry, or on an unmatched value, wraps to the last
	            	// entry.
	            	if(selected == 0)
	            		activity.optionValueView.setText(activity.optionValues[l-1]);
	            	else 
	            		activity.optionValueView.setText(activity.optionValues[selected - 1]);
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
