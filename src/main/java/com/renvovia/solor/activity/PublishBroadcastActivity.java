/*
 * Shows one broadcast notice: title, text and an optional picture. initView binds the views. When
 * the intent has a NotifySN, it sets the title bar, wires the back button and sends a GET for the
 * notice. parserJson fills the views from the reply.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.MsgNotifyDetailFormModel;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.MsgNotifyDetailViewModel;

/** 广播详情 */
public class PublishBroadcastActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton, imageView;
	private TextView titleBarText, titleView, contentView;
	private Intent intent;
	private int notifySN;
	private MsgNotifyDetailViewModel notifyDetail;

	// 初始化
	private void loadFromIntent() {
		intent = getIntent();
		// -1 marks a missing NotifySN; then the title bar text and back-button listener are not
		// set and no request is made.
		notifySN = intent.getIntExtra("NotifySN", -1);
		if (notifySN != -1) {
			titleBarText.setText("广播详情");
			backButton.setOnClickListener(this);
			requestDetail();
		}
	}

	/** 请求详情 */
	private void requestDetail() {
		MsgNotifyDetailFormModel request = new MsgNotifyDetailFormModel(this);
		// Checked again here, so this method sends no request without a notice SN, whoever calls
		// it.
		if (notifySN != -1) {
			request.setNotifySN(notifySN);
			netWork(NetWorkType.GET, request);
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.publish_broadcast);
		backButton = (ImageView) findViewById(R.id.backButton);
		titleBarText = (TextView) findViewById(R.id.titleText);
		imageView = (ImageView) findViewById(R.id.broadcast_image);
		titleView = (TextView) findViewById(R.id.broadcast_title);
		contentView = (TextView) findViewById(R.id.broadcast_content);
		loadFromIntent();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			notifyDetail = ParserJsonUtils.parserJson(json, MsgNotifyDetailViewModel.class, this);
			// A reply that does not parse leaves the views as the layout defines them.
			if (notifyDetail == null) {
				return;
			}
			// The content view is shown only after a notice has parsed.
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(notifyDetail.getNote());
			titleView.setText(notifyDetail.NotifyTitle);
			if (!StringUtils.isEmpty(notifyDetail.ImageUrl)) {
				LogUtils.i("======广播=viewModel.ImageUrl==========" + notifyDetail.NaturUrl);
				IVUtils.setPicture(imageView, notifyDetail.NaturUrl);
			}
		}
	}
}
