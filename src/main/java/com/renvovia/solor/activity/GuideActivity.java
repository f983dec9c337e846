/*
 * Shows a three-page swipeable introduction made of fixed images. onCreate builds one ImageView
 * per picture, hands the list to MyPageAdapter for the pager and attaches a page-change listener
 * that receives this activity. Visits are reported to StatService on pause and on resume.
 */
package com.renvovia.solor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
	private ViewPager pager;
	List<ImageView> pageViews ;
	Button skipButton;

	@Override
	protected void onCreate( Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);
		pager = (ViewPager)findViewById(R.id.guide_viewpager);
		skipButton = (Button)findViewById(R.id.guide_skip);
		setupPages();

	}
	
	private void setupPages(){
		pageViews = new ArrayList<ImageView>();
		// The page views are built with the application context, not the activity.
		pageViews.add(new ImageView(getApplicationContext()));
		pageViews.add(new ImageView(getApplicationContext()));
		pageViews.add(new ImageView(getApplicationContext()));
		//将图片加进来
		pageViews.get(0).setBackgroundResource(R.drawable.guide01);
		pageViews.get(1).setBackgroundResource(R.drawable.guide02);
		pageViews.get(2).setBackgroundResource(R.drawable.guide03);
		//设置适配器
		MyPageAdapter adapter = new MyPageAdapter(GuideActivity.this, pageViews,GuideActivity.this);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new GuidePageChangeListener(GuideActivity.this));
	}
	
	//-----------百度统计开始----------//
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
