/*
 * Key listener for a left/right option selector on OtherActivity: D-pad left and right step
 * optionText through valueArray with wrap-around. The arrow images switch to the pressed look on
 * key down and back on key up. It always returns false, so the key event is never consumed.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

class OtherKeyListener2
    implements android.view.View.OnKeyListener
{
    final OtherActivity activity;

    OtherKeyListener2(OtherActivity otheractivity)
    {
        activity = otheractivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        String value = activity.optionText.getText().toString();
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            {
                // This finds the index of the value shown, e.g. with A,B,C and C shown, j is 2 and
                // left gives B, while from A it wraps to C.
                int j = 0;
                // The loop has no break, so with duplicate values the last match wins; if the text
                // matches nothing, j stays 0 and left shows the last value.
                for(int k = 0; k < activity.valueArray.length; k++)
                {
                    if(value != null && value.equals(activity.valueArray[k]))
                        j = k;
                }
                // 左键循环切换到上一个
                if(j == 0)
                    activity.optionText.setText(activity.valueArray[activity.valueArray.length - 1]);
                else
                    activity.optionText.setText(activity.valueArray[j - 1]);
                // The _f image marks the arrow as pressed until ACTION_UP restores the _n image.
                activity.leftArrow.setImageResource(R.drawable.select_left_arrows_f);
            } else
            if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            {
                // This is the same search as for left; an unmatched text leaves j at 0, so right
                // then shows valueArray[1], and from the last value it wraps to valueArray[0].
                int j = 0;
                int k = 0;
                while(k < activity.valueArray.length) 
                {
                    if(value != null && value.equals(activity.valueArray[k]))
                        j = k;
                    k++;
                }
                // 右键循环切换到下一个
                if(j == activity.valueArray.length - 1)
                    activity.optionText.setText(activity.valueArray[0]);
                else
                    activity.optionText.setText(activity.valueArray[j + 1]);
                activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
            }
        } else
        if(keyevent.getAction() == KeyEvent.ACTION_UP)
        {
            switch(keyCode)
            {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                activity.leftArrow.setImageResource(R.drawable.select_left_arrows_n);
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                activity.rightArrow.setImageResource(R.drawable.select_right_arrows_n);
                break;
            }
            // Returning false leaves the event unconsumed, so the view's default key handling
            // still runs.
            return false;
        }
        return false;
    }
}
