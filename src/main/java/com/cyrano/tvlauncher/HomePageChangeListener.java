/*
 * Keeps the home screen's tab bar in step with the ViewPager. When a page is selected, it checks
 * the matching radio button unless HomeActivity.disableSelection is set. It then moves focus to
 * the first item of that page's content and slides the indicator from activity.currentX to the
 * tab's x. Finally it stores the new x and HomeActivity.currentPage for the next change. Which
 * content sits on which page depends on the stored Topic preference.
 */
package com.cyrano.tvlauncher;

import android.support.v4.view.ViewPager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;

import com.cyrano.tvlauncher.utils.PrefUtil;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	HomePageChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		int child_count = activity.radioGroup.getChildCount();
		if(!HomeActivity.disableSelection){
			// Only pages that have a radio button get one checked.
			if(position < child_count ){
				((RadioButton)activity.radioGroup.getChildAt(position)).setChecked(true);
			}	
		}
	
		// Topic 0 gives two pages (left panel, topic images). Any other value gives three (left
		// panel, right panel icons, topic images), so page 1 targets different views in the two
		// layouts.
		int topic = PrefUtil.get(activity, "Topic", 0);
		if (0 == topic) {
			if (position == 0) {
				// Focus moves only when the tab view is not already selected and the target array
				// has been built.
				if (!activity.radioGroup.getChildAt(position).isSelected() && activity.leftPanel.leftItems != null){
					activity.leftPanel.leftItems[0].requestFocus();
				}
			} else if (position == 1){
				if (!activity.radioGroup.getChildAt(position).isSelected() && activity.topicViews.imageViews != null){
					activity.topicViews.imageViews[0].requestFocus();
				}
			}

		} else {
			if (position == 0) {
				if (!activity.radioGroup.getChildAt(position).isSelected() && activity.leftPanel.leftItems != null){
					activity.leftPanel.leftItems[0].requestFocus();
				}
			} else if (position == 1) {
				if (!activity.radioGroup.getChildAt(position).isSelected() && activity.rightPanel.iconViews != null){
					activity.rightPanel.iconViews[0].requestFocus();
				}
			} else if (position == 2) {
				if (!activity.radioGroup.getChildAt(position).isSelected() && activity.topicViews.imageViews != null){
					activity.topicViews.imageViews[0].requestFocus();
				}
			}
		}
	
		float toX = activity.radioGroup.getChildAt(position).getX();
		// A new AnimationSet and TranslateAnimation are stored on the activity on every change,
		// and moveIndicator sets them up before the indicator starts the set.
		activity.slideAnimation = new AnimationSet(true);
		activity.translateAnimation = new TranslateAnimation(
				activity.currentX, toX, 0, 0);
		activity.moveIndicator(
				activity.slideAnimation, activity.translateAnimation);
		activity.indicatorView
			.startAnimation(activity.slideAnimation);
		// Saving toX makes it the start point of the next slide; otherwise the next animation
		// would begin from the old tab's x.
		activity.currentX = toX;
		HomeActivity.currentPage = position;
	
	}

	final HomeActivity activity;
}
