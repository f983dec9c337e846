/*
 * Lists the accounts the user follows in a pull-to-refresh list and opens a detail screen that
 * depends on the account type. initView reads the "flag" extra into fromSelect, finds the list,
 * installs the refresh listener and requests page 1. onResume sets up the title bar according to
 * fromSelect and requests page 1 again. parserJson chooses how to read each reply from
 * requestType: list replies replace or extend amigos, and action replies refresh the adapter when
 * the code is OK.
 */
package com.renvovia.solor.activity;

import android.content.Intent;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AmigoAmigoListFormModel;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel.AmigoAmigoDetailPartModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.titlebar.TitleBar;
import com.renvovia.solor.tool.HLSAPI;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView;

import java.util.List;

public class MyAttentionActivity extends BaseActivity {


	/**
	 * requestType holds one of these two values and tells parserJson how to read the next reply:
	 * TYPE_LIST as the account list, TYPE_ACTION as a status message.
	 */
	private static int TYPE_LIST = 0;

	static int TYPE_ACTION = 1;

	private Intent intent;

	private RefreshListView listView;

	List<AmigoAmigoDetailPartModel> amigos;

	MyAttentionAdapter adapter;

	 int requestType = TYPE_LIST;

	boolean hasMore = true;

	private AmigoAmigoListViewModel result;

	/**
	 * parserJson uses this field to choose between replacing and appending; requestAmigos takes
	 * its own page argument and does not change it.
	 */
	int page = 1;

	boolean fromSelect;

	private void setupRefresh() {
		listView.setOnRefreshListener(new MyAttentionRefreshListener(this));
		requestAmigos(1);
	}

	/**
	 * Each call marks the next reply as a list reply before sending, so a list response is never
	 * read as an action status.
	 */
	final void requestAmigos(int page) {

		AmigoAmigoListFormModel formModel = new AmigoAmigoListFormModel();
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		formModel.setPage(page);
		requestType = TYPE_LIST;
		netWork(NetWorkType.GET, formModel);

	}



	private void setupCallback() {

		TitleBar.getInstance().setListener(
				new FriendSearchClickListener(this));
	}

	@Override
	public void initView() {
		setContentView(R.layout.myattention);
		// The "flag" extra switches the title bar into contact-selection mode with a search
		// button.
		fromSelect = getIntent().getBooleanExtra("flag", false);
		listView = (RefreshListView) findViewById(R.id.attention_listview);
		setupRefresh();
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (fromSelect) {
			TitleBar.getInstance().configure("选择联系人", HLSAPI.TITLETHIRD,
					activity);
			TitleBar.getInstance().setRightImage(R.drawable.img_search);
		} else {
			TitleBar.getInstance().configure("我的关注", HLSAPI.TITLEFIRST, activity);
		}
		TitleBar.getInstance().setLeftImage(R.drawable.img_go_back);
		TitleBar.getInstance().setTargetClass(MyAttentionActivity.class);
		setupCallback();
		StatService.onResume(this);
		requestAmigos(1);
	}

	/**
	 * 打开详情
	 * 
	 * @param index
	 */
	final void openDetail(int index) {

		// Account type 1 opens MyDataActivity, 2 SolorDetailActivity and 3 ServerDetailActivity,
		// each with "accountSN". Type 4 opens PlannerDataActivity with "PlannerSN" and
		// "AccountType". Any other type does nothing, and index must be a valid position in
		// amigos.
		switch (amigos.get(index).getAccountType()) {
		case 1:// 用户

			intent = new Intent(this, MyDataActivity.class);

			intent.putExtra("accountSN", amigos.get(index).AccountSN);

			startActivity(intent);

			break;
		case 2:// 生活师

			intent = new Intent(this, SolorDetailActivity.class);

			intent.putExtra("accountSN", amigos.get(index).AccountSN);

			startActivity(intent);

			break;
		case 3:// 服务商

			intent = new Intent(this, ServerDetailActivity.class);

			intent.putExtra("accountSN", amigos.get(index).AccountSN);

			startActivity(intent);

			break;
		case 4:// 经纪人

			intent = new Intent(this, PlannerDataActivity.class);

			intent.putExtra("PlannerSN", amigos.get(index).AccountSN);

			intent.putExtra("AccountType", amigos.get(index).AccountType);

			startActivity(intent);

			break;

		default:

			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {

			if (requestType == TYPE_LIST) {
				result = ParserJsonUtils.parserJson(json,
						AmigoAmigoListViewModel.class, this);
				if (result != null && result.getAmigos() != null) {
					// A full page of 20 or more entries means more may follow; for example 20 sets
					// hasMore true and 15 sets it false.
					if (result.getAmigos().size() >= 20
							&& result.getAmigos().size() != 0) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					// With no adapter yet or page 1, the list and adapter are replaced. Otherwise
					// the new entries are appended to the same list and the adapter is told to
					// redraw.
					if (adapter == null || page == 1) {
						amigos = result.getAmigos();

						adapter = new MyAttentionAdapter(this, amigos, this);

						listView.setAdapter(adapter);

					} else {
						amigos.addAll(result.getAmigos());
						adapter.notifyDataSetChanged();
					}
				}
			}

			// Action replies only refresh the list when the code is "OK", ignoring case; adapter
			// must already exist by then.
			if (requestType == TYPE_ACTION) {
				JsonMsg msg = ParserJsonUtils.parserJson(json);
				if (msg != null) {
					if ("OK".equalsIgnoreCase(msg.Code)) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
}
