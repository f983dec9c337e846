/*
 * Shows the case list for the account whose serial number arrives in the launching intent.
 * initView binds the header and a RefreshListView, attaches a refresh listener, then loadArguments
 * asks for the first page. The reply comes back through parserJson, which either builds a new
 * adapter or appends to the current list. The fields page, hasMore, cases and adapter are shared
 * with the listener and adapter classes that receive this activity, and pause and resume are
 * passed on to StatService.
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
import com.renvovia.solor.formmodel.SolorDetailFormModel;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.CaseInforPartModel;
import com.renvovia.solor.viewmodel.SolorDetailViewModel;

import java.util.List;

/**
 * 全部案例
 */
public class AllCaseActivity extends BaseActivity implements View.OnClickListener {
    private RefreshListView listView;
    private Intent intent;
    /**
     * Page counter and more-data flag; parserJson treats a batch of 20 items as a full page.
     */
    int page = 1;
    boolean hasMore = true;
    /**
     * Holds -1 when the intent has no accountSN, and then requestCases sends nothing.
     */
    int accountSN;
    private SolorDetailViewModel detailModel;
    private List<CaseInforPartModel> cases;
    private CaseListAdapter adapter;

    private ImageButton backButton;
    private TextView titleView;

    /**
     * 获取传值
     */
    private void loadArguments() {
        intent = getIntent();
        accountSN = intent.getIntExtra("accountSN", -1);
        // Always asks for the first page; parserJson then replaces any list already shown.
        requestCases(1);
    }

    /**
     * 请求案例列表
     */
    final void requestCases(int page) {
        SolorDetailFormModel form = new SolorDetailFormModel();
        // With no account number no request goes out, so the list stays empty.
        if (accountSN != -1) {
            form.setAccountSN(accountSN);
            form.setPage(page);
            form.setStamp(RenvoViaApplication.getStamp());
            form.setToken(RenvoViaApplication.getToken());
            netWork(NetWorkType.GET, form);
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_case);
        listView = (RefreshListView) findViewById(R.id.all_case_listView);
        listView.setVisibility(View.VISIBLE);
        backButton = (ImageButton) findViewById(R.id.header_back_btn);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.header_title_tv);
        titleView.setText("全部案例");

        // 刷新
        listView.setOnRefreshListener(new AllCaseRefreshListener(this));

        loadArguments();
    }

    /**
     * 打开案例详情
     */
    void openCase(int position) {
        // Calls the row click listener directly, so opening a case from code takes the same path
        // as a tap on the row.
        new CaseClickListener(adapter, position).onClick(listView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:// 返回
                onBackPressed();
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
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * 回调解析网络数据
     */
    @Override
    public void parserJson(String json) {
        if (!StringUtils.isEmpty(json)) {
            detailModel = ParserJsonUtils.parserJson(json, SolorDetailViewModel.class, this);
            // An empty, unparsed or zero-length reply leaves the list and hasMore as they were.
            if (detailModel != null && detailModel.getCases() != null && detailModel.getCases().size() > 0) {
                List<CaseInforPartModel> batch = detailModel.getCases();
                if (batch != null && batch.size() > 0) {
                    // A batch smaller than 20 is taken as the last page: 20 items keep hasMore
                    // true, while 7 items set it false.
                    if (detailModel.getCases().size() < 20) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    // The field page, not the argument of requestCases, decides this. With no
                    // adapter yet or on page 1 the batch becomes the whole list; otherwise it is
                    // appended in place and the adapter is notified.
                    if (adapter == null || page == 1) {
                        cases = detailModel.getCases();
                        adapter = new CaseListAdapter(this, cases, this);
                        listView.setAdapter(adapter);
                    } else {
                        cases.addAll(batch);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
