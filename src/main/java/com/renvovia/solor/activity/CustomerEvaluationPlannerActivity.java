/*
 * Lists reviews for the account given in the "accountSN" extra. initView asks for the first page
 * with a POST carrying stamp and token, and parserJson dispatches on requestType; case 1 builds a
 * ReviewAdapter over the returned ReviewTexts. onPause and onResume also forward to Baidu's
 * StatService.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.GetPlannerReviewsFormModel;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.GetPlannerReviewsViewModel;
import com.renvovia.solor.viewmodel.GetPlannerReviewsViewModel.ReviewTextForPlannerPartModel;
import com.renvovia.solor.viewmodel.OrderDetailViewModel;

import java.util.List;

public class CustomerEvaluationPlannerActivity extends BaseActivity implements
		View.OnClickListener {
	private RefreshListView listView;
	private List<ReviewTextForPlannerPartModel> reviewTexts; // 客评列表
	private GetPlannerReviewsViewModel reviews; // Model
	/**
	 * accountSN is -1 when the extra is missing and is sent as is; requestType records which
	 * request is outstanding so parserJson knows how to read the reply.
	 */
	private int accountSN, requestType;
	private boolean hasMore = true;
	private ReviewAdapter adapter;
	Intent detailIntent;
	private int page = 1;

	private void loadFirstPage() {
		loadReviews(1);
	}

	/**
	 * Sets requestType to 1 before sending so that the reply is read as a review list; the form's
	 * Page field is filled with 1.
	 */
	private void loadReviews(int page) {
		GetPlannerReviewsFormModel formModel = new GetPlannerReviewsFormModel();
		formModel.AccountSN = accountSN;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		formModel.Page = 1;
		requestType = 1;
		netWork(NetWorkType.POST, formModel);
	}

	@Override
	public void initView() {
		setContentView(R.layout.customer_evaluation);
		accountSN = getIntent().getIntExtra("accountSN", -1);
		ImageButton backButton = (ImageButton) findViewById(R.id.optBackBtn);
		TextView titleTV = (TextView) findViewById(R.id.headerTitleTV);
		listView = (RefreshListView) findViewById(R.id.refreshListView);
		backButton.setOnClickListener(this);
		titleTV.setText("顾客评价");
		loadFirstPage();// 第一页
	}

	/**
	 * 监听方法
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.optBackBtn:
			// 返回按钮
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 百度统计
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 百度统计
		StatService.onResume(this);
	}

	/**
	 * 解析json，按请求类型处理结果
	 */
	@Override
	public void parserJson(String result) {
		if (!StringUtils.isEmpty(result)) {
			LogUtils.i("评价列表----" + result);
			switch (requestType) {
			case 1:
				reviews = ParserJsonUtils.parserJson(result,
						GetPlannerReviewsViewModel.class, this);
				// Only a reply with at least one review sets a new adapter, replacing the old rows
				// rather than appending to them; an empty or missing ReviewTexts list leaves the
				// current list as it was.
				if (reviews != null) {
					if (reviews.ReviewTexts != null
							&& reviews.ReviewTexts.size() > 0) {
						reviewTexts = reviews.ReviewTexts;
						if (reviewTexts != null && reviewTexts.size() > 0) {
							adapter = new ReviewAdapter(this, reviewTexts, this);
							listView.setAdapter(adapter);
						}
					}
				}
				break;
			// requestType is private and never set to 2 in this class, so this branch is never
			// reached.
			case 2:
				// 单个订单,跳到订单详情
				OrderDetailViewModel orderDetail = ParserJsonUtils.parserJson(
						result, OrderDetailViewModel.class, context);
				if (orderDetail != null) {
					// Opens the detail screen with the parsed OrderDetailViewModel passed as a
					// serializable extra.
					detailIntent = new Intent(this, OrderDetailActivity.class);
					detailIntent.putExtra("OrderDetailViewModel", orderDetail);
					this.startActivity(detailIntent);
				}
				break;
			default:
				break;
			}
		}
	}
}
