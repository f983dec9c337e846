// Working replacement for the SlidingMenu library: a menu behind the content, shown by sliding the content right.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds the behind view (the menu, on the left, behind-width wide) and the above view (the
 * content). While the menu shows, the content sits behind-width to the right with the shadow at its
 * left edge; a tap on the content or a left swipe closes the menu. With TOUCHMODE_FULLSCREEN a
 * right swipe anywhere on the content opens it.
 */
public class SlidingMenu extends ViewGroup {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final int touchSlop;
	private View behindView;
	private View contentView;
	private int behindWidth;
	private Drawable shadowDrawable;
	private int shadowWidth;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private boolean menuShowing;
	private float downX;
	private float downY;
	/** The current gesture has already opened or closed the menu. */
	private boolean gestureHandled;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setContent(View view) {
		if (contentView != null) {
			removeView(contentView);
		}
		contentView = view;
		addView(view);
	}

	public void setMenu(View view) {
		if (behindView != null) {
			removeView(behindView);
		}
		behindView = view;
		// The menu is drawn first, under the content; hidden it takes no touches.
		addView(view, 0);
		view.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
	}

	public void setBehindWidthRes(int resId) {
		behindWidth = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	/** Only LEFT is laid out. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** Shows the menu when the content shows, else the content. */
	public void toggle() {
		menuShowing = !menuShowing;
		if (behindView != null) {
			behindView.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		if (behindView != null) {
			behindView.measure(MeasureSpec.makeMeasureSpec(behindWidth, MeasureSpec.EXACTLY), heightSpec);
		}
		if (contentView != null) {
			contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		if (behindView != null) {
			behindView.layout(0, 0, behindWidth, height);
		}
		if (contentView != null) {
			int left = contentLeft();
			contentView.layout(left, 0, left + (r - l), height);
		}
	}

	private int contentLeft() {
		return menuShowing ? behindWidth : 0;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (menuShowing && shadowDrawable != null) {
			int left = contentLeft();
			shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			gestureHandled = false;
			// While the menu shows, the content takes no touches of its own.
			return menuShowing && downX >= contentLeft();
		case MotionEvent.ACTION_MOVE:
			return isSlideSwipe(ev);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			gestureHandled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!gestureHandled && isSlideSwipe(ev)) {
				gestureHandled = true;
				toggle();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!gestureHandled && menuShowing && downX >= contentLeft()
					&& Math.abs(ev.getX() - downX) <= touchSlop) {
				toggle();
			}
			gestureHandled = false;
			break;
		}
		return true;
	}

	/** A mostly horizontal move: rightwards to open (full-screen touch mode), leftwards to close. */
	private boolean isSlideSwipe(MotionEvent ev) {
		float dx = ev.getX() - downX;
		if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
			return false;
		}
		return menuShowing ? dx < 0 : dx > 0 && touchModeAbove == TOUCHMODE_FULLSCREEN;
	}
}
