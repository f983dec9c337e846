/*
 * Shows the current account's planner packages as list header rows, each with its name, cost and
 * one entry per item in its Solors list. Tapping a row opens that package for editing, and an
 * extra row starts a new one. initData first draws any cached JSON for the account and then posts
 * a PlannerPackageFormModel. parserJson turns JSON into packageListViewModel, writes it back to
 * the cache and rebuilds every header row. onResume and pull-down refresh both call initData, and
 * the click handlers read whatever packageListViewModel the last successful parse left.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.AddOptionalActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.MatchSolorActivity;
import com.renvovia.solor.adapter.SolorManagerAdapter;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlannerPackageFormModel;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.view.RefreshListView_1;
import com.renvovia.solor.viewmodel.PlannerPackageListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚礼检索器管理
 *
 */
public class SolorManagerFragment extends BaseFragment implements OnClickListener {
	/**
	 * Holds every visible row; rows are added as header views, not as adapter items.
	 */
	private RefreshListView_1 refreshListView;
	/**
	 * Header views added by the last successful parse, kept so the next parse can remove exactly
	 * those. It is null until the first successful parse.
	 */
	private List<View> headerViews;
	/**
	 * Last successfully parsed list. packageDetail reads Packages from it by the index each row
	 * captured, so it must stay in step with the rows built from it.
	 */
	PlannerPackageListViewModel packageListViewModel;
	/**
	 * Holds null and is not read anywhere in this class.
	 */
	private static final String tag = null;

	@Override
	public void initData() {
		{
			CommonUtil.showLoadDialog(context, pd, "提示", "正在加载，请稍后...");
			// The cache key ends with the account SN, so each account reads and writes its own
			// stored list. A non-empty cached copy is drawn before the request goes out, so rows
			// appear without waiting for the network.
			String cacheString = getCacheString("PlannerPackageListViewModel" + RenvoViaApplication.getAccountSN(), null);
			if (!StringUtils.isEmpty(cacheString)) {
				parserJson(cacheString);
			}
			PlannerPackageFormModel formModel = new PlannerPackageFormModel();
			// The account SN, stamp and token are read from RenvoViaApplication each time initData
			// runs.
			formModel.AccountSN = RenvoViaApplication.getAccountSN();
			formModel.Stamp = RenvoViaApplication.getStamp();
			formModel.Token = RenvoViaApplication.getToken();
			netWork(NetWorkType.POST, formModel);
		}

	}

	@Override
	public View initView() {
		this.view = View.inflate(context, R.layout.fragment_solormanager, null);
		TextView tv_title = (TextView) view.findViewById(R.id.header_main_text);
		ImageButton bt_left = (ImageButton) view.findViewById(R.id.header_main_left_imgbt);
		refreshListView = (RefreshListView_1) view.findViewById(R.id.lvManager);
		bt_left.setOnClickListener(this);
		tv_title.setText("婚礼人管理");
		// Pull-down reruns the whole initData: it shows the dialog, redraws from cache and posts
		// again.
		refreshListView.setOnRefreshListener(new RefreshListView_1.OnRefreshListener() {

			@Override
			public void pullDownRefresh() {
				initData();
			}

			public void onLoadingMore() {

			}
		});
		return this.view;
	}

	/**
	 * 新建套餐
	 */
	private void addPackage() {
		// Called only from the add row built in parserJson.
		startActivity(new Intent(context, AddOptionalActivity.class));
	}

	/**
	 * 编辑第 i 个套餐的婚礼人
	 */
	private void packageDetail(int i) {
		// Index i is the row's position in Packages when the row was built. parserJson rebuilds
		// all rows whenever it replaces packageListViewModel, so the index matches the current
		// list. putExtra accepts the package only as a Serializable or Parcelable.
		Intent intent = new Intent(context, MatchSolorActivity.class);
		intent.putExtra("PlannerPackagePartModel", packageListViewModel.Packages.get(i));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Only the header's left button is handled here: it casts context to MainActivity and
		// toggles its sliding menu, so this fragment needs a MainActivity host. Package rows and
		// the add row register this listener first but then replace it with their own.
		switch (v.getId()) {
		case R.id.header_main_left_imgbt:
			((MainActivity) context).slidingMenu.toggle();
			break;

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Running initData on every resume refreshes the list when AddOptionalActivity or
		// MatchSolorActivity returns here.
		initData();
	}

	@Override
	public void parserJson(String json) {
		LogUtils.i("=====SolorManagerFragment=========" + json);
		// If the parse yields null, nothing is cached, the existing rows stay as they are and only
		// the dialog is dismissed.
		packageListViewModel = ParserJsonUtils.parserJson(json, PlannerPackageListViewModel.class, context);
		if (packageListViewModel != null) {
			// Only JSON that parsed is written back, under the same per-account key that initData
			// reads.
			saveCache("PlannerPackageListViewModel" + RenvoViaApplication.getAccountSN(), json);

			// Old rows are removed first; without this, each refresh would append a second copy of
			// every package.
			if (headerViews != null && headerViews.size() > 0) {
				for (int i = 0; i < headerViews.size(); i++) {
					refreshListView.removeHeaderView(headerViews.get(i));
				}
				headerViews.clear();
			}
			if (headerViews == null) {
				headerViews = new ArrayList<View>();
			}
			// Rows are added in Packages order, so header i shows package i, which matches the
			// index createPackageView captures for its click.
			for (int i = 0; i < packageListViewModel.Packages.size(); i++) {
				headerViews.add(createPackageView(i));
				refreshListView.addHeaderView(headerViews.get(i));
			}
			//添加套餐添加按钮，标志位设置为3
			if(packageListViewModel.Packages.size()<5){
				//添加一个LinearLayout
				int height = DensityUtils.dip2px(context, 64);
				// The add row exists only while there are fewer than five packages. With 4
				// packages the list has 5 headers, and with 5 packages it has 5 headers and no add
				// row. Row, padding and icon sizes of 64, 11 and 50 go through
				// DensityUtils.dip2px.
				int width = height;
				int padding_left = DensityUtils.dip2px(context, 11);
				AbsListView.LayoutParams rowParams = new AbsListView.LayoutParams(width, height);
				
				int iconHeight = DensityUtils.dip2px(context, 50);
				int iconWidth = iconHeight;
				AbsListView.LayoutParams iconParams = new AbsListView.LayoutParams(iconWidth, iconHeight);
				LinearLayout addRow = new LinearLayout(context);
				addRow.setLayoutParams(rowParams);
				addRow.setPadding(padding_left, 0, 0, 0);
				addRow.setGravity(Gravity.CENTER_VERTICAL);
				
				ImageView iv = new ImageView(context);
				iv.setLayoutParams(iconParams);
				iv.setBackgroundResource(R.drawable.frame_btn_green);
				iv.setScaleType(ScaleType.FIT_XY);
				// The anonymous listener set three lines below replaces this one, so a tap on the
				// add row calls addPackage.
				addRow.setOnClickListener(this);
				addRow.addView(iv);
				addRow.setTag(3);
				addRow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						addPackage();
						
					}
				});
				// Tracked with the package rows, so the next parse removes it as well.
				headerViews.add(addRow);
				refreshListView.addHeaderView(addRow);
		}
		// The adapter gets an empty list, so every visible row comes from the header views. It is
		// set after the headers are added, on every successful parse.
		refreshListView.setAdapter(new SolorManagerAdapter(new ArrayList<String>(), context));
		}
		// Runs whether or not parsing succeeded, closing the dialog that initData opened.
		CommonUtil.dismissLoadDialog(pd);
	}

	private View createPackageView(final int i) {
		// Builds one package row: name and cost, plus a container with one child per Solors entry.
		RelativeLayout view = (RelativeLayout) View.inflate(context, R.layout.fragment_solormanager_list_item, null);
		view.setTag(i);
		view.setOnClickListener(this);
		TextView tv_spackage = (TextView) view.findViewById(R.id.tvSpackage);
		TextView tv_cost = (TextView) view.findViewById(R.id.tvSpackageCost);
		TextViewUtils.setTextView(tv_spackage, packageListViewModel.Packages.get(i).Name);
		TextViewUtils.setMoneyText(tv_cost, packageListViewModel.Packages.get(i).Cost);
		LinearLayout container = (LinearLayout) view.findViewById(R.id.lyContainer);

		// The minimum width comes from PhoneUtils.getPhoneWith for the host, and the cast again
		// requires a MainActivity.
		container.setMinimumWidth(PhoneUtils.getPhoneWith((MainActivity) context));

		for (int j = 0; j < packageListViewModel.Packages.get(i).Solors.size(); j++) {
			LinearLayout solor_container = (LinearLayout) View.inflate(context, R.layout.fragment_solormanager_solor_item, null);
			ImageView iv_Solor = (ImageView) solor_container.findViewById(R.id.ivSolor);
			ImageView iv_isStar = (ImageView) solor_container.findViewById(R.id.ivIsStar);
			TextView tv_Solor_name = (TextView) solor_container.findViewById(R.id.tvSolorName);
			TextView tv_solor_price = (TextView) solor_container.findViewById(R.id.tvSolorPrice);

			// The badge is chosen in this order. isVIP 2 shows the gold icon and wins over isStar.
			// Otherwise isStar 2 shows the star icon, and any other pair hides the badge with
			// GONE. For example, isVIP 2 with isStar 2 gives the gold icon.
			if (packageListViewModel.Packages.get(i).Solors.get(j).isVIP == 2) {
				iv_isStar.setImageResource(R.drawable.solor_icon_gold);
				iv_isStar.setVisibility(View.VISIBLE);
			} else if (packageListViewModel.Packages.get(i).Solors.get(j).isStar == 2) {
				iv_isStar.setImageResource(R.drawable.solor_isstart);
				iv_isStar.setVisibility(View.VISIBLE);
			} else {
				iv_isStar.setVisibility(View.GONE);
			}
			TextViewUtils.setTextView(tv_Solor_name, packageListViewModel.Packages.get(i).Solors.get(j).AliasName);
			// CateXName is written into the view with id tvSolorPrice.
			TextViewUtils.setTextView(tv_solor_price, packageListViewModel.Packages.get(i).Solors.get(j).CateXName);
			IVUtils.setBitMap(iv_Solor, packageListViewModel.Packages.get(i).Solors.get(j).ImageUrl, context);

			container.addView(solor_container);
		}
		// Replaces the listener set at the top, so a tap calls packageDetail for the captured
		// index i instead of reaching onClick.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				packageDetail(i);
				
			}
		});
		return view;
	}
}
