/*
 * Builds and drives the profile page for one account. createView inflates the layout, loadAccount
 * picks the account from the activity's intent and requests its detail, and handleResponse parses
 * whatever reply the host passes back. createView must run first, because binding uses the views
 * it sets up. Requests go out through the NetWorkCallback given to the constructor, and
 * requestCode records which kind was sent so that the reply is parsed as either detail or follow
 * state. A detail reply binds the header and detail views, starts a background load of the header
 * image and fills the list with at most three cases.
 */
package com.renvovia.solor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.SolorDetailActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.callback.NetWorkCallback;
import com.renvovia.solor.formmodel.AmigoAmigoWFormModel;
import com.renvovia.solor.formmodel.SolorDetailFormModel;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.PullToZoomListView;
import com.renvovia.solor.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.solor.viewmodel.CaseInforPartModel;
import com.renvovia.solor.viewmodel.SolorDetailScoreViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚礼人主页
 */
@SuppressLint("InflateParams")
public class SolorDetailPage implements View.OnClickListener {
	/**
	 * 婚礼人ID
	 */
	int accountSN;
	/**
	 * 头部刷新
	 */
	PullToZoomListView listView;
	TextView caseTitleView;
	TextView caseNoteView;
	ImageView caseImageView;
	/**
	 * 上一个页面的intent,用来获取查看的用户的id
	 */
	Intent intent;
	/**
	 * 别名
	 */
	private TextView aliasView;
	/**
	 * Last parsed detail. toggleFollow and follow replies change its IsAmigoed, IsCrossed and
	 * FansAmt in place, so it is the only source for the follow button and the fan count.
	 */
	private SolorDetailScoreViewModel detailModel;
	/**
	 * 标签
	 */
	private TextView skillsView;
	/**
	 * 性别
	 */
	private TextView sexView;
	/**
	 * 个人简介
	 */
	private TextView profileView;
	/**
	 * 用户头像
	 */
	private ImageView portraitView;
	/**
	 * 评价
	 */
	private RelativeLayout cardLayout;
	/**
	 * 作品
	 */
	private LinearLayout infoLayout;
	/**
	 * 评论数量
	 */
	private TextView reviewCountView;
	private TextView costView;
	private TextView serviceView;
	private TextView cityView;
	/**
	 * 累计分数
	 */
	private TextView totalScoreView;
	private TextView professionView;
	private TextView communicationView;
	private TextView onTimeView;
	/**
	 * 标题
	 */
	private TextView titleView;
	private ImageButton backButton;
	private View headerView;
	/**
	 * 主页视图
	 */
	private View detailView;
	private ImageButton editButton;
	/**
	 * 关注
	 */
	TextView followText;
	ImageView followIcon;
	/**
	 * 标签
	 */
	private TextView cateView;
	/**
	 * 两个用户交互
	 */
	private LinearLayout amigoLayout;
	private LinearLayout fansLayout;
	/**
	 * 粉丝数量
	 */
	private TextView fansCountView;
	/**
	 * 好友数量
	 */
	private TextView amigoCountView;
	/**
	 * VIP
	 */
	private ImageView vipBadge;

	/**
	 * Full case list from the last detail reply; only its first three entries reach the adapter.
	 */
	private List<CaseInforPartModel> cases = null;// 作品集

	/**
	 * Bound to the Looper of the thread that constructs the page, so that thread must have one;
	 * HeaderImageLoader posts to it from its worker thread.
	 */
	Handler handler = new Handler(new DetailHandlerCallback(this));

	Context context;
	private NetWorkCallback requester;
	/**
	 * Set by EditClickListener after it opens the editor; refreshIfEdited requests the detail
	 * again while this is true.
	 */
	boolean needsRefresh = false;
	/**
	 * Tells handleResponse what the last request was: DATA_DETAIL is the detail load, AMIGO_MODEL
	 * is the follow toggle. Only one can be pending at a time.
	 */
	private int requestCode;

	/**
	 * The context is later cast to Activity, and for the back button to SolorDetailActivity or
	 * MainActivity; the callback carries out every request.
	 */
	public SolorDetailPage(Context cxt, NetWorkCallback requester) {
		context = cxt;
		this.requester = requester;
	}

	/**
	 * Maps IsAmigoed to the follow button. Value 1 shows the follow text in red with the icon
	 * visible. Value 2 hides the icon and shows white followed or mutual text, chosen by IsCrossed
	 * 1 or 2. Any other IsAmigoed, or an IsCrossed other than 1 or 2, leaves the text as it was.
	 */
	private void applyFollowState(ImageView img, TextView txt) {
		switch (detailModel.IsAmigoed) {
		case 1:
			txt.setText("关注");
			img.setVisibility(View.VISIBLE);
			txt.setTextColor(Color.parseColor("#FF594A"));
			break;
		case 2:
			if (detailModel.IsCrossed == 1) {
				txt.setText("已关注");
				txt.setTextColor(Color.WHITE);
			} else if (detailModel.IsCrossed == 2) {
				txt.setText("相互关注");
				txt.setTextColor(Color.WHITE);
			}
			img.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 解析信息,绑定详细页面数据
	 * 
	 * @param detail
	 */
	private void bindDetail(SolorDetailScoreViewModel detail) {
		// The placeholder is set in both branches, so the header shows it in place of any earlier
		// image until a new bitmap arrives through the handler.
		if (!StringUtils.isEmpty(detail.NaturUrl)) {
			listView.getHeaderView().setImageResource(R.drawable.default_pull);
			listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
			new Thread(new HeaderImageLoader(this, detail)).start();
		} else {
			listView.getHeaderView().setImageResource(R.drawable.default_pull);
			listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		}

		listView.setmHeaderHeight(DensityUtils.dip2px(context, 135f));
		// Removing before adding keeps headerView from being attached twice when a refresh binds
		// again.
		listView.getHeaderContainer().removeView(headerView);
		listView.getHeaderContainer().addView(headerView);
		// setHeaderView is called only while the list has no header, so binding again does not add
		// the zoom header a second time.
		if (listView.getHeaderViewsCount() < 1) {
			listView.setHeaderView();
		}
		// The follow and count views are looked up on every bind and kept in fields for
		// toggleFollow and for follow replies.
		followText = (TextView) headerView.findViewById(R.id.followText);
		followIcon = (ImageView) headerView.findViewById(R.id.followIcon);
		fansCountView = (TextView) headerView.findViewById(R.id.fansCountView);
		amigoCountView = (TextView) headerView
				.findViewById(R.id.amigoCountView);
		amigoLayout = (LinearLayout) headerView.findViewById(R.id.amigoLayout);
		fansLayout = (LinearLayout) headerView.findViewById(R.id.fansLayout);
		amigoCountView.setText(detail.AmigoAmt + "");
		fansCountView.setText(detail.FansAmt + "");

		editButton = (ImageButton) headerView.findViewById(R.id.editButton);

		// On the viewer's own page the follow controls are hidden and the edit button shown; on
		// any other page it is the reverse, and the button is styled from detailModel.
		if (accountSN == RenvoViaApplication.getCurrentAccountSN()) {
			followText.setVisibility(View.INVISIBLE);
			followIcon.setVisibility(View.INVISIBLE);
			editButton.setVisibility(View.VISIBLE);
		} else {
			followText.setVisibility(View.VISIBLE);
			followIcon.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.INVISIBLE);
			applyFollowState(followIcon, followText);
		}
		// Attached in both cases; EditClickListener checks the account again and acts only on the
		// viewer's own page.
		editButton.setOnClickListener(new EditClickListener(this));

		followText.setOnClickListener(new FollowClickListener(this));

		aliasView = (TextView) headerView.findViewById(R.id.aliasTextView);
		aliasView.setText(detail.AliasName);

		cateView = (TextView) headerView.findViewById(R.id.cateView);
		if (!StringUtils.isEmpty(detail.CateXName)) {
			cateView.setText("【" + detail.CateXName + "】");
		} else {
			cateView.setText("");
		}

		portraitView = (ImageView) headerView.findViewById(R.id.portraitView);
		IVUtils.setBitMap(portraitView, detail.ImageUrl, context);

		vipBadge = (ImageView) headerView.findViewById(R.id.vipBadge);
		// isVIP 2 wins over isStart 2; with neither, the badge background is left unchanged.
		if (detail.isVIP == 2) {
			vipBadge.setBackgroundResource(R.drawable.my_vip);// VIP
		} else if (detail.isStart == 2) {
			vipBadge.setBackgroundResource(R.drawable.my_start);// start
		}
		// Inflated on the first bind and reused afterwards, so later detail loads rebind the same
		// views.
		if (detailView == null) {
			detailView = View.inflate(context, R.layout.fragment_detial, null);
		}

		skillsView = (TextView) detailView.findViewById(R.id.backgroundView);
		sexView = (TextView) detailView.findViewById(R.id.sexTextView);
		profileView = (TextView) detailView.findViewById(R.id.noteTextView);
		cardLayout = (RelativeLayout) detailView
				.findViewById(R.id.evaluationLayout);
		infoLayout = (LinearLayout) detailView.findViewById(R.id.infoLayout);

		reviewCountView = (TextView) detailView.findViewById(R.id.reviewView);
		costView = (TextView) detailView.findViewById(R.id.replyBar);
		serviceView = (TextView) detailView.findViewById(R.id.serviceView);
		cityView = (TextView) detailView.findViewById(R.id.cityView);
		totalScoreView = (TextView) detailView
				.findViewById(R.id.totalScoreView);
		professionView = (TextView) detailView
				.findViewById(R.id.professionView);
		communicationView = (TextView) detailView
				.findViewById(R.id.communicationView);
		onTimeView = (TextView) detailView.findViewById(R.id.onTimeView);

		// ReviewCount 12 shows as （12）, and Cost 300 shows as 300元.
		reviewCountView.setText("（" + detail.ReviewCount + "）");
		costView.setText(detail.Cost + "元");
		// A field the server leaves out reads "null" here, which filterNull shows as blank.
		StringUtils.filterNull(serviceView, String.valueOf(detail.ServiceDescription)
				.trim());
		StringUtils.filterNull(cityView, String.valueOf(detail.ServiceCity)
				.trim());
		StringUtils.filterNull(totalScoreView, detail.TotalScore);
		StringUtils.addStrFilterNull(professionView, "专业：",
				detail.ProfessionScore);
		StringUtils.addStrFilterNull(communicationView, "沟通：",
				detail.CommunicationScore);
		StringUtils.addStrFilterNull(onTimeView, "守时：",
				detail.OnTimeScore);
		// Types 2 and 3 name a sex; type 1 and any unknown value both show the undisclosed text.
		switch (detail.SexyType) {
		case 1:
			sexView.setText("保密");
			break;
		case 2:
			sexView.setText("男士");
			break;
		case 3:
			sexView.setText("女士");
			break;
		default:
			sexView.setText("保密");
			break;
		}
		StringUtils.filterNull(profileView, String.valueOf(detail.Profile)
				.trim());
		// Joins up to three skill names with spaces and skips empty ones: A1Name "photo", an empty
		// A2Name and A3Name "video" give "photo video".
		String skills = "";
		if (!StringUtils.isEmpty(detail.A1Name)) {
			skills += detail.A1Name + " ";
		}
		if (!StringUtils.isEmpty(detail.A2Name)) {
			skills += detail.A2Name + " ";
		}
		if (!StringUtils.isEmpty(detail.A3Name)) {
			skills += detail.A3Name;
		}
		skillsView.setText(skills);
		cardLayout.setOnClickListener(new EvaluationClickListener(this));
		infoLayout.setOnClickListener(new AllCaseClickListener(this));
		// detailView is added only while the list has fewer than two headers, so reloads keep a
		// single copy.
		if (listView.getHeaderViewsCount() < 2) {
			listView.addHeaderView(detailView);
		}
		// The friend and fan lists open only on the viewer's own page; elsewhere the layouts are
		// made unclickable and their backgrounds cleared.
		if (accountSN != RenvoViaApplication.getCurrentAccountSN()) {
			amigoLayout.setClickable(false);
			fansLayout.setClickable(false);
			amigoLayout.setBackgroundColor(Color.TRANSPARENT);
			fansLayout.setBackgroundColor(Color.TRANSPARENT);
		} else {
			amigoLayout.setOnClickListener(new MyAttentionClickListener(this));
			fansLayout.setOnClickListener(new MyFansClickListener(this));
		}
	}

	/**
	 * 点击关注事件
	 * 
	 * @param iconView
	 * @param followView
	 */
	final void toggleFollow(ImageView iconView, TextView followView) {
		// Changes the follow state locally before the request, so the count responds at once.
		// IsAmigoed 1 with FansAmt 10 becomes 2 and 11; IsAmigoed 2 with 11 becomes 1 and 10, and
		// IsCrossed is reset to 1. The button text is not restyled here; the reply's
		// applyFollowState does that. The same GET carrying only the account is sent in both
		// directions.
		switch (detailModel.IsAmigoed) {
		case 1:
			// 当前未关注，切换成已关注，粉丝数量+1
			detailModel.setIsAmigoed(2);
			fansCountView.setText((++detailModel.FansAmt) + "");
			break;
		case 2:
			// 当前已关注，切换成取消关注，粉丝数量-1
			fansCountView.setText((--detailModel.FansAmt) + "");
			detailModel.setIsAmigoed(1);
			detailModel.setIsCrossed(1);

			break;
		default:
			break;
		}

		// 并且调用请求方法
		AmigoAmigoWFormModel model = new AmigoAmigoWFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		model.setAccountSN(accountSN);
		// Set before sending so that handleResponse parses the reply as follow state.
		requestCode = ConstantNum.AMIGO_MODEL;
		requester.onResult(NetWorkType.GET, model);
	}

	/**
	 * 请求网络获取信息
	 */
	private void requestDetail() {
		SolorDetailFormModel model = new SolorDetailFormModel();
		// An accountSN of -1 sends nothing and leaves requestCode unchanged.
		if (accountSN != -1) {
			model.setAccountSN(accountSN);
			model.setStamp(RenvoViaApplication.getStamp());
			model.setToken(RenvoViaApplication.getToken());
			requestCode = ConstantNum.DATA_DETAIL;
			requester.onResult(NetWorkType.GET, model);
		}
	}

	public View createView() {
		View rootView = View.inflate(context, R.layout.detail_activity, null);

		listView = (PullToZoomListView) rootView
				.findViewById(R.id.detailListView);

		titleView = (TextView) rootView.findViewById(R.id.titleTextView);
		titleView.setText("婚礼人主页");
		backButton = (ImageButton) rootView.findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		// Inflated through the activity's inflater, so the context must be an Activity; the view
		// stays detached until bindDetail adds it to the header container.
		headerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.fragment_item_detail_head, null);

		return rootView;
	}

	public void handleResponse(String response) {
		LogUtils.i("===婚礼人主页===========" + response);
		// An empty response is ignored, and the views and requestCode stay as they were.
		if (!StringUtils.isEmpty(response)) {
			if (requestCode == ConstantNum.DATA_DETAIL) {
				detailModel = ParserJsonUtils.parserJson(response,
						SolorDetailScoreViewModel.class, context);
				// A null parse result changes nothing on the page.
				if (detailModel != null) {
					bindDetail(detailModel);

					cases = detailModel.getCases();
					// 精品案例
					List<CaseInforPartModel> caseInforList = new ArrayList<CaseInforPartModel>();
					// With no cases the list gets an empty ArrayAdapter, so it still has an
					// adapter under its headers.
					if (cases == null || cases.size() <= 0) {
						listView.setAdapter(new ArrayAdapter<String>(context,
								android.R.layout.simple_list_item_1, new String[] {}));
					} else {
						// Keeps only the first three cases: five cases give a list of three.
						for (int i = 0; i < cases.size(); i++) {
							if (i < 3) {
								caseInforList.add(cases.get(i));
							}
						}
						listView.setAdapter(new CaseAdapter(this, caseInforList,
								context));
					}
				}
			}
			if (requestCode == ConstantNum.AMIGO_MODEL) {
				AmigoAmigoWViewModel model = ParserJsonUtils.parserJson(response,AmigoAmigoWViewModel.class,context);
				if (model != null) {
					// detailModel must already be loaded by a DATA_DETAIL response, or this throws.
					detailModel.setIsAmigoed(model.getIsAmigoed());
					detailModel.setIsCrossed(model.getIsCrossed());
					// The server's follow state replaces the local one, but the shown fan count is
					// still the FansAmt that toggleFollow adjusted.
					applyFollowState(followIcon, followText);
					fansCountView.setText(detailModel.FansAmt + "");
				}
			}
		}
	}

	/**
	 * The page's detail as last loaded, or null before the first reply.
	 */
	public SolorDetailScoreViewModel getDetail() {
		return detailModel;
	}

	public void loadAccount() {
		intent = ((Activity) context).getIntent();
		// A missing extra yields -1 and falls back to the signed-in account, so opening the page
		// without an accountSN shows the viewer's own profile.
		accountSN = intent.getIntExtra("accountSN", -1);
		if (accountSN == -1) {
			accountSN = RenvoViaApplication.getCurrentAccountSN();
		}
		requestDetail();
	}

	public void refreshIfEdited() {
		// Requests the detail again each time this is called while needsRefresh is set.
		if (needsRefresh) {
			requestDetail();
		}
	}

	@Override
	public void onClick(View v) {
		// In a SolorDetailActivity the back button finishes it; in any other host the context is
		// cast to MainActivity and its sliding menu is toggled.
		switch (v.getId()) {
		case R.id.backButton:
			if (context instanceof SolorDetailActivity) {
				((SolorDetailActivity) context).finish();
			} else {
				((MainActivity) context).slidingMenu.toggle();
			}
			break;
		}

	}

}
