/*
 * Shows the review-passed page inside LoginActivity, with a title and two buttons, and loads no
 * data. Back closes LoginActivity; submit starts MainActivity and then closes LoginActivity.
 */
package com.renvovia.solor.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.LoginActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.base.BasePager;

/**
 * 审核通过页面
 */
public class ReviewPassedPager extends BasePager implements View.OnClickListener {

	protected Button submitButton;
	protected ImageButton backButton;
	protected TextView titleView;

	public ReviewPassedPager(Context context) {
		super(context);
	}

	/**
	 * Nothing is fetched here, so parserJson also has no reply to handle.
	 */
	@Override
	public void initData() {
	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.pending_review_passed_yet, null);
		titleView = (TextView) view.findViewById(R.id.titleView);
		backButton = (ImageButton) view.findViewById(R.id.backButton);
		submitButton = (Button) view.findViewById(R.id.submitButton);

		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		titleView.setText("审核通过");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			((LoginActivity) context).finish();
			break;
		case R.id.submitButton:

			Intent intent = new Intent(context, MainActivity.class);
			context.startActivity(intent);
			((LoginActivity) context).finish();
			break;
		}
	}

	@Override
	public void parserJson(String response) {
	}
}
