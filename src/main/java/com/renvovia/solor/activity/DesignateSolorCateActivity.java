/*
 * Edits the entries attached to the order given in the "OrderID" extra. It loads CateXs and Solors
 * for that order and the saved city with a GET, shows them with PushSolorAdapter, adds entries
 * that come back with result code 20, deletes entries by position, and on the header button POSTs
 * every remaining AccountSN for the order. requestType is set before each request, 0 to load and 1
 * to submit, so parserJson knows whether a reply is the list or the submit status; because there
 * is only one field, each reply is read according to the latest request.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.StandardPackagEditSolorFormModel;
import com.renvovia.solor.formmodel.StandardPackagSolorPushFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.solor.viewmodel.DictCateXViewModel;
import com.renvovia.solor.viewmodel.SolorPushViewModel;
import com.renvovia.solor.viewmodel.SolorPushViewModel.PushSolorPartModel;
import com.renvovia.solor.viewmodel.SolorSearchViewModel;
import com.renvovia.solor.viewmodel.SolorSearchViewModel.SolorSearchPartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加婚礼人<br>
 * 添加标准套餐-指定婚礼人-加号
 */
public class DesignateSolorCateActivity extends BaseActivity {

	private TextView titleView;
	private ImageButton backButton;
	private List<DictCateXViewModel> cateXs;
	private List<SolorPushViewModel.PushSolorPartModel> solors;
	private ListView listView;
	private PushSolorAdapter adapter;
	private Button submitButton;
	private String orderId;
	/**
	 * 0 means the outstanding request is the load, 1 means it is the submit.
	 */
	private int requestType = 0;

	/**
	 * Copies the fields that both models share; fields of PushSolorPartModel not listed here keep
	 * their defaults. The inner class needs a new enclosing SolorPushViewModel.
	 */
	private SolorPushViewModel.PushSolorPartModel toPushModel(
			SolorSearchViewModel.SolorSearchPartModel solor) {
		SolorPushViewModel.PushSolorPartModel model = new SolorPushViewModel().new PushSolorPartModel();
		model.AccountSN = solor.AccountSN;
		model.AliasName = solor.AliasName;
		model.ImageUrl = solor.ImageUrl;
		model.CateXName = solor.CateXName;
		model.isStart = solor.isStart;
		model.isVIP = solor.isVIP;
		model.SignNote = solor.SignNote;
		return model;
	}

	/**
	 * 加载婚礼人
	 */
	private void loadPushSolors() {
		// orderId is stored here and reused by submitSolors, so the load must run before a submit.
		orderId = getIntent().getStringExtra("OrderID");
		// 根据订单ID 加载婚礼人
		StandardPackagSolorPushFormModel formModel = new StandardPackagSolorPushFormModel(
				this);
		formModel.A2SN = SharedPreferencesUtil.getInt(context, "citySN", 0);
		formModel.CommOrderSN = orderId;
		requestType = 0;
		netWork(NetWorkType.GET, formModel);
	}

	/**
	 * 绑定婚礼人结果
	 */
	private void bindSolors(String json) {
		SolorPushViewModel model = ParserJsonUtils.parserJson(json,
				SolorPushViewModel.class, context);
		// A reply that does not parse leaves the list as it is; an error's message was shown.
		if (model == null)
			return;
		cateXs = model.CateXs;
		solors = model.Solors;

		// The adapter gets both cateXs and solors; that same solors list is later changed by
		// delete and onActivityResult.
		adapter = new PushSolorAdapter(this, cateXs, context, solors);
		listView.setAdapter(adapter);
	}

	/**
	 * 完成 提交婚礼人
	 */
	private void submitSolors() {
		StandardPackagEditSolorFormModel formModel = new StandardPackagEditSolorFormModel();
		// AccountSNs follow the order of solors, and the list is empty when there are none.
		formModel.AccountSNs = collectAccountSNs();
		formModel.CommOrderSN = orderId;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		requestType = 1;
		netWork(NetWorkType.POST, formModel);
	}

	private void handleSubmitResult(String result) {
		JsonMsg jm = ParserJsonUtils.parserJson(result);
		// Only an "OK" code, in any letter case, closes the screen; a failure shows a fixed toast
		// without the server's message.
		if (jm != null && "OK".equalsIgnoreCase(jm.Code))
			finish();
		else if (jm != null)
			RenvoViaApplication.showToast("提交失败");
	}

	/**
	 * 采集已选中的婚礼人
	 */
	private List<Integer> collectAccountSNs() {
		// An empty list is returned rather than null, so the form always carries a list. Example:
		// entries with AccountSN 5, 8, 5 give [5, 8, 5], because duplicates are not filtered here
		// or when entries are added.
		List<Integer> accountSNs = new ArrayList<Integer>();
		if (solors == null || solors.size() == 0)
			return accountSNs;

		accountSNs = new ArrayList<Integer>();
		for (int i = 0; i < solors.size(); i++) {
			accountSNs.add(solors.get(i).AccountSN);
		}
		return accountSNs;
	}

	/**
	 * 删除对应索引位置的item
	 */
	public void delete(int position) {
		LogUtils.i("=======position=========" + position);
		if (solors != null && position < solors.size()) {
			solors.remove(position);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_solor_search);
		backButton = (ImageButton) findViewById(R.id.optBackBtn);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.headerTitleTV);
		titleView.setText("添加婚礼人");

		listView = (ListView) findViewById(R.id.solorSearchListView);

		// 标准套餐-指定婚礼人-完成
		submitButton = (Button) findViewById(R.id.headerRightBtn);
		submitButton.setText("完成");
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);

		loadPushSolors();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20 with a SolorSearchPartModel is what the picking screen returns; the new
		// entry is converted and appended to the end.
		if (resultCode == 20 && data != null) {
			SolorSearchViewModel.SolorSearchPartModel model = (SolorSearchPartModel) data
					.getSerializableExtra("SolorSearchPartModel");
			if (model == null)
				return;
			SolorPushViewModel.PushSolorPartModel pushSolorModel = toPushModel(model);
			if (solors == null)
				solors = new ArrayList<PushSolorPartModel>();
			solors.add(pushSolorModel);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.headerRightBtn:
			submitSolors();
			break;

		default:
			break;
		}
		// Runs after the switch for every click, including the header button.
		super.onClick(view);
	}

	@Override
	public void parserJson(String result) {
		if (!TextUtils.isEmpty(result)) {
			LogUtils.i("==============" + result);
			switch (requestType) {
			case 0:
				bindSolors(result);
				break;
			case 1:
				handleSubmitResult(result);
				break;
			default:
				break;
			}
		}
	}

}
