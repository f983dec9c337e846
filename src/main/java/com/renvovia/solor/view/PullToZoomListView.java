package com.renvovia.solor.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * 下拉放大头部图片的ListView: the first header is a container holding a background image (callers
 * add their own views on top of it). Pulling down at the top of the list makes the header taller,
 * so the image zooms; on release it goes back to its height.
 */
public class PullToZoomListView extends ListView {

	private FrameLayout headerContainer;
	private ImageView headerImage;
	private int mHeaderHeight;
	/**
	 * -1 means no finger position has been recorded yet.
	 */
	private float lastY = -1;

	public PullToZoomListView(Context context) {
		this(context, null);
	}

	public PullToZoomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerContainer = new FrameLayout(context);
		headerImage = new ImageView(context);
		headerContainer.addView(headerImage, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public ImageView getHeaderView() {
		return headerImage;
	}

	public ViewGroup getHeaderContainer() {
		return headerContainer;
	}

	/**
	 * Adds the header container as the list's first header.
	 */
	public void setHeaderView() {
		addHeaderView(headerContainer);
	}

	/**
	 * Must be called with a positive height before zooming works; while it is 0, the header never
	 * resizes.
	 */
	public void setmHeaderHeight(int height) {
		mHeaderHeight = height;
		setContainerHeight(height);
	}

	private void setContainerHeight(int height) {
		// AbsListView.LayoutParams are needed because the container is a list header.
		headerContainer.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move event can arrive without a down event reaching this view, so it starts from
			// here.
			if (lastY == -1) {
				lastY = event.getY();
			}
			float dy = event.getY() - lastY;
			lastY = event.getY();
			int height = headerContainer.getHeight();
			// Only while the whole header shows: pulling down grows it, pushing up shrinks it back.
			if (mHeaderHeight > 0 && getFirstVisiblePosition() == 0 && headerContainer.getTop() == 0
					&& (dy > 0 || height > mHeaderHeight)) {
				// The header grows by half the finger's travel: a 40 px drag adds 20 px. It never
				// shrinks below its resting height.
				setContainerHeight(Math.max(mHeaderHeight, (int) (height + dy / 2)));
				// Consuming the event keeps the list from scrolling while the header resizes.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (mHeaderHeight > 0 && headerContainer.getHeight() > mHeaderHeight) {
				// On release, the header animates back to its resting height over 200 ms.
				ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getHeight(), mHeaderHeight);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						setContainerHeight((Integer) animation.getAnimatedValue());
					}
				});
				animator.setDuration(200).start();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
}
