/*
 * Hosts three plan pages in one container, with a tab bar of three text tabs that switches between
 * them. onCreate inflates the layout and calls bindViews, which wires every click to onClick and
 * opens the first page through showFirstTab. That call also fetches the fragment manager that the
 * other two tabs reuse. Each tab switch replaces the container's fragment, passes the launching
 * intent's StepSN and PlotSN extras to it, and recolours all three tabs so only the chosen one
 * shows the highlight colour and its on background. Each page object is created once and reused on
 * later visits.
 */
package com.renvovia.solor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.R;
import com.renvovia.solor.fragment.PlanFragment01;
import com.renvovia.solor.fragment.PlanFragment02;
import com.renvovia.solor.fragment.PlanFragment03;

/*
 * 编辑婚礼流程
 */
public class EditWeddingPlanActivity extends FragmentActivity implements OnClickListener {
	/**
	 * editPlanButton is a TextView used as the edit action; hideActionButton and showActionButton
	 * toggle its visibility.
	 */
	private TextView firstTabTextView,secondTabTextView,thirdTabTextView,editPlanButton;
	private ImageButton backImageButton;
	private LinearLayout tabBar;

	/**
	 * Set by showFirstTab. The second and third tab handlers use it without a null check, which
	 * holds because bindViews opens the first tab during onCreate.
	 */
	private FragmentManager fragmentManager;
	/**
	 * Each page is created on its first visit and then kept, so returning to a tab reattaches the
	 * same instance rather than a fresh one.
	 */
	private PlanFragment01 firstFragment;
	private PlanFragment02 secondFragment;
	private PlanFragment03 thirdFragment;

	private void bindViews(){
		this.backImageButton = (ImageButton) findViewById(R.id.activity_editweddingplan_backButton);
		this.firstTabTextView = (TextView) findViewById(R.id.activity_editweddingplan_firtstTextView);
		this.secondTabTextView = (TextView) findViewById(R.id.activity_editweddingplan_secondTextView);
		this.thirdTabTextView = (TextView) findViewById(R.id.activity_editweddingplan_thirdTextView);
		this.editPlanButton = (TextView)findViewById(R.id.activity_editweddingplan_edit);
		this.tabBar = (LinearLayout) findViewById(R.id.activity_editweddingplan_tabbar);
		backImageButton.setOnClickListener(this);
		firstTabTextView.setOnClickListener(this);
		secondTabTextView.setOnClickListener(this);
		thirdTabTextView.setOnClickListener(this);
		editPlanButton.setOnClickListener(this);

		// Runs last, after every view is found, because showFirstTab recolours the tabs and must
		// set fragmentManager before any tab click can arrive.
		showFirstTab();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, since the platform rejects it once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_wedding_plan);

		bindViews();
	}
	
	
	/**
	 * The StatService pause and resume calls are paired so the statistics library can time each
	 * visit to this screen.
	 */
	protected void onPause() {
		super.onPause();
		//------------百度统计开始-------------//
		StatService.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		//------------百度统计开始-------------//
		StatService.onResume(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_editweddingplan_backButton:
			onBackPressed();
			break;
		case R.id.activity_editweddingplan_firtstTextView:
			showFirstTab();
			break;
		case R.id.activity_editweddingplan_secondTextView:
			// commit only schedules the swap, so when the page is new the setter below runs before
			// the fragment is attached.
			FragmentTransaction secondTransaction = fragmentManager.beginTransaction();
			if(secondFragment==null)
				secondFragment = new PlanFragment02();
			secondTransaction.replace(R.id.activity_editweddingplan_layout, secondFragment);
			secondTransaction.commit();
			// Extras missing from the intent arrive here as null strings.
			secondFragment.setPlotAndStep(
					getIntent().getStringExtra("StepSN"),
					getIntent().getStringExtra("PlotSN"));

			// The tab bar keeps a single background. Only each tab's text colour and on/off
			// background mark the chosen tab, here the second.
			tabBar.setBackgroundResource(R.drawable.guide_off);
			firstTabTextView.setTextColor(Color.WHITE);
			secondTabTextView.setTextColor(Color.parseColor("#FF594A"));
			thirdTabTextView.setTextColor(Color.WHITE);
			firstTabTextView.setBackgroundResource(R.drawable.guide_middle_off);
			secondTabTextView.setBackgroundResource(R.drawable.guide_left_on);
			thirdTabTextView.setBackgroundResource(R.drawable.guide_right_off);
			break;
		case R.id.activity_editweddingplan_thirdTextView:
			FragmentTransaction thirdTransaction = fragmentManager.beginTransaction();
			if(thirdFragment==null)
				thirdFragment = new PlanFragment03();
			thirdTransaction.replace(R.id.activity_editweddingplan_layout, thirdFragment);
			thirdTransaction.commit();
			// The same two extras are passed in the same order; here the method's name matches
			// that order.
			thirdFragment.setStepAndPlot(
					getIntent().getStringExtra("StepSN"),
					getIntent().getStringExtra("PlotSN"));
			tabBar.setBackgroundResource(R.drawable.guide_off);
			firstTabTextView.setTextColor(Color.WHITE);
			secondTabTextView.setTextColor(Color.WHITE);
			thirdTabTextView.setTextColor(Color.parseColor("#FF594A"));
			firstTabTextView.setBackgroundResource(R.drawable.guide_middle_off);
			secondTabTextView.setBackgroundResource(R.drawable.guide_left_off);
			thirdTabTextView.setBackgroundResource(R.drawable.guide_right_on);
			break;
		case R.id.activity_editweddingplan_edit:
			// The button is disabled only while submitStep runs on this thread and is re-enabled
			// as soon as it returns. firstFragment is already set because showFirstTab ran during
			// onCreate.
			editPlanButton.setEnabled(false);
			firstFragment.submitStep();
			editPlanButton.setEnabled(true);
			break;
		default:
			break;
		}
	}
	
	/*
	 * 按钮条显示在第一位
	 */
	private void showFirstTab(){
		// The support fragment manager is needed because the pages are support-library fragments.
		fragmentManager = getSupportFragmentManager();
		
		// The highlighted tab gets #FF594A text and its on background; the other two get white
		// text and off backgrounds.
		tabBar.setBackgroundResource(R.drawable.guide_off);
		firstTabTextView.setTextColor(Color.parseColor("#FF594A"));
		secondTabTextView.setTextColor(Color.WHITE);
		thirdTabTextView.setTextColor(Color.WHITE);
		firstTabTextView.setBackgroundResource(R.drawable.guide_middle_on);
		secondTabTextView.setBackgroundResource(R.drawable.guide_left_off);
		thirdTabTextView.setBackgroundResource(R.drawable.guide_right_off);
		
		// This sets the same colour again as at the top of this method.
		firstTabTextView.setTextColor(Color.parseColor("#FF594A"));
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if(firstFragment==null)
			firstFragment = new PlanFragment01();
		transaction.replace(R.id.activity_editweddingplan_layout, firstFragment);
		transaction.commit();
		// Extras missing from the intent fall back to null for the two serials, -1 for StepStatus
		// and AccountType, and false for IsSelf.
		firstFragment.setStepArguments(
                getIntent().getStringExtra("StepSN"),
				getIntent().getStringExtra("PlotSN"),
				getIntent().getIntExtra("StepStatus",-1),
				getIntent().getBooleanExtra("IsSelf",false),
				getIntent().getIntExtra("AccountType",-1));
	}

	/*
	 * 隐藏编辑按钮
	 */
	public void hideActionButton(){
		// GONE also removes the button's space from the layout, unlike INVISIBLE.
		this.editPlanButton.setVisibility(View.GONE);
	}
	
	/*
	 * 显示编辑按钮
	 */
	public void showActionButton(){
		this.editPlanButton.setVisibility(View.VISIBLE);
	}
}
