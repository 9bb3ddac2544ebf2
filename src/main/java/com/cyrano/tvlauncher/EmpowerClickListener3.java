/*
 * Click listener that, like EmpowerActionClickListener2, forwards any click to
 * EmpowerActivity.handleActionClick without looking at the view.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class EmpowerClickListener3
    implements android.view.View.OnClickListener
{
    final EmpowerActivity activity;

    EmpowerClickListener3(EmpowerActivity empoweractivity)
    {
        activity = empoweractivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.handleActionClick();
    }
}
