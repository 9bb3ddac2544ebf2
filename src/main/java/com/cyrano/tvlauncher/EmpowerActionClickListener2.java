/*
 * Click listener that sends every click to EmpowerActivity.handleActionClick, whichever view the
 * click came from.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class EmpowerActionClickListener2
    implements android.view.View.OnClickListener
{
    final EmpowerActivity activity;

    EmpowerActionClickListener2(EmpowerActivity empoweractivity)
    {
        activity = empoweractivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.handleActionClick();
    }
}
