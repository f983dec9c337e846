/*
 * Shows a seller's home page in a PullToZoomListView. initView reads the "accountSN" extra and
 * requests the seller detail; parserJson turns the reply into a SellerDetailViewModel, and
 * showSeller fills the zooming header, the profile header, the info block and the case list.
 * Following is toggled locally first and then settled by a second request. Both replies share one
 * parserJson, and the requestCode set just before each netWork call decides how a reply is read.
 */
package com.renvovia.solor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AmigoAmigoWFormModel;
import com.renvovia.solor.formmodel.SellerDetailFormModel;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.PullToZoomListView;
import com.renvovia.solor.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.solor.viewmodel.CaseInforPartModel;
import com.renvovia.solor.viewmodel.SellerDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家主页：头图、关注、商家资料和案例列表
 */
public class ServerDetailActivity extends BaseActivity {

	int accountSn; // 所浏览商家的Id
	/**
	 * 案例集，CaseInfoAdapter 和 CaseItemClickListener 从这里取行
	 */
	List cases;
	/**
	 * 案例行的视图，由 CaseInfoAdapter 每次绑定时赋值
	 */
	TextView caseTitleView, caseNoteView;
	ImageView caseImageView;
	ImageView followIcon;
	TextView followView;
	PullToZoomListView listView;
	/**
	 * 头图在后台线程加载后，由 HeaderImageCallback 在主线程设置
	 */
	Handler handler = new Handler(new HeaderImageCallback(this));

	private View headerView, infoView;
	private TextView fansCountView;
	private SellerDetailViewModel detailModel;
	/**
	 * DATA_DETAIL 商家资料请求，AMIGO_MODEL 关注切换
	 */
	private int requestCode;

	/**
	 * 加载商家资料
	 */
	private void loadSeller() {
		// -1 is the default when the "accountSN" extra is absent. In that case no request is sent
		// and the page stays empty.
		if (accountSn != -1) {
			SellerDetailFormModel formModel = new SellerDetailFormModel();
			formModel.setAccountSN(accountSn);
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			requestCode = ConstantNum.DATA_DETAIL;
			netWork(NetWorkType.GET, formModel);
		}
	}

	/**
	 * 视图状态更新：关注 or 已关注
	 */
	private void updateFollowState(ImageView iconView, TextView followView) {
		// Values other than 1 and 2 leave the views untouched. With IsAmigoed 2 and an IsCrossed
		// other than 1 or 2, the colour changes but the previous text stays.
		switch (detailModel.IsAmigoed) {
		case 1: // 未关注
			followView.setText("关注");
			iconView.setVisibility(View.VISIBLE);
			followView.setTextColor(Color.parseColor("#FF594A"));
			break;
		case 2: // 已关注
			if (detailModel.IsCrossed == 1) {
				followView.setText("已关注");
			} else if (detailModel.IsCrossed == 2) {
				followView.setText("相互关注");
			}
			followView.setTextColor(Color.WHITE);
			iconView.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 列表展示商家资料和案例
	 */
	private void showSeller(SellerDetailViewModel model) {
		// The default image is set first, so the header has a picture while the remote one loads
		// or when NaturUrl is empty.
		listView.getHeaderView().setImageResource(R.drawable.pencolor_default);
		listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (!StringUtils.isEmpty(model.NaturUrl)) {
			// 非UI线程加载
			new Thread(new SellerHeaderImageLoader(this, model)).start();
		}
		listView.setmHeaderHeight(DensityUtils.dip2px(this, 135));
		// Removing before adding keeps exactly one copy of headerView in the container if
		// showSeller runs again, since adding a view that already has a parent throws.
		listView.getHeaderContainer().removeView(headerView);
		listView.getHeaderContainer().addView(headerView);
		// This count check stops a repeated call from adding the zoom header a second time.
		if (listView.getHeaderViewsCount() < 1) {
			listView.setHeaderView();
		}

		((TextView) headerView.findViewById(R.id.profile_name)).setText(model.SellerName);
		IVUtils.setBitMap((ImageView) headerView.findViewById(R.id.imageview_avatar), model.ImageUrl, this);
		followView = (TextView) headerView.findViewById(R.id.follow_tv);
		followIcon = (ImageView) headerView.findViewById(R.id.follow_ico);
		fansCountView = (TextView) headerView.findViewById(R.id.fans_count_tv);
		((TextView) headerView.findViewById(R.id.friends_count_tv)).setText(model.AmigoAmt + "");
		fansCountView.setText(model.FansAmt + "");
		LinearLayout amigoLayout = (LinearLayout) headerView.findViewById(R.id.profile_people_ll);
		LinearLayout fansLayout = (LinearLayout) headerView.findViewById(R.id.profile_fans_ll);

		// 自己的主页：不显示关注，可打开自己的关注和粉丝列表
		if (accountSn == RenvoViaApplication.getAccountSN()) {
			followView.setVisibility(View.INVISIBLE);
			followIcon.setVisibility(View.INVISIBLE);
			amigoLayout.setOnClickListener(new OpenMyAttentionListener(this));
			fansLayout.setOnClickListener(new OpenMyFansListener(this));
		} else {
			// Only other sellers get the follow button. The friend and fan counters are made
			// unclickable, so they open nothing.
			updateFollowState(followIcon, followView);
			followView.setOnClickListener(new ServerFollowClickListener(this));
			amigoLayout.setClickable(false);
			fansLayout.setClickable(false);
		}

		StringUtils.filterNull((TextView) infoView.findViewById(R.id.server_detail_address), model.Address);
		StringUtils.filterNull((TextView) infoView.findViewById(R.id.server_detail_phone), model.Phone);
		StringUtils.filterNull((TextView) infoView.findViewById(R.id.server_detail_profile), model.Profile);
		// With the zoom header counted as the first, a count below 2 means infoView is not
		// attached yet.
		if (listView.getHeaderViewsCount() < 2) {
			listView.addHeaderView(infoView);
		}

		// A missing case list becomes an empty one, so CaseInfoAdapter and CaseItemClickListener
		// have a list to read.
		cases = model.getCases();
		if (cases == null) {
			cases = new ArrayList<CaseInforPartModel>();
		}
		listView.setAdapter(new CaseInfoAdapter(this, cases, this));
	}

	/**
	 * 执行关注 or 取消关注
	 */
	final void toggleFollow(ImageView iconView, TextView followView) {
		// 先更新本地状态和粉丝数，服务器返回后再更新关注状态
		switch (detailModel.IsAmigoed) {
		// Example: with IsAmigoed 1 and FansAmt 10, the count shows 11 at once and the state
		// becomes 2 before the server answers.
		case 1:
			detailModel.setIsAmigoed(2);
			fansCountView.setText((++detailModel.FansAmt) + "");
			break;
		// Unfollowing also sets IsCrossed back to 1, the value updateFollowState shows as a
		// one-way follow. The count drops, for example from 11 to 10.
		case 2:
			fansCountView.setText((--detailModel.FansAmt) + "");
			detailModel.setIsAmigoed(1);
			detailModel.setIsCrossed(1);
			break;
		default:
			break;
		}
		// The request carries only the seller's account number, not the wanted state. The state
		// finally shown comes from the reply.
		AmigoAmigoWFormModel model = new AmigoAmigoWFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		model.setAccountSN(accountSn);
		requestCode = ConstantNum.AMIGO_MODEL;
		netWork(NetWorkType.GET, model);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_server_detail);
		((TextView) findViewById(R.id.top_title)).setText("商家主页");
		findViewById(R.id.btn_back).setOnClickListener(this);
		listView = (PullToZoomListView) findViewById(R.id.server_detail_list_view);
		headerView = getLayoutInflater().inflate(R.layout.pull_to_zoom_profile_header, null);
		infoView = View.inflate(this, R.layout.server_detail_info, null);
		// The seller id must be read before loadSeller, which skips the request while the id is
		// still -1.
		accountSn = getIntent().getIntExtra("accountSN", -1);
		loadSeller();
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
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (requestCode == ConstantNum.DATA_DETAIL) {
				detailModel = ParserJsonUtils.parserJson(json, SellerDetailViewModel.class, this);
				if (detailModel != null) {
					showSeller(detailModel);
				}
			} else if (requestCode == ConstantNum.AMIGO_MODEL) {
				// Only the follow state is taken from the server. The fan count keeps the local
				// value set in toggleFollow.
				AmigoAmigoWViewModel amigoWModel = ParserJsonUtils.parserJson(json, AmigoAmigoWViewModel.class, this);
				if (amigoWModel != null) {
					detailModel.setIsAmigoed(amigoWModel.getIsAmigoed());
					detailModel.setIsCrossed(amigoWModel.getIsCrossed());
					updateFollowState(followIcon, followView);
					fansCountView.setText(detailModel.FansAmt + "");
				}
			}
		}
	}

}
