/*
 * Adds a pull-down header and a load-more footer to a SwipeMenuListView from the swipemenulistview
 * library, hiding each with a negative top padding equal to its measured height. Touch moves that
 * are more vertical than horizontal, made at the top of the list, drag the header and step
 * currentState from pull to release. Lifting the finger while armed enters the refreshing state,
 * calls pullDownRefresh and posts a delayed message. Reaching the last row while scrolling shows
 * the footer, calls loadMore and also posts a delayed message. The handler's finish call hides
 * both views and clears the refreshing state and the isload flag.
 */
package com.renvovia.solor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.solor.R;
import com.renvovia.solor.tool.ConstantNum;

import java.text.SimpleDateFormat;

/** 下拉刷新自定义ListView */
@SuppressLint("HandlerLeak")
@SuppressWarnings({ "ClickableViewAccessibility" })
public class SwepRefreshListView extends SwipeMenuListView implements AbsListView.OnScrollListener {

	// Both stay -1 until a touch sets them; a move without a recorded down uses its own
	// coordinates, giving a zero offset.
	private int downY = -1;
	// X of the last ACTION_DOWN; it is used only to tell horizontal swipes from vertical pulls.
	private int downX = -1;
	// Set on each vertical move and in onScroll; the header only moves while position 0 is on
	// screen.
	private int mfirstVisibleItem = -1;

	/**
	 * 当前的状态
	 * 
	 * PULL_REFRESH正常的状态
	 * 
	 * RELEASE_REFRESH下拉刷新的状态
	 * 
	 * IS_REFRESHING正在刷新的状态
	 * */
	private int currentState = PULL_REFRESH;
	// The refresh codes of ConstantNum, unlike the sibling list's 0..2; they are only compared with
	// each other.
	private static final int PULL_REFRESH = ConstantNum.PULL_REFRESH;
	private static final int RELEASE_REFRESH = ConstantNum.RELEASE_REFRESH;
	private static final int IS_REFRESHING = ConstantNum.IS_REFRESHING;

	/** 下拉刷新头布局的布局控件 */
	private TextView refresh_header_text;
	private TextView refresh_header_time;
	private ImageView refresh_header_imageview;
	private ProgressBar refresh_header_progressbar;
	private LinearLayout refresh_header_view;

	/** listView下面加载更多的布局 */
	protected LinearLayout refresh_footer_root;

	/** 定义两个向下和向上的动作 */
	private RotateAnimation rotateAnimationUp;
	private RotateAnimation rotateAnimationDown;

	/** 头部的高度 下拉刷新最顶部的view */
	private int headerHeight;

	/** 脚布局的高度 */
	private int footerHeight;

	// May be null; the refresh and load still show their views and finish after the delay, but no
	// callback runs.
	protected OnRefreshListener onRefreshListener;

	// The scroll listener is set last because onScroll pads refresh_footer_root, which initFooter
	// creates.
	public SwepRefreshListView(Context context) {
		super(context);
		initHeader();
		initFooter();
		this.setOnScrollListener(this);
	}

	public SwepRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader();
		initFooter();
		this.setOnScrollListener(this);
	}

	/** 初始化下拉刷新的头布局 */
	@SuppressLint("ClickableViewAccessibility")
	private void initHeader() {
		View refresh_header = View.inflate(getContext(), R.layout.layout_listview_refresh_header, null);
		refresh_header_view = (LinearLayout) refresh_header.findViewById(R.id.refresh_header_view);
		refresh_header_progressbar = (ProgressBar) refresh_header.findViewById(R.id.refresh_header_progressbar);
		refresh_header_imageview = (ImageView) refresh_header.findViewById(R.id.refresh_header_imageview);
		refresh_header_text = (TextView) refresh_header.findViewById(R.id.refresh_header_text);
		refresh_header_time = (TextView) refresh_header.findViewById(R.id.refresh_header_time);

		// UNSPECIFIED measure specs give the natural height, and a top padding of minus that
		// height keeps the header out of view. Unlike the plain list, the header is always added
		// here.
		refresh_header_view.measure(0, 0);
		headerHeight = refresh_header_view.getMeasuredHeight();
		refresh_header_view.setPadding(0, -headerHeight, 0, 0);
		this.addHeaderView(refresh_header);
		initAnimation();
	}

	/** 初始化脚部 */
	private void initFooter() {
		View refresh_footer = View.inflate(getContext(), R.layout.layout_listview_refresh_footer, null);
		// 脚布局
		refresh_footer_root = (LinearLayout) refresh_footer.findViewById(R.id.refresh_footer_root);

		// Hidden the same way as the header; onScroll sets the padding to 0 to show the footer
		// during a load.
		refresh_footer_root.measure(0, 0);
		footerHeight = refresh_footer_root.getMeasuredHeight();
		refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
		this.addFooterView(refresh_footer);
	}

	/** 初始化动画 */
	private void initAnimation() {
		// Up turns the arrow from 0 to -180 degrees about its centre and down from -180 to -360;
		// fillAfter holds each end angle between calls.
		rotateAnimationUp = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimationUp.setDuration(500);
		rotateAnimationUp.setFillAfter(true);

		rotateAnimationDown = new RotateAnimation(-180.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimationDown.setDuration(500);
		rotateAnimationDown.setFillAfter(true);

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = (int) ev.getY();
			downX = (int) ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY == -1) {
				downY = (int) ev.getY();
			}
			if (downX == -1) {
				downX = (int) ev.getX();
			}
			int currentMoveY = (int) ev.getY();
			int currentMoveX = (int) ev.getX();
			int offsetY = currentMoveY - downY;
			// A mostly horizontal move, for example dx 80 against dy 30, goes straight to
			// SwipeMenuListView for its swipe handling and skips the pull logic.
			if (Math.abs(currentMoveX - downX) > Math.abs(offsetY))// 横向
			{
				return super.onTouchEvent(ev);
			}
			mfirstVisibleItem = this.getFirstVisiblePosition();
			// The header stays put for the first 50 px and then jumps, because the offset is not
			// reduced by 50: with headerHeight 60, a 51 px drag gives paddingTop -9. The drag is
			// capped at twice the header height, so paddingTop is at most 60.
			if (offsetY > 50 && mfirstVisibleItem == 0) {
				int paddingTop;
				if (offsetY > 2 * headerHeight) {
					paddingTop = (-headerHeight) + 2 * headerHeight;
				} else {
					paddingTop = (-headerHeight) + offsetY;
				}

				refresh_header_view.setPadding(0, paddingTop, 0, 0);
				// A positive paddingTop arms a refresh, a negative one disarms it, and zero keeps
				// the state; returning true consumes the move so the list does not scroll.
				if (paddingTop > -headerHeight && mfirstVisibleItem == 0) {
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
					return true;
				}

			}
			break;
		case MotionEvent.ACTION_UP:
			// An armed release pins the header open, notifies the listener and posts finish for
			// 2000 ms later. An unarmed release hides the header; a release during a refresh
			// leaves it as it is.
			if (currentState == RELEASE_REFRESH) {
				currentState = IS_REFRESHING;
				refresh_header_view.setPadding(0, 0, 0, 0);
				setCurrentOption();
				if (onRefreshListener != null) {
					onRefreshListener.pullDownRefresh();
				}
				if (handler != null) {
					handler.sendEmptyMessageDelayed(0, 2000);
				}
			} else if (currentState == PULL_REFRESH) {
				refresh_header_view.setPadding(0, -headerHeight, 0, 0);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** 请求完成之后 刷新listview */
	protected Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			finish();// 刷新完成
		};
	};

	/** 刷新ListView完毕 */
	public void finish() {
		// Changes only a running refresh or an active load; with neither pending, the call has no
		// effect.
		if (currentState == IS_REFRESHING) {
			currentState = PULL_REFRESH;
			refresh_header_progressbar.setVisibility(View.INVISIBLE);
			refresh_header_imageview.setVisibility(View.VISIBLE);
			refresh_header_text.setText("下拉刷新");
			refresh_header_view.setPadding(0, -headerHeight, 0, 0);
		}
		if (isload) {
			refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
			isload = false;
		}
	}

	/** 当 设置当前状态 */
	private void setCurrentOption() {
		// Sets the label and arrow for the state already stored; refreshing hides the arrow with
		// GONE and shows the progress bar, and finish reverses both.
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
		default:
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	private String getTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}

	// True while the footer is shown for a load; it stops onScroll from calling loadMore again
	// until finish clears it.
	protected boolean isload = false;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The header and footer count as items; when every row fits on screen, the footer is
		// hidden and isload is cleared.
		if (visibleItemCount == totalItemCount) {
			refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
			isload = false;
		} else if ((firstVisibleItem + visibleItemCount >= totalItemCount) && isload == false) {
			refresh_footer_root.setPadding(0, 0, 0, 0);
			isload = true;
			if (onRefreshListener != null) {
				onRefreshListener.loadMore();
			}
			handler.sendEmptyMessageDelayed(0, 2000);
		}
		mfirstVisibleItem = firstVisibleItem;
	}

	// Callbacks for an armed release and for reaching the list end, called from onTouchEvent and
	// onScroll.
	public interface OnRefreshListener {

		/** 下拉刷新 */
		public void pullDownRefresh();

		/** 上拉加载更多 */
		public void loadMore();
	}

	public void setOnRefreshListener(SwepRefreshListView.OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

}
