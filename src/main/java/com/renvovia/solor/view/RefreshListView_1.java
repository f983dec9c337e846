/*
 * Adds pull-to-refresh to a ListView. An inflated header sits above the rows, hidden by a negative
 * top padding equal to its measured height, and onTouchEvent drives a three-state machine. Pulling
 * while the first row is visible reveals the header, and once it is fully shown the state becomes
 * RELEASE_REFRESH. Lifting then enters IS_REFRESHING, pins the header open and calls
 * pullDownRefresh. finish returns to PULL_REFRESH and hides the header, and the handler calls it 2
 * seconds after each refresh starts. setIsAddHeader after construction does not remove the header
 * but turns off the refresh transitions.
 */
package com.renvovia.solor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.tool.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" })
public class RefreshListView_1 extends ListView implements AbsListView.OnScrollListener {

	private LinearLayout refresh_header_view;
	private ProgressBar refresh_header_progressbar;
	private ImageView refresh_header_imageview;
	private TextView refresh_header_text;
	private RotateAnimation rotateAnimationUp;
	private RotateAnimation rotateAnimationDown;
	
	
	// 0.下拉刷新 1.释放刷新 2.正在刷新
	private int downY = -1;
	private int mfirstVisibleItem = -1;
	private int footerHeight;
	private static final int PULL_REFRESH = 0;
	private static final int RELEASE_REFRESH = 1;
	private static final int IS_REFRESHING = 2;
	private int currentState = PULL_REFRESH;
	protected OnRefreshListener onRefreshListener;
	private int headerHeight;
	protected LinearLayout refresh_footer_root;
	protected boolean isload = false;
	private TextView refresh_header_time;
	private boolean isAddHeader = true;
	// The list itself is shifted up by 11 dp while idle and restored to zero top padding while
	// refreshing.
	private int idleOffset;

	public RefreshListView_1(Context context) {
		super(context);
		initHeader();
		setOnScrollListener(this);
	}

	public RefreshListView_1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader();
		setOnScrollListener(this);
	}

	@SuppressLint("SimpleDateFormat")
	private String getTime() {
		return new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// The up animation turns the arrow from 0 to -180 degrees and the down one from -180 to -360.
	// Both keep their end pose, so alternating them flips the arrow back and forth without a jump.
	private void initAnimation() {
		rotateAnimationUp = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimationUp.setDuration(500L);
		rotateAnimationUp.setFillAfter(true);
		rotateAnimationDown = new RotateAnimation(-180.0f, -360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimationDown.setDuration(500L);
		rotateAnimationDown.setFillAfter(true);
	}

	private void initHeader() {
		View headerView = View.inflate(getContext(), R.layout.refresh_header,
				null);
		refresh_header_view = (LinearLayout) headerView
				.findViewById(R.id.refresh_header_view);
		refresh_header_progressbar = (ProgressBar) headerView
				.findViewById(R.id.refresh_header_progressbar);
		refresh_header_imageview = (ImageView) headerView
				.findViewById(R.id.refresh_header_imageview);
		refresh_header_text = (TextView) headerView
				.findViewById(R.id.refresh_header_text);
		refresh_header_time = (TextView) headerView
				.findViewById(R.id.refresh_header_time);
		// measure(0, 0) passes unspecified specs, so the header reports its natural height before
		// layout; headerHeight depends on this.
		refresh_header_view.measure(0, 0);
		idleOffset = DensityUtils.dip2px(getContext(), 11);
		headerHeight = refresh_header_view.getMeasuredHeight();
		// hide the header above the list until it is pulled down
		refresh_header_view.setPadding(0, -headerHeight, 0, 0);
		// The animations are created only together with the header. The touch code checks
		// isAddHeader before calling setCurrentOption.
		if (isAddHeader) {
			addHeaderView(headerView);
			initAnimation();
		}
		setPadding(0, -idleOffset, 0, 0);
	}

	// Updates the header text, arrow and progress bar to match currentState, so callers change
	// currentState before calling this.
	private void setCurrentOption() {
		switch (currentState) {
		case PULL_REFRESH:
			refresh_header_text.setText("下拉刷新");
			refresh_header_imageview.startAnimation(rotateAnimationDown);
			break;
		case RELEASE_REFRESH:
			refresh_header_text.setText("释放刷新");
			refresh_header_imageview.startAnimation(rotateAnimationUp);
			break;
		case IS_REFRESHING:
			refresh_header_text.setText("正在刷新");
			refresh_header_imageview.clearAnimation();
			refresh_header_imageview.setVisibility(View.GONE);
			refresh_header_progressbar.setVisibility(View.VISIBLE);
			refresh_header_time.setText(getTime());
			break;
		}
	}

	// Resets the header only while a refresh is in progress. A second call, such as the handler's
	// after the caller's own, therefore changes nothing.
	public void finish() {
		if (currentState == IS_REFRESHING) {
			currentState = PULL_REFRESH;
			refresh_header_progressbar.setVisibility(View.INVISIBLE);
			refresh_header_imageview.setVisibility(View.VISIBLE);
			refresh_header_text.setText("下拉刷新");
			refresh_header_view.setPadding(0, -headerHeight, 0, 0);
			setPadding(0, -idleOffset, 0, 0);
		}

		if (isload) {
			isload = false;
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		mfirstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downY = (int) ev.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (downY == -1) {
				downY = (int) ev.getY();
			}
			int moveY = (int) ev.getY();
			// With headerHeight 60, a 150 px pull is capped at 120, giving paddingTop 60 and
			// moving PULL_REFRESH to RELEASE_REFRESH. Easing back to a 40 px pull gives -20 and
			// returns to PULL_REFRESH.
			int diff = moveY - downY;
			mfirstVisibleItem = getFirstVisiblePosition();
			if (diff > 0 && mfirstVisibleItem == 0) {
				if (diff > headerHeight * 2) {
					diff = headerHeight * 2;
				}
				int paddingTop = -headerHeight + diff;
				refresh_header_view.setPadding(0, paddingTop, 0, 0);
				if (paddingTop > -headerHeight && mfirstVisibleItem == 0
						&& isAddHeader) {
					if (paddingTop > 0 && currentState == PULL_REFRESH) {
						currentState = RELEASE_REFRESH;
						setCurrentOption();
					}
					if (paddingTop < 0 && currentState == RELEASE_REFRESH) {
						currentState = PULL_REFRESH;
						setCurrentOption();
					}
					refresh_header_view.setPadding(0, paddingTop, 0, 0);
					refresh_header_time.setText(getTime());
					// Consuming the move keeps the list from scrolling while the header is being
					// pulled.
					return true;
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			// Lifting in RELEASE_REFRESH opens the header and list at full padding and starts the
			// refresh. Lifting in PULL_REFRESH snaps the header back out of view.
			if (currentState == RELEASE_REFRESH && isAddHeader) {
				currentState = IS_REFRESHING;
				refresh_header_view.setPadding(0, 0, 0, 0);
				setPadding(0, 0, 0, 0);
				setCurrentOption();
				if (onRefreshListener != null) {
					onRefreshListener.pullDownRefresh();
				}
				if (handler != null) {
					// Schedules finish after 2000 ms, whether or not the listener has finished its
					// work.
					handler.sendEmptyMessageDelayed(0, 2000);
				}
			} else if (currentState == PULL_REFRESH) {
				refresh_header_view.setPadding(0, -headerHeight, 0, 0);
				setPadding(0, -idleOffset, 0, 0);

			}
		}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setIsAddHeader(boolean isAddHeader) {
		this.isAddHeader = isAddHeader;
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public interface OnRefreshListener {
		public void pullDownRefresh();
	}

	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			finish();
		};
	};

}
