/*
 * Wraps overridePendingTransition with fixed pairs of enter and exit animations. Each call must
 * follow startActivity or finish on the same Activity to affect that transition.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;

import com.daldevan.recruiter.R;

public class ActivityTransition {

	public static void fadeInDown(Activity activity){
		activity.overridePendingTransition(R.anim.alpha_in, R.anim.push_down);
	}
	public static void pushUpFadeOut( final Activity activity)
	{
		activity.overridePendingTransition(R.anim.push_up, R.anim.alpha_out);
	}

	/**
	 * This is the forward pair used after opening a screen, and slideBackward is its mirror for
	 * closing one.
	 */
	public static void slideForward( final  Activity activity)
	{
		activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
	}
	
	public static void slideBackward( final  Activity activity)
	{
		activity.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
	
	
	
}
