package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.UpLoadCaseActivity;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.CaseListFormModel;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.CaseListViewModel;
import com.renvovia.solor.viewmodel.CaseListViewModel.CaseInforPartModel;

import java.util.ArrayList;
import java.util.List;

public class CaseManagerFragment extends BaseFragment implements View.OnClickListener {

	private ImageButton menuButton;
	private RefreshListView listView;

	private CaseListViewModel viewModel;
	/**
	 * cases is the list the adapter shows; it becomes the first page's list and later pages are
	 * appended to it. pinnedCases holds the case TopClickListener moves to the top.
	 */
	List<CaseInforPartModel> cases,pinnedCases;
	private CaseListAdapter adapter;
	String token, stamp;
	/**
	 * requestCode tracks the last request sent, so parserJson can tell how to read the reply. A
	 * second request sent before the first reply arrives overwrites it.
	 */
	int page = 1, requestCode;
	boolean hasMore = true;

    /**
     * Only the page number argument reaches the form; the field page is set by the callers.
     */
    public void loadPage(int page){
        CaseListFormModel caseListForm = new CaseListFormModel();
        caseListForm.setToken(token);
        caseListForm.setStamp(stamp);
        caseListForm.setPage(page);
        // Set before netWork so that the reply is parsed as a case list.
        requestCode = ConstantNum.CASES_FORM_MODEL;
        netWork(NetWorkType.GET, caseListForm);

    }
	@Override
	public void initData() {

		token = RenvoViaApplication.getToken();
		stamp = RenvoViaApplication.getStamp();
		// initData also runs after a delete or a pin, so each run clears pinnedCases and reloads the
		// first page; page goes back to 1 so that the reply replaces the list.
		pinnedCases = new ArrayList<>();
		page = 1;
        loadPage(1);
        // A new refresh listener is set on every initData call, replacing the one before.
        listView.setOnRefreshListener(new CaseManagerRefreshListener(this));



	}

	@Override
	public View initView() {
		View view = View.inflate(context, R.layout.public_top, null);
		TextView titleView = (TextView) view.findViewById(R.id.top_title);
		Button uploadButton = (Button) view
				.findViewById(R.id.top_botton);
		titleView.setText("案例管理");
		uploadButton.setText("上传");
		uploadButton.setVisibility(View.VISIBLE);
		menuButton = (ImageButton) view.findViewById(R.id.top_menu);

		listView = (RefreshListView) view.findViewById(R.id.allList);

		menuButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_menu:
			((MainActivity) context).slidingMenu.toggle();
			break;
		case R.id.top_botton:
			Intent intent = new Intent(context, UpLoadCaseActivity.class);
			context.startActivity(intent);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String jsonString) {
		if (StringUtils.isEmpty(jsonString)) {
			return;
		}
		switch (requestCode) {
		case ConstantNum.LIKE_FORM_MODEL:
			LogUtils.i("--喜欢--" + jsonString);
			break;
		case ConstantNum.CASES_FORM_MODEL:
			viewModel = ParserJsonUtils.parserJson(jsonString,
					CaseListViewModel.class, context);
            // An empty or failed reply leaves the list and hasMore as they were.
            if(viewModel != null && viewModel.getCases() != null&& viewModel.getCases().size() > 0) {
				// 如果返回的条目少于20个就算上拉刷新完成，不再显示底部的加载更多布局
				if (viewModel.getCases().size() < 20) {
					hasMore = false;
				} else {
					hasMore = true;
				}
				// The first page (page is 1 after initData and pull-down) rebuilds the adapter;
				// load-more pages are appended.
				if (adapter == null || page == 1) {
					cases = viewModel.getCases();
					adapter = new CaseListAdapter(this, cases, context);
					listView.setAdapter(adapter);
				} else {
					cases.addAll(viewModel.getCases());
					adapter.notifyDataSetChanged();

				}
			}
			break;
		case ConstantNum.DELETE_FORM_MODEL:
			LogUtils.i("--删除--" + jsonString);
			// After a delete or a pin, the list is reloaded from page 1.
			initData();
			break;
		case ConstantNum.TOP_FORM_MODEL:
			LogUtils.i("--置顶--" + jsonString);
			initData();

			break;

		default:
			break;
		}
	}
}
