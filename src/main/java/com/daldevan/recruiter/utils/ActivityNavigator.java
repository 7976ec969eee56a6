/*
 * Static helpers that start activities from a given Activity, most of them followed by
 * ActivityTransition's forward slide, plus a login gate, a way back to HomeActivity on a chosen
 * tab, and an image preview launcher. No state is kept, and each call builds a fresh Intent from
 * the caller's Activity. checkLogin reads the isLogin flag through SharedPrefs and, when it is
 * false, routes to LoginActivity through startActivity. finishWithAnimation pairs finish with the
 * backward slide, so screens opened here leave in the opposite direction.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.login.activity.LoginActivity;

import java.util.List;

public class ActivityNavigator {
	/**
	 * The transition override comes after startActivity because overridePendingTransition applies
	 * to the transition just requested. Unlike the other launchers, this one has no try/catch, so
	 * a failure reaches the caller.
	 */
	public static void startActivityWithBundle(Activity activity,
			Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(activity, cls);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		ActivityTransition.slideForward(activity);
	}


	/**
	 * Returns true only when the stored isLogin flag is true. Otherwise it shows a confirm dialog
	 * whose confirm button opens LoginActivity, and it returns false at once without waiting for
	 * the user.
	 */
	public static boolean checkLogin(Activity activity) {

		if (!SharedPrefs.getBoolean("isLogin", false)) {
			PopupUtils.createConfirmDialog(activity, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(activity, LoginActivity.class);
				}
			}, activity.getString(R.string.not_signed), "", activity.getString(R.string.login),activity.getString(R.string.cancel));
			return false;
		}
		return true;
	}

	public static void startActivityForResultWithBundle(Activity activity,
			Class<?> cls, Bundle bundle, int requestCode) {
		try {
			Intent intent = new Intent(activity, cls);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, requestCode);
			ActivityTransition.slideForward(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startActivityForResult(Activity activity, Class<?> cls,
			int requestCode) {
		try {
			Intent intent = new Intent(activity, cls);
			activity.startActivityForResult(intent, requestCode);
			ActivityTransition.slideForward(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startActivity(Activity activity, Class<?> cls) {
		try {
			Intent intent = new Intent(activity, cls);
			activity.startActivity(intent);
			ActivityTransition.slideForward(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void finishWithAnimation(Activity activity) {
		activity.finish();
		ActivityTransition.slideBackward(activity);
	}



	/**
	 * The tab number travels as the int extra "tab". SINGLE_TOP with CLEAR_TOP closes the
	 * activities above an existing HomeActivity in the task and hands it the intent through
	 * onNewIntent instead of recreating it. No transition override follows this launch.
	 */
	public static void startHomeTab(Activity activity, int tab) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("tab", tab);
		intent.putExtras(bundle);
		intent.setClass(activity, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);

	}
	/**
	 * Adds a second int extra, "child", beside "tab" for the receiving HomeActivity.
	 */
	public static void startHomeTabChild(Activity activity, int tab,int child) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("tab", tab);
		bundle.putInt("child",child);
		intent.putExtras(bundle);
		intent.setClass(activity, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
	/**
	 * thisNum is the index in imageList that is shown first. The download button is hidden and the
	 * zoom transition lasts 500 ms.
	 */
	public static void previewImages(Activity activity, int thisNum,List<cc.shinichi.library.bean.ImageInfo> imageList) {
		cc.shinichi.library.ImagePreview.getInstance().setContext(activity)
				.setIndex(thisNum)
				.setImageInfoList(imageList)
				.setShowDownButton(false)
				.setZoomTransitionDuration(500)
				.start();
	}
}
