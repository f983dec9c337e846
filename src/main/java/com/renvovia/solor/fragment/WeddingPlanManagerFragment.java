/*
 * Shows the plot list requested with the app's token in a pull-to-refresh list, with a button that
 * toggles the main activity's sliding menu. Replies come back through parserJson, where
 * requestType picks the handling. A value of 0 fills the list, and 2 shows a confirmation when the
 * server answers OK.
 */
package com.renvovia.solor.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.adapter.PlotListAdapter;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotListFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.PlotListViewModel;

/**
 * 我参加的婚礼 界面
 * 
 */
public class WeddingPlanManagerFragment extends BaseFragment implements
		View.OnClickListener {

	private ImageButton menuButton;
	private RefreshListView listView;
	private int requestType = 0; // 0 我的婚礼 1 方案详情 2申请

	/**
	 * A reply that fails to parse or holds no plots leaves the current adapter in place. Otherwise
	 * a new PlotListAdapter replaces the list contents.
	 */
	private void showPlots(String json) {
		PlotListViewModel model = ParserJsonUtils.parserJson(json,
				PlotListViewModel.class, context);
		if (model != null && model.Plots != null && model.Plots.size() > 0) {
			listView.setAdapter(new PlotListAdapter(model.Plots, context));
		}
	}

	@Override
	public void initData() {
		PlotListFormModel form = new PlotListFormModel();
		form.Page = 1;
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		// Always requests page 1, with requestType set to 0 so the reply is shown as the plot
		// list.
		requestType = 0;
		netWork(NetWorkType.GET, form);
	}

	@Override
	public View initView() {
		View view = View.inflate(context,
				R.layout.fragment_weddingplan_manager, null);
		TextView title = (TextView) view.findViewById(R.id.titleTextView);
		title.setText("我参加的婚礼");
		menuButton = (ImageButton) view.findViewById(R.id.showMenuBtn);
		menuButton.setOnClickListener(this);
		listView = (RefreshListView) view.findViewById(R.id.plotlist);
		listView.setVisibility(View.VISIBLE);
		listView.setOnRefreshListener(new WeddingPlanRefreshListener(this));
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showMenuBtn:
			((MainActivity) context).slidingMenu.toggle();
			// Runs after the cast to MainActivity toggles its sliding menu, so any other host
			// throws ClassCastException before the keyboard is hidden.
			PhoneUtils.hideInputMethod(menuButton);
			break;
		}
	}

	private void onDetailParsed(String json) {

	}

	@Override
	public void parserJson(String json) {
		// Null replies are skipped; an empty string still reaches the handlers.
		if (json != null) {
			switch (requestType) {
			case 0:
				showPlots(json);
				break;
			case 1:
				onDetailParsed(json);
				break;
			case 2:
				// A confirmation is shown only when the reply parses and its Code equals OK;
				// otherwise nothing is shown.
				JsonMsg msg = ParserJsonUtils.parserJson(json);
				if (msg != null && msg.Code.equals("OK")) {
					RenvoViaApplication.showMessage("申请已发送");
				}
				break;
			}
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
		// Requests page 1 again on every resume, replacing the list whenever the reply has plots.
		initData();
	}

}
