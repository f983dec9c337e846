/*
 * Shows recommendations for one plan step: initData requests the push list for plotSN and stepSN,
 * and parserJson puts the step title in the edit box and the first three sellers, solors and news
 * items into three ListViews through their adapters. setPlotAndStep has to be called before
 * initData, or the request carries null identifiers. The view also hides the host's action button,
 * which PlanFragment01 shows.
 */
package com.renvovia.solor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.EditWeddingPlanActivity;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotPushListFormModel;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.PlotPushListViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment02 extends BaseFragment {

	private TextView solorHeader;
	private ListView solorList;
	
	private TextView sellerHeader;
	private ListView sellerList;
	
	private TextView newsHeader;
	private ListView newsList;
	
	private EditText titleText;
	private String stepSN;
	private String plotSN;
	
	/**
	 * The host must be an EditWeddingPlanActivity, or the cast below throws ClassCastException.
	 */
	@Override
	public View initView() {
		View rootView = View.inflate(getActivity(), R.layout.fragment_add_step02, null);
		titleText = (EditText) rootView.findViewById(R.id.et_input_title);
		
		solorList = (ListView) rootView.findViewById(R.id.lv_solor_list);
		sellerList = (ListView) rootView.findViewById(R.id.lv_seller_list);
		newsList = (ListView) rootView.findViewById(R.id.lv_news_list);
		
		sellerHeader = (TextView) rootView.findViewById(R.id.tv_seller_header);
		solorHeader = (TextView) rootView.findViewById(R.id.tv_solor_header);
		newsHeader = (TextView) rootView.findViewById(R.id.tv_news_header);
		
		((EditWeddingPlanActivity) getActivity()).hideActionButton();
		return rootView;
	}

	@Override
	public void initData() {
		// Only one kind of request is sent here, so parserJson needs no request flag.
		PlotPushListFormModel form = new PlotPushListFormModel();
		form.PlotSN = plotSN;
		form.StepSN = stepSN;
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		netWork(NetWorkType.GET, form);
	}
	
	/**
	 * Keeps at most the first three entries of each list: with five sellers only indexes 0 to 2
	 * are kept, and a null list yields an empty adapter. Each parsed reply sets fresh adapters on
	 * all three lists.
	 */
	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// A failed reply parses to null and leaves the lists empty.
			PlotPushListViewModel res = ParserJsonUtils.parserJson(json, PlotPushListViewModel.class, context);
			if (res == null) {
				return;
			}
			List<PlotPushListViewModel.PlotPushSellerPartModel> sellers = res.Sellers;
			List<PlotPushListViewModel.PlotPushSellerPartModel> sellerInforList = new ArrayList<PlotPushListViewModel.PlotPushSellerPartModel>();
			List<PlotPushListViewModel.PlotPushSolorPartModel> solors = res.Solors;
			List<PlotPushListViewModel.PlotPushSolorPartModel> solorInforList = new ArrayList<PlotPushListViewModel.PlotPushSolorPartModel>();
			List<PlotPushListViewModel.PlotPushNewsPartModel> newses = res.Newses;
			List<PlotPushListViewModel.PlotPushNewsPartModel> newsInforList = new ArrayList<PlotPushListViewModel.PlotPushNewsPartModel>();
			if (sellers != null) {
				for (int i = 0; i < sellers.size(); i++) {
					if (i < 3) {
						sellerInforList.add(res.Sellers.get(i));
					}
				}
			}
			if (solors != null) {
				for (int j = 0; j < solors.size(); j++) {
					if (j < 3) {
						solorInforList.add(res.Solors.get(j));
					}
				}
			}
			if (newses != null) {
				for (int k = 0; k < newses.size(); k++) {
					if (k < 3) {
						newsInforList.add(res.Newses.get(k));
					}
				}
			}


			// A reply without a step leaves the title as it was.
			if (res.Step != null) {
				titleText.setText(res.Step.StepTitle);
			}
			// Each adapter is given this fragment and its trimmed list.
			this.sellerList.setAdapter(new PlotSellerAdapter(this, sellerInforList, context));
			this.solorList.setAdapter(new PlotSolorAdapter(this, solorInforList, context));
			this.newsList.setAdapter(new PlotNewsAdapter(this, newsInforList, context));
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
	
	/**
	 * stepSN comes first in the arguments, before plotSN.
	 */
	public void setPlotAndStep(String stepSN, String plotSN) {
		this.stepSN = stepSN;
		this.plotSN = plotSN;
	}
}
