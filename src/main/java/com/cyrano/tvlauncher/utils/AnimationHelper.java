/*
 * Builds scale animations about the view's centre from the values last passed to configure. Before
 * configure, every scale is 1 and the duration is 0, so the animation changes nothing;
 * setFillAfter keeps the end scale once it finishes.
 */
package com.cyrano.tvlauncher.utils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** A scale animation around the view's centre. */
public class AnimationHelper {

	private float fromX = 1.0f, toX = 1.0f, fromY = 1.0f, toY = 1.0f;

	private long duration;

	public void configure(float fromX, float toX, float fromY, float toY, long duration) {
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.duration = duration;
	}

	public Animation createAnimation() {
		ScaleAnimation anim = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		return anim;
	}
}
