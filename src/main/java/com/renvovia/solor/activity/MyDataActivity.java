/*
 * Shows the profile of the account whose serial arrives in the "accountSN" intent extra. initView
 * inflates the profile header, and initListeners then reads the extra and calls loadPerson, which
 * sends a GET. onResume requests the profile again, so showPerson can run more than once and
 * guards every header it adds. requestCode records whether the pending reply is a profile
 * (DATA_DETAIL) or a follow toggle (AMIGO_MODEL), and parserJson decodes the reply on that basis.
 * Following or unfollowing updates the fan count and follow state at once, and the server's reply
 * then corrects the state.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AmigoAmigoWFormModel;
import com.renvovia.solor.formmodel.PersonDetailFormModel;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.PullToZoomListView;
import com.renvovia.solor.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.solor.viewmodel.PersonDetailViewModel;

public class MyDataActivity extends BaseActivity {

	/**
	 * Set to -1 when the extra is missing, and loadPerson then sends nothing, so the page stays
	 * empty.
	 */
	int accountSN; // 所浏览人员的Id
	private Intent intent;
	private TextView titleView;
	private ImageButton backButton;
	PullToZoomListView listView;
	private String[] emptyItems;
	private ArrayAdapter<String> adapter;
	private View headerView, infoHeaderView;
	private ImageView avatarView;
	ImageView statusIconView;
	private TextView aliasView, amigoCountView, fansCountView;
	TextView followView;
	private ImageButton messageButton, editButton;
	private LinearLayout leftLayout, rightLayout;
	private PersonDetailFormModel formModel;
	/**
	 * DATA_DETAIL marks a profile request and AMIGO_MODEL a follow toggle; parserJson reads the
	 * reply according to the value set last.
	 */
	private int requestCode;
	/**
	 * The profile currently shown. It is replaced on each profile reply and changed in place by
	 * toggleFollow and by the follow reply.
	 */
	private PersonDetailViewModel.PersonDetailPartModel person;
	private PersonDetailViewModel detailModel;

	private void initListeners() {
		backButton.setOnClickListener(new DataBackClickListener(this));

		intent = this.getIntent();
		accountSN = intent.getIntExtra("accountSN", -1);
		loadPerson();
	}

	/**
	 * 视图状态更新：关注 or 已关注
	 */
	private void updateFollowState(ImageView iconView, TextView followView) {
		// IsAmigoed 1 shows "关注" in red with the icon visible. IsAmigoed 2 hides the icon and
		// picks the label from IsCrossed: 1 gives "已关注" and 2 gives "相互关注". Any other IsCrossed
		// leaves the text as it was, and any other IsAmigoed changes nothing.
		switch (person.IsAmigoed) {
		case 1: // 未关注
			followView.setText("关注");
			iconView.setVisibility(View.VISIBLE);
			followView.setTextColor(Color.parseColor("#FF594A"));
			break;
		case 2: // 已关注
			if (person.IsCrossed == 1) {
				followView.setText("已关注");
				followView.setTextColor(Color.WHITE);
			} else if (person.IsCrossed == 2) {
				followView.setText("相互关注");
				followView.setTextColor(Color.WHITE);
			}
			iconView.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 列表展示人员资料
	 * @param model ：人员资料模型
	 */
	private void showPerson(PersonDetailViewModel.PersonDetailPartModel model) {
		listView = (PullToZoomListView) this.findViewById(R.id.data_list_view);
		// The adapter has zero items, so the list only carries its header views and exists to give
		// the zooming header room.
		emptyItems = new String[0];
		adapter = new ArrayAdapter<String>(this,	android.R.layout.test_list_item, emptyItems);
		// Both branches first set the placeholder image. A non-empty NaturUrl additionally starts
		// HeaderImageLoader on a new thread.
		if (!StringUtils.isEmpty(model.NaturUrl)) {
			listView.getHeaderView().setImageResource(R.drawable.pencolor_default);
			listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
			//非UI线程加载
			new Thread(new HeaderImageLoader(this, model)).start();
		} else {
			listView.getHeaderView().setImageResource(R.drawable.pencolor_default);
			listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// The header height is 135 dp converted to pixels for the screen density.
		listView.setmHeaderHeight(DensityUtils.dip2px(this, 135));
		// Removing headerView before adding it again means a second call to showPerson does not
		// add a view that already has a parent, which Android refuses.
		listView.getHeaderContainer().removeView(headerView);
		listView.getHeaderContainer().addView(headerView);
		// Checking the header count keeps repeated calls from installing the zoom header more than
		// once.
		if (listView.getHeaderViewsCount() < 1) {
			listView.setHeaderView();
		}
		listView.setAdapter(adapter);

		aliasView = (TextView) headerView.findViewById(R.id.profile_name);
		aliasView.setText(model.AliasName);
		avatarView = (ImageView) headerView.findViewById(R.id.imageview_avatar);
		IVUtils.setBitMap(avatarView, model.ImageUrl, this);
		followView = (TextView) headerView.findViewById(R.id.follow_tv);
		statusIconView = (ImageView) headerView.findViewById(R.id.follow_ico);
		fansCountView = (TextView) headerView.findViewById(R.id.fans_count_tv);
		amigoCountView = (TextView) headerView.findViewById(R.id.friends_count_tv);
		// 左面朋友
		leftLayout = (LinearLayout) headerView.findViewById(R.id.profile_people_ll);
		// 右侧粉丝
		rightLayout = (LinearLayout) headerView.findViewById(R.id.profile_fans_ll);
		// 朋友数量
		amigoCountView.setText(String.valueOf(model.AmigoAmt));
		// 粉丝数量
		fansCountView.setText(String.valueOf(model.FansAmt));
		messageButton = (ImageButton) headerView.findViewById(R.id.imageview_message);
		// 编辑按钮
		editButton = (ImageButton) headerView.findViewById(R.id.edit_btn);
		
		// The edit button is shown only when viewing one's own profile. In that case the follow
		// label and icon are hidden and no follow listener is attached.
		if(accountSN==RenvoViaApplication.getAccountSN()){
			// 当前浏览圆龙与登陆圆龙相同,不显示关注状态和发送消息按钮,显示编辑按钮
			editButton.setVisibility(View.VISIBLE);
			followView.setVisibility(View.INVISIBLE);
			statusIconView.setVisibility(View.INVISIBLE);
			
		}else{
			switch(RenvoViaApplication.getAccountType()){
				case 3:	// 访问者为游客
					break;
				default:// 非游客
					messageButton.setVisibility(View.VISIBLE);
					messageButton.setOnClickListener(new ChatClickListener(this, model));
					break;
			}
			
			// 更新关注状态
			updateFollowState(statusIconView, followView);
			this.followView.setOnClickListener(new FollowClickListener(this));
		}
		
		// Inflated once and then reused, so later calls refill the same views instead of creating
		// new ones.
		if (infoHeaderView == null) {
			infoHeaderView = View.inflate(this, R.layout.activity_data_header, null);
		}
		
		TextView placeTv = (TextView) infoHeaderView.findViewById(R.id.profile_place_tv);
		TextView sexTv = (TextView) infoHeaderView.findViewById(R.id.profile_sex_tv);
		TextView signNoteTv = (TextView) infoHeaderView.findViewById(R.id.profile_signnote_tv);

		// SexyType 2 and 3 get their own labels. Value 1 and any unknown value both fall back to
		// "保密".
		switch (model.SexyType) {
		case 1:
			sexTv.setText("保密");
			break;
		case 2:
			sexTv.setText("男士");
			break;
		case 3:
			sexTv.setText("女士");
			break;
		default:
			sexTv.setText("保密");
			break;
		}
		
		if (!StringUtils.isEmpty(model.SignNote)) {
			signNoteTv.setText(model.SignNote.toString().trim());
		} else {
			signNoteTv.setText("");
		}
		// The non-empty area names are joined with spaces. For example, A1 "X", an empty A2 and A3
		// "Z" give "X Z", while A1 "X" and A2 "Y" alone give "X Y " with a trailing space.
		String place = "";
		if (!StringUtils.isEmpty(model.A1Name)) {
			place = place + model.A1Name + " ";
		}
		if (!StringUtils.isEmpty(model.A2Name)) {
			place = place + model.A2Name + " ";
		}
		if (!StringUtils.isEmpty(model.A3Name)) {
			place = place + model.A3Name;
		}
		placeTv.setText(place);

		// A count of 2 means the info header is already in place, so it is added only on the first
		// call.
		if (listView.getHeaderViewsCount() < 2) {
			listView.addHeaderView(infoHeaderView);
		}
		// On another person's profile the friends and fans blocks lose their click and their
		// background.
		if (accountSN != RenvoViaApplication.getAccountSN()) {
			leftLayout.setClickable(false);
			rightLayout.setClickable(false);
			leftLayout.setBackgroundColor(Color.TRANSPARENT);
			rightLayout.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	/**
	 * 加载人员资料
	 */
	private void loadPerson() {
		formModel = new PersonDetailFormModel();
		// Without a valid serial no request is sent, and requestCode keeps its earlier value.
		if (accountSN != -1) {
			formModel.setAccountSN(accountSN);
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			requestCode = ConstantNum.DATA_DETAIL;
			netWork(NetWorkType.GET, formModel);
		}
	}
	
	/**
	 * Built when the activity object is created, so it runs on the thread that created it, and it
	 * passes its messages to HeaderImageHandler.
	 */
	Handler handler = new Handler(new HeaderImageHandler(this));
	
	/**
	 * 执行关注 or 取消关注
	 */
	final void toggleFollow(ImageView iconView, TextView followView) {
		// Updates the count and state right away, before the server replies; the AMIGO_MODEL reply
		// then overwrites the state from the server but keeps this local FansAmt.
		switch (person.IsAmigoed) {
		// Following raises the count, for example FansAmt 10 becomes 11. Unfollowing lowers it and
		// resets IsCrossed to 1, because no mutual follow can remain. Other IsAmigoed values
		// change nothing locally, but the request is still sent.
		case 1:
			person.setIsAmigoed(2);
			fansCountView.setText(String.valueOf(++person.FansAmt));
			break;
		case 2:
			fansCountView.setText(String.valueOf(--person.FansAmt));
			person.setIsAmigoed(1);
			person.setIsCrossed(1);
			break;
		}
		AmigoAmigoWFormModel model = new AmigoAmigoWFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		// The request carries only the target account and no direction, and the same GET is sent
		// for both following and unfollowing.
		model.setAccountSN(accountSN);
		requestCode = ConstantNum.AMIGO_MODEL;
		netWork(NetWorkType.GET, model);
	}

	/**
	 * 用于初始化视图
	 */
	@Override
	public void initView() {
		this.setContentView(R.layout.activity_my_data);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("个人主页");
		backButton = (ImageButton) findViewById(R.id.back);
		// Inflated here, before initListeners calls loadPerson, because showPerson looks up its
		// child views.
		headerView = getLayoutInflater().inflate(R.layout.pull_to_zoom_profile_header, null);
		initListeners();
	}

	/**
	 * Activity生命周期：创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Activity生命周期：暂停时调用
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	/**
	 * Activity生命周期：恢复时调用
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from another screen refreshes the counts and the
		// follow state.
		loadPerson();
		StatService.onResume(this);
	}
	

	/**
	 * 解析响应内容
	 */
	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {  
			// The two checks are separate, and the value of requestCode set by the latest request
			// decides how this reply is decoded.
			if (requestCode == ConstantNum.DATA_DETAIL) {
				// 人员资料Json解析
				detailModel = ParserJsonUtils.parserJson(json, PersonDetailViewModel.class, this);
				if (detailModel != null) {
					person = detailModel.getPerson();
					//加载UI视图
					showPerson(person);
				}
			}
			
			if (requestCode == ConstantNum.AMIGO_MODEL) {	// 对 关注人 回调的Json解析  
				AmigoAmigoWViewModel amigoWModel = ParserJsonUtils.parserJson(json, AmigoAmigoWViewModel.class, this);
				if (amigoWModel != null) {
					// person is set here without a null check. A follow reply can only exist after
					// a profile was shown, because the follow label gets its listener only in
					// showPerson.
					person.setIsAmigoed(amigoWModel.getIsAmigoed());
					person.setIsCrossed(amigoWModel.getIsCrossed());
					//重新更新关注状态视图
					updateFollowState(statusIconView, followView);
					//重新更新粉丝量
					fansCountView.setText(String.valueOf(person.FansAmt));
				}
				
			}
			
		}
	}

}
