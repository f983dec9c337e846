/*
 * Provides an auto-rolling, looping image pager for the carousel. The adapter reports
 * Integer.MAX_VALUE pages and maps each page to an image by modulo, so swiping does not reach an
 * end. On each page change, the modulo index is stored in position and the matching dot is
 * highlighted. Rolling is a loop: each handler message posts runnableTask 5 seconds later, and the
 * task advances one page and sends the next message. Pressing stops the loop and releasing
 * restarts it, a near-stationary release opens ShufflingFigureActivity for the current advert, and
 * detaching removes pending callbacks.
 */
package com.renvovia.solor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.ShufflingFigureActivity;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.viewmodel.SettingAdvListViewModel.SettingAdvPartModel;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyTopParouselViewPager extends ViewPager {
	/**
	 * Index of the current image within imgUrls, set by onPageSelected and used to pick the advert
	 * on a tap.
	 */
	int position = 0;
	private List<SettingAdvPartModel> actUrls;
	List<String> imgUrls;
	BitmapUtils bitmapUtils;
	List<View> points;
	private Context context;
	private MyPagerAdapter myPagerAdapter;
	private boolean isFirst = true;
	private float downX;
	private int downX1;
	private int downY;
	private TextView top_news_title;
	private List<String> titleList;

	public MyTopParouselViewPager(Context context) {
		this(context, null);
	}

	public MyTopParouselViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		bitmapUtils = new BitmapUtils(getContext());
		setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				if (imgUrls != null) {
					position = page % imgUrls.size();
				} else {
					return;
				}

				int currentItem = page % imgUrls.size();
				// Dots are repainted only when there are at least two. For 3 images and page 1001,
				// currentItem is 1001 % 3 = 2, so the third dot is highlighted.
				if (points != null && points.size() > 1) {
					for (int i = 0; i < points.size(); i++) {
						if (i == currentItem) {
							points.get(i).setBackgroundResource(
									R.drawable.page_hit);
						} else {
							points.get(i).setBackgroundResource(R.drawable.page);
						}
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public void clearRoll() {
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			downX1 = (int) ev.getX();
			downY = (int) ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:

			int moveX = (int) ev.getX();
			int moveY = (int) ev.getY();
			int abs_x = Math.abs(moveX - downX1);
			int abs_y = Math.abs(moveY - downY);
			// let the parent take over mostly vertical drags
			if (abs_x < abs_y) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Shows the first title only when both arguments are non-null and the list is non-empty, then
	 * stores both regardless.
	 */
	public void initTitle(List<String> titleList, TextView top_news_title) {
		if (titleList != null) {
			if (top_news_title != null) {
				
				if (top_news_title != null && titleList != null
						&& titleList.size() > 0) {
					top_news_title.setText(titleList.get(0));
				}
			}
		}

		this.top_news_title = top_news_title;
		this.titleList = titleList;
	}

	/**
	 * One step of the roll loop: it advances one page, then sends a message so handleMessage
	 * schedules the next step.
	 */
	class RunnableTask implements Runnable {

		@Override
		public void run() {
			setCurrentItem(getCurrentItem() + 1);
			handler.obtainMessage().sendToTarget();
		}
	};

	RunnableTask runnableTask = new RunnableTask();

	@Override
	protected void onDetachedFromWindow() {
		clearRoll();
		super.onDetachedFromWindow();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handler.postDelayed(runnableTask, 5000);
		};
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			clearRoll();
			break;
		case MotionEvent.ACTION_MOVE:

			break;

		case MotionEvent.ACTION_UP:
			roll();
			float upX = ev.getX();
			if (Math.abs(upX - downX) < 10) {
				if (actUrls != null) {
					// 点击图片事件位置
					LogUtils.i("========点击图片le========" + getCurrentItem());
					SettingAdvPartModel advPartModel = actUrls.get(position);
					if (advPartModel != null) {
						Intent intent = new Intent(context,
								ShufflingFigureActivity.class);
						intent.putExtra("imgUrl", advPartModel.ImageUrl);
						intent.putExtra("title", advPartModel.AdvName);
						intent.putExtra("note", advPartModel.Note);
						context.startActivity(intent);
					}
				}

			}
			break;
		case MotionEvent.ACTION_CANCEL:
			roll();
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Clears any pending step before sending a new message, so repeated calls leave one loop
	 * running instead of several.
	 */
	public void roll() {
		clearRoll();
		handler.sendEmptyMessage(0);
	}

	public void setActUrls(List<SettingAdvPartModel> actUrls) {
		this.actUrls = actUrls;
	}

	public void setImgList(List<String> imgUrls) {
		this.imgUrls = imgUrls;

	}

	public void setPoints(List<View> points) {
		this.points = points;

	}

	/**
	 * Does nothing without images. The adapter is created once, and later calls only notify it of
	 * changes.
	 */
	public void startRoll() {
		if (imgUrls != null && imgUrls.size() > 0) {
			if (myPagerAdapter == null) {
				myPagerAdapter = new MyPagerAdapter();
				setAdapter(myPagerAdapter);

			} else {
				myPagerAdapter.notifyDataSetChanged();
			}
			// For 3 images and current item 0, the jump goes to 1000 - 1 + 0 = 999, and 999 % 3 =
			// 0 is the first image. isFirst limits this jump to the first call.
			if (isFirst) {
				// start near the middle of the endless range, aligned to the first image
				setCurrentItem(1000 - 1000 % imgUrls.size()
						+ getCurrentItem() % imgUrls.size());
				isFirst = false;
				
			}
			roll();
		}
	}

	class MyPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {

			// Reports one page when there are no images; otherwise the count is effectively
			// endless, and the modulo in instantiateItem repeats the images.
			return imgUrls == null || imgUrls.size() == 0 ? 1
					: Integer.MAX_VALUE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if (imgUrls != null) {
				// Each page is a new center-cropped ImageView loaded through BitmapUtils from the
				// URL at position modulo the list size.
				int current = position % imgUrls.size();

				bitmapUtils.display(imageView, imgUrls.get(current));
			}
			container.addView(imageView);
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

}
