/*
 * Stand-in for the sliding-menu library, which no registry serves: a small working replacement
 * with only the members that the app's screens call. attachToActivity wraps the activity's content
 * in this view, setMenu inflates the drawer into it (so the activity's findViewById finds the
 * drawer's rows), and toggle() shows and hides the drawer, behindWidth wide, on the mode's side,
 * with the shadow drawable on its left edge. It neither slides nor follows touches.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	// The shadow, then the drawer
	private final LinearLayout behind;
	private final View shadow;
	private int behindWidth = LayoutParams.WRAP_CONTENT;

	public SlidingMenu(Activity activity) {
		super(activity);
		behind = new LinearLayout(activity);
		behind.setVisibility(GONE);
		shadow = new View(activity);
		behind.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		addView(behind, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		((LayoutParams) behind.getLayoutParams()).gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
	}

	/** Touches are not followed here: the drawer opens and closes through toggle(). */
	public void setTouchModeAbove(int mode) {
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setShadowWidth(int width) {
		shadow.getLayoutParams().width = width;
	}

	/** The drawer does not slide here, so there is nothing to fade. */
	public void setFadeDegree(float degree) {
	}

	/**
	 * slideStyle is ignored and the content view is always wrapped; the library wraps the whole
	 * window for SLIDING_WINDOW.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			addView(child, getChildCount() - 1);
		}
		content.addView(this);
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
	}

	public void setMenu(int res) {
		behind.addView(inflate(getContext(), res, null),
				new LinearLayout.LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
	}

	public void toggle() {
		behind.setVisibility(behind.getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
