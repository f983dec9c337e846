/*
 * Shows the Solors search results for the CateXSN read from the intent, with "CateXName" as the
 * header title, in a pull-to-refresh list. initView fills the header, attaches the refresh
 * listener and then calls loadSolors, which sends a GET with that CateXSN and the saved city
 * number. The reply comes back through parserJson, which sets hasMore from the size of the
 * returned page and either creates the adapter or tells it the shared list has changed.
 */
package com.renvovia.solor.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.SolorSearchFormModel;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.MatchSolorViewModel;
import com.renvovia.solor.viewmodel.MatchSolorViewModel.MatchSolorPartModel;
import com.renvovia.solor.viewmodel.SolorSearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加单个婚礼人
 */
public class AddOneSolorActivity extends BaseActivity {

	private TextView titleView;
	private RefreshListView listView;

	private SolorSearchViewModel searchResult;
	private List<SolorSearchViewModel.SolorSearchPartModel> solors;
	private ArrayList<MatchSolorPartModel> placeholderModels;
	private SolorSearchAdapter adapter = null;

	/**
	 * parserJson treats page 1 as a fresh load: an empty reply returns without touching the list,
	 * and any earlier rows are cleared before the new ones are added.
	 */
	int cateSN, page = 1;
	boolean hasMore = false;

	final void loadSolors() {
		SolorSearchFormModel formModel = new SolorSearchFormModel(this);
		formModel.CateXSN = cateSN;
		formModel.Page = 1;
		formModel.SortBy = 1;
		// City number saved under "citySN"; 0 is sent when nothing has been saved.
		formModel.A2SN = SharedPreferencesUtil.getInt(context, "citySN", 0);

		netWork(NetWorkType.GET, formModel);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_solor_search);
		cateSN = getIntent().getIntExtra("CateXSN", 0);
		findViewById(R.id.optBackBtn).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.headerTitleTV);
		String name = getIntent().getStringExtra("CateXName");
		TextViewUtils.setTextView(titleView, name);

		listView = (RefreshListView) findViewById(R.id.solorSearchListView);

		// 预先填充默认婚礼人信息
		placeholderModels = new ArrayList<MatchSolorPartModel>();
		// Ten empty entries; MatchSolorPartModel is an inner class, so each one needs an enclosing
		// MatchSolorViewModel instance, hence the new ... .new form.
		for (int i = 0; i < 10; i++) {
			MatchSolorPartModel solor = new MatchSolorViewModel().new MatchSolorPartModel();
			placeholderModels.add(solor);
		}

		listView.setOnRefreshListener(new SolorSearchRefreshListener(this));

		loadSolors();
	}

	@Override
	public void parserJson(String result) {
		LogUtils.i("============" + result);
		if (!TextUtils.isEmpty(result)) {
			searchResult = ParserJsonUtils.parserJson(result,
					SolorSearchViewModel.class, this);
			if (searchResult != null) {
				if (searchResult.getSolors() != null) {
					// Example: an empty reply on page 1 returns here, so whatever list is shown
					// stays; on a later page it goes on, adds nothing and leaves hasMore false.
					if (searchResult.Solors.size() == 0) {
						hasMore = false;
						if (page == 1) {
							return;
						}
					}

					// A full page of 20 rows is taken to mean more may follow: 20 rows sets
					// hasMore true, 19 sets it false.
					if (searchResult.Solors.size() < 20) {
						hasMore = false;
					} else {
						hasMore = true;
					}

					if (page == 1 && solors != null)
						solors.clear();

					// 将婚礼人信息放入列表中
					if (solors == null) {
						// The first reply's list becomes solors itself, so later addAll calls grow
						// the very list the adapter was given.
						solors = searchResult.Solors;
					} else {
						solors.addAll(searchResult.Solors);
					}

					// The adapter is created once; later replies only notify it, because it
					// already holds the same solors list.
					if (adapter == null) {
						adapter = new SolorSearchAdapter(this, solors, context);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

}
