/*
 * A middle step in picking an entry: it loads the CateXs list for the saved city with a GET and
 * shows it through CateAdapter. When a screen started from here returns result code 20 with a
 * SolorSearchPartModel, that entry and its CateXSN are passed back to this screen's own caller as
 * RESULT_OK, and this screen closes.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.SolorPushFormModel;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.renvovia.solor.viewmodel.DictCateXViewModel;
import com.renvovia.solor.viewmodel.SolorPushViewModel;
import com.renvovia.solor.viewmodel.SolorSearchViewModel;

import java.util.List;

/**
 * 添加活动-添加婚礼人 选择婚礼人品类
 */
public class AddSolorCateActivity extends BaseActivity {

	private TextView titleView;
	private ImageButton backButton;
	private List<DictCateXViewModel> cateXs;
	private ListView listView;

	private void loadCates() {

		SolorPushFormModel formModel = new SolorPushFormModel(this);
		// City number saved under "citySN", or 0 if none is saved.
		formModel.A2SN = SharedPreferencesUtil.getInt(context, "citySN", 0);

		netWork(NetWorkType.GET, formModel);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_solor_search);
		backButton = (ImageButton) findViewById(R.id.optBackBtn);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.headerTitleTV);
		titleView.setText("添加婚礼人");

		listView = (ListView) findViewById(R.id.solorSearchListView);

		loadCates();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 with data is forwarded; any other result, including backing out of
		// the next screen, leaves this list open.
		if (resultCode == 20 && data != null) {
			SolorSearchViewModel.SolorSearchPartModel solor = (SolorSearchViewModel.SolorSearchPartModel) data
					.getSerializableExtra("SolorSearchPartModel");
			int cateSN = data.getIntExtra("CateXSN", 0);
			Intent intent = new Intent();
			intent.putExtra("CateXSN", cateSN);
			intent.putExtra("SolorSearchPartModel", solor);
			// RESULT_OK with the "SolorSearchPartModel" extra is what
			// AddOptionalActivity.onActivityResult reads.
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	@Override
	public void parserJson(String result) {
		if (!TextUtils.isEmpty(result)) {
			// Only the CateXs part of the reply is used; each reply replaces the adapter.
			cateXs = ParserJsonUtils.parserJson(result,
					SolorPushViewModel.class, context).CateXs;
			listView.setAdapter(new CateAdapter(this, cateXs, context));
		}
	}

}
