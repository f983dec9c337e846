/*
 * Lists the reviews for the account passed in the intent and can open the detail screen of an
 * order. The two requests share requestType: 1 stands for the review list and 2 for an order
 * detail. Each request sets it before calling netWork so that parserJson decodes the reply with
 * the right model. Review rows come from CustomerEvaluationAdapter, which receives this activity.
 * A parsed order reply starts OrderDetailActivity with the model as an extra.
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
import com.renvovia.solor.formmodel.GetSolorReviewsFormModel;
import com.renvovia.solor.formmodel.OrderDetailSolorFormModel;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.GetSolorReviewsViewModel;
import com.renvovia.solor.viewmodel.OrderDetailViewModel;

import java.util.List;

/**
 * 顾客评价
 */
public class CustomerEvaluationActivity extends BaseActivity implements View.OnClickListener {
    private int accountSN;
    private RefreshListView reviewList;
    private CustomerEvaluationAdapter reviewAdapter;

    private GetSolorReviewsViewModel reviewsModel;
    private List<GetSolorReviewsViewModel.ReviewTextInforPartModel> reviews;

    private int page = 1;
    private boolean hasMore = true;
    /**
     * Tells parserJson which reply is arriving: 1 for the review list, 2 for an order detail.
     */
    private int requestType;
    Intent intent;

    /**
     * 加载评价列表
     */
    private void loadReviews() {
        requestReviews(1);
    }

    /**
     * 请求评价列表
     */
    private void requestReviews(int page) {
        GetSolorReviewsFormModel form = new GetSolorReviewsFormModel();
        form.AccountSN = accountSN;
        form.Stamp = RenvoViaApplication.getStamp();
        form.Token = RenvoViaApplication.getToken();
        form.Page = 1;
        // Must be set before netWork, because parserJson reads it when the reply arrives.
        requestType = 1;
        netWork(NetWorkType.POST, form);
    }

    /**
     * 请求订单详情
     */
    void requestOrderDetail(String orderID) {
        OrderDetailSolorFormModel form = new OrderDetailSolorFormModel();
        form.OrderID = orderID;
        form.Stamp = RenvoViaApplication.getStamp();
        form.Token = RenvoViaApplication.getToken();
        // Switches parserJson to order-detail parsing for the coming reply.
        requestType = 2;
        netWork(NetWorkType.POST, form);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_customer_evaluation);
        // Holds -1 when the intent has no accountSN; that value is still sent as AccountSN.
        accountSN = getIntent().getIntExtra("accountSN", -1);
        ImageButton backButton = (ImageButton) findViewById(R.id.header_back_btn);
        TextView titleView = (TextView) findViewById(R.id.header_title_tv);
        reviewList = (RefreshListView) this.findViewById(R.id.customer_evaluation_content_list);

        backButton.setOnClickListener(this);
        titleView.setText("顾客评价");

        // 加载评价列表
        loadReviews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn: // 返回
                this.onBackPressed();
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
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * 回调解析网络数据
     */
    @Override
    public void parserJson(String json) {
        if (!StringUtils.isEmpty(json)) {
            LogUtils.i("评价列表----" + json);
            switch (requestType) {
                case 1:
                    reviewsModel = ParserJsonUtils.parserJson(json, GetSolorReviewsViewModel.class, this);
                    // An empty or unparsed review list leaves any adapter already set in place.
                    if (reviewsModel != null && reviewsModel.ReviewTexts != null && reviewsModel.ReviewTexts.size() > 0) {
                        reviews = reviewsModel.ReviewTexts;
                        if (reviews != null && reviews.size() > 0) {
                            // A new adapter replaces the old one on each reply, rather than
                            // appending rows.
                            reviewAdapter = new CustomerEvaluationAdapter(this, reviews, this);
                            reviewList.setAdapter(reviewAdapter);
                        }
                    }
                    break;
                case 2:
                    OrderDetailViewModel model = ParserJsonUtils.parserJson(json, OrderDetailViewModel.class, context);
                    if (model != null) {
                        intent = new Intent(this, OrderDetailActivity.class);
                        // The model travels as an intent extra, so OrderDetailViewModel has to be
                        // a Parcelable or Serializable type.
                        intent.putExtra("OrderDetailViewModel", model);
                        startActivity(intent);
                    }
                    break;
            }

        }
    }
}
