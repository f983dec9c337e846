/*
 * Extends ListView with a pull-down header and a load-more footer, each hidden by a negative top
 * padding equal to its measured height. Touch moves at the top of the list drag the header and
 * step currentState from pull to release. Lifting the finger while armed enters the refreshing
 * state and calls pullDownRefresh. Reaching the last row while scrolling shows the footer and
 * calls loadMore. Both paths post a delayed message to the shared handler, whose finish call hides
 * both views again and clears the refreshing state and the isload flag.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;

import java.text.SimpleDateFormat;

/** 下拉刷新自定义ListView */
@SuppressLint("HandlerLeak")
@SuppressWarnings({ "ClickableViewAccessibility" })
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	// Y of the last ACTION_DOWN, or -1 when none was recorded; a move then takes its own Y as the
	// start, which gives a zero offset.
	private int downY = -1;
	// Set from getFirstVisiblePosition on each move and from onScroll; the header is only dragged
	// while position 0 is on screen.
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
	// State codes for currentState; they are only compared with each other and switched on in
	// setCurrentOption.
	private static final int PULL_REFRESH = 0;
	private static final int RELEASE_REFRESH = 1;
	private static final int IS_REFRESHING = 2;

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

	// May be null; a release then still shows the refreshing state, and reaching the end shows a
	// RenvoViaApplication message instead of calling loadMore.
	protected OnRefreshListener onRefreshListener;

	// The scroll listener is set last because onScroll pads refresh_footer_root, which must
	// already exist when onScroll runs.
	public RefreshListView(Context context) {
		super(context);
		initHeader();
		initFooter();
		this.setOnScrollListener(this);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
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

		// measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural height; a top
		// padding of minus that height keeps the header out of view until it is pulled.
		refresh_header_view.measure(0, 0);
		headerHeight = refresh_header_view.getMeasuredHeight();
		refresh_header_view.setPadding(0, -headerHeight, 0, 0);
		// Always true here, because the field initializer has run and setIsAddHeader cannot be
		// called yet; the rotate animations are built only for an added header.
		if (isAddHeader) {
			this.addHeaderView(refresh_header);
			initAnimation();
		}
	}

	/** 初始化脚部 */
	private void initFooter() {
		View refresh_footer = View.inflate(getContext(), R.layout.layout_listview_refresh_footer, null);
		// 脚布局
		refresh_footer_root = (LinearLayout) refresh_footer.findViewById(R.id.refresh_footer_root);

		// Same hiding method as the header; onScroll sets the padding to 0 to reveal the footer
		// while a load runs.
		refresh_footer_root.measure(0, 0);
		footerHeight = refresh_footer_root.getMeasuredHeight();
		refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
		this.addFooterView(refresh_footer);
	}

	/** 初始化动画 */
	private void initAnimation() {
		// Up turns the arrow from 0 to -180 degrees about its centre, and down goes on from -180
		// to -360, so the two chain into a full turn; fillAfter keeps each end angle between
		// calls.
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
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY == -1) {
				downY = (int) ev.getY();
			}
			int currentMoveY = (int) ev.getY();
			int offsetPadding = currentMoveY - downY;
			mfirstVisibleItem = this.getFirstVisiblePosition();
			if (offsetPadding > 0 && mfirstVisibleItem == 0) {
				int paddingTop;
				// Caps the drag at twice the header height, so paddingTop is at most headerHeight;
				// with headerHeight 60, a 200 px drag gives 60, a 90 px drag gives 30 and a 40 px
				// drag gives -20.
				if (offsetPadding > 2 * headerHeight) {
					paddingTop = (-headerHeight) + 2 * headerHeight;
				} else {
					paddingTop = (-headerHeight) + offsetPadding;
				}

				refresh_header_view.setPadding(0, paddingTop, 0, 0);
				// A paddingTop above 0 shows the whole header and arms a refresh; dropping below 0
				// disarms it, and exactly 0 keeps the state. Returning true consumes the move, so
				// the list does not scroll while the header is dragged.
				if (paddingTop > -headerHeight && mfirstVisibleItem == 0 && isAddHeader) {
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
			// An armed release pins the header fully open and starts the refresh; finish runs 2000
			// ms later through the handler whether or not a listener is set. An unarmed release
			// hides the header again; a release during a refresh changes nothing.
			if (currentState == RELEASE_REFRESH && isAddHeader) {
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
		// Acts only on a running refresh or an active load, so a call with neither pending changes
		// nothing.
		if (currentState == IS_REFRESHING) {
			currentState = PULL_REFRESH;
			refresh_header_progressbar.setVisibility(View.INVISIBLE);
			// Shows the arrow again that setCurrentOption hid with GONE while refreshing.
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
		// Updates the label and arrow for a state the caller has already stored in currentState.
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
		// Current local time for the header's time label, formatted by a new formatter on each
		// call.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}

	// True while the footer is shown for a load; it blocks further loadMore calls until finish
	// runs or the whole list fits on screen.
	protected boolean isload = false;

	private boolean isAddHeader = true;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The header and footer count as items, so this holds when every row fits on screen; the
		// footer is then hidden and loading is reset.
		if (visibleItemCount == totalItemCount) {
			refresh_footer_root.setPadding(0, -footerHeight, 0, 0);
			isload = false;
		} else if ((firstVisibleItem + visibleItemCount >= totalItemCount) && isload == false) {
			refresh_footer_root.setPadding(0, 0, 0, 0);
			isload = true;
			if (onRefreshListener != null) {
				onRefreshListener.loadMore();
			} else {
				RenvoViaApplication.showMessage("没有更多数据了");
			}
			handler.sendEmptyMessageDelayed(0, 2000);
		}
		mfirstVisibleItem = firstVisibleItem;
	}

	/** 是否添加header */
	public void setIsAddHeader(boolean isAddHeader) {
		// Read only by the touch handling; the constructor has already added the header and built
		// the animations.
		this.isAddHeader = isAddHeader;
	}

	// Callbacks for an armed release (pullDownRefresh) and for reaching the list end (loadMore),
	// called from the touch and scroll paths.
	public interface OnRefreshListener {

		/** 下拉刷新 */
		public void pullDownRefresh();

		/** 上拉加载更多 */
		public void loadMore();
	}

	public void setOnRefreshListener(RefreshListView.OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

}
