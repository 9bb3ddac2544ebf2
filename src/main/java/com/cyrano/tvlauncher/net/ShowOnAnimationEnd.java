/*
 * Animation listener that makes one of a SettingsFragment's background images visible when its
 * animation ends; index selects the entry in bgImages.
 */
package com.cyrano.tvlauncher.net;

import android.view.View;
import android.view.animation.Animation;

    class ShowOnAnimationEnd implements Animation.AnimationListener  {
        final SettingsFragment controller;
        final int index;

        ShowOnAnimationEnd(SettingsFragment controller, int index) {
            this.controller = controller;
            this.index = index;
        }


        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // An index outside bgImages throws ArrayIndexOutOfBoundsException. Start and repeat
            // callbacks do nothing.
            controller.bgImages[index].setVisibility(View.VISIBLE);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
