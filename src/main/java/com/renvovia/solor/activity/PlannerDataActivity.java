/*
 * Shows a planner's profile: a zooming header with avatar, name, follow and fan counts and a
 * follow button, over a one-row list holding the planner's note. A detail GET is sent from
 * initView and again from each onResume. parserJson sorts each reply by whether it carries a
 * Person, binding the profile for a detail reply and updating the follow state for a follow reply.
 * Tapping follow changes the stored person and fan count at once and then sends the follow toggle,
 * whose reply corrects both. The title bar leads to chat with the planner, and a chat connection
 * listener is registered while the screen is resumed.
 */
package com.renvovia.solor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.sydedex.activity.ChatActivity;
import com.sydedex.ChatLoginManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AmigoAmigoWFormModel;
import com.renvovia.solor.formmodel.PlannerDetailFormModel;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.PullToZoomListView;
import com.renvovia.solor.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.solor.viewmodel.PersonDetailViewModel.PersonDetailPartModel;
import com.renvovia.solor.viewmodel.PlannerDetailViewModel;
import com.renvovia.solor.viewmodel.PlannerDetailViewModel.PlannerDetailPartModel;

/** 统筹师信息 */
public class PlannerDataActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * One-element backing array for the list adapter; it holds the planner's note, or an empty
	 * string when there is none.
	 */
	private String[] noteItems;
	private ArrayAdapter<String> adapter;
	private TextView titleText, aliasView, amigoCountView, fansCountView;
	private View headerView;
	private Button chatButton;
	private ImageButton backButton;
	private ImageView avatarView;
	private LinearLayout amigoLayout, fansLayout;
	PullToZoomListView listView;
	private int plannerSN, accountType;
	private PersonDetailPartModel person;
	private PlannerDetailPartModel planner;
	/**
	 * DATA_DETAIL means the detail request and AMIGO_MODEL means the follow toggle; it holds only
	 * the most recently sent request's type. A resume's detail request can overlap a follow, so parserJson
	 * tells the replies apart by what they carry: only the detail reply has a Person.
	 */
	private int requestType;
	Handler handler = new Handler(new PlannerHeaderHandler(this));
	private String imageUrl;
	ImageView followIcon;
	TextView followText;
	/** Added on resume and removed on pause, so the chat service holds no finished screen. */
	private ConnectionListener connectionListener;

	// 请求统筹师信息
	private void requestPlannerDetail() {
		PlannerDetailFormModel request = new PlannerDetailFormModel();
		// -1 is the default when the PlannerSN extra is missing; then no request goes out and
		// nothing is bound.
		if (plannerSN != -1) {
			request.setAccountSN(plannerSN);
			request.setStamp(RenvoViaApplication.getStamp());
			request.setToken(RenvoViaApplication.getToken());
			// Set just before sending, so it records this request even if an earlier follow toggle
			// is still waiting for its reply.
			requestType = ConstantNum.DATA_DETAIL;
			netWork(NetWorkType.GET, request);
		}
	}

	/** 更新关注按钮 */
	private void updateFollowButton(ImageView followIcon, TextView followText) {
		// IsAmigoed 1 shows the red 关注 prompt with its icon. IsAmigoed 2 hides the icon and shows
		// white text: 已关注 when IsCrossed is 1, or 相互关注 when it is 2. Any other value leaves the
		// button as it was.
		switch (person.IsAmigoed) {
		case 1:// 未关注-点击关注
			followText.setText("关注");
			followIcon.setVisibility(View.VISIBLE);
			followText.setTextColor(Color.parseColor("#FF594A"));
			break;
		case 2:// 已关注-点击取关
			if (person.IsCrossed == 1) {
				followText.setText("已关注");
				followText.setTextColor(Color.WHITE);
			} else if (person.IsCrossed == 2) {
				followText.setText("相互关注");
				followText.setTextColor(Color.WHITE);
			}
			followIcon.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/** 绑定数据到视图 */
	private void bindPlanner(PlannerDetailPartModel planner, PersonDetailPartModel person) {
		// Runs on every detail reply, so each view lookup and the adapter are redone each time
		// rather than cached from initView.
		listView = (PullToZoomListView) findViewById(R.id.listView);
		noteItems = new String[1];
		if (!StringUtils.isEmpty(planner.Note)) {
			noteItems[0] = planner.Note;
		} else {
			noteItems[0] = "";
		}
		adapter = new ArrayAdapter<String>(this, R.layout.item_demand_activity, noteItems);
		if (!StringUtils.isEmpty(person.NaturUrl)) {
			// A non-empty NaturUrl is loaded on a worker thread; otherwise the header falls back
			// to the bundled background, cropped to fill.
			new Thread(new HeaderBitmapLoader(this, person)).start();
		} else {
			listView.getHeaderView().setImageResource(R.drawable.solor_background_android);
			listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		}

		listView.setmHeaderHeight(DensityUtils.dip2px(this, 135));
		// headerView is inflated once and reused, so it is detached before being added again;
		// adding a view that still has a parent throws IllegalStateException.
		listView.getHeaderContainer().removeView(headerView);
		listView.getHeaderContainer().addView(headerView);
		// setHeaderView is called only while the list has no header, so a second detail reply does
		// not add another one.
		if (listView.getHeaderViewsCount() < 1) {
			listView.setHeaderView();
		}
		listView.setAdapter(adapter);
		aliasView = (TextView) headerView.findViewById(R.id.aliasName);
		aliasView.setText(person.AliasName);
		avatarView = (ImageView) headerView.findViewById(R.id.backgroudView);
		IVUtils.setBitMap(avatarView, person.ImageUrl, this);
		imageUrl = person.ImageUrl;
		followText = (TextView) headerView.findViewById(R.id.followText);
		followIcon = (ImageView) headerView.findViewById(R.id.avatarView);
		fansCountView = (TextView) headerView.findViewById(R.id.fansCount);
		amigoCountView = (TextView) headerView.findViewById(R.id.amigoCount);
		amigoLayout = (LinearLayout) headerView.findViewById(R.id.amigoLayout);
		fansLayout = (LinearLayout) headerView.findViewById(R.id.fansLayout);
		amigoCountView.setText(person.AmigoAmt + "");
		fansCountView.setText(person.FansAmt + "");
		// On one's own account the follow control is hidden; only other accounts get the follow
		// state and the click listener.
		if (plannerSN == RenvoViaApplication.getAccountSN()) {
			followText.setVisibility(View.INVISIBLE);
			followIcon.setVisibility(View.INVISIBLE);
		} else {
			updateFollowButton(followIcon, followText);
			followText.setOnClickListener(new NetworkCheckClickListener(this));
		}
		// On another person's profile the follow and fan rows become non-clickable and lose their
		// background; on one's own profile they keep the layout's settings.
		if (plannerSN != RenvoViaApplication.getAccountSN()) {
			amigoLayout.setClickable(false);
			fansLayout.setClickable(false);
			amigoLayout.setBackgroundColor(Color.TRANSPARENT);
			fansLayout.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	/** 响应关注按钮点击事件 */
	final void onFollowClick(ImageView followIcon, TextView followText) {
		// The stored state and fan count change before the request is sent, so the count answers
		// the tap at once, while the button text is redrawn only when the toggle's reply arrives.
		// Example: 10 fans with IsAmigoed 1 become 11 and 2; a second tap turns them back to 10
		// and 1 and also resets IsCrossed to 1.
		switch (person.IsAmigoed) {
		case 1:// 未关注-点击关注
			person.setIsAmigoed(2);
			fansCountView.setText(++person.FansAmt + "");
			break;
		case 2:// 已关注-点击取关
			fansCountView.setText(--person.FansAmt + "");
			person.setIsAmigoed(1);
			person.setIsCrossed(1);
			break;
		}
		AmigoAmigoWFormModel request = new AmigoAmigoWFormModel();
		request.setStamp(RenvoViaApplication.getStamp());
		request.setToken(RenvoViaApplication.getToken());
		// The request carries no direction, only the target account plus stamp and token; the
		// reply gives the resulting state.
		request.setAccountSN(plannerSN);
		requestType = ConstantNum.AMIGO_MODEL;
		netWork(NetWorkType.GET, request);
	}

	@SuppressLint("InflateParams")
	@Override
	public void initView() {
		setContentView(R.layout.planner_data_activity);
		plannerSN = this.getIntent().getIntExtra("PlannerSN", -1);
		accountType = this.getIntent().getIntExtra("AccountType", -1);
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText("统筹师");
		backButton = (ImageButton) findViewById(R.id.backButton);
		chatButton = (Button) findViewById(R.id.titleChatButton);
		chatButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		headerView = getLayoutInflater().inflate(R.layout.header_background_layout, null);
		// The chat button is hidden on one's own profile and when the AccountType extra is 3.
		if (plannerSN == RenvoViaApplication.getAccountSN() || accountType == 3) {
			chatButton.setVisibility(View.GONE);
		}
		requestPlannerDetail();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.titleChatButton:
			Intent chatIntent = new Intent(this, ChatActivity.class);
			// The account SN is passed as a string; the image URL is whatever the last detail
			// reply set, and null before any reply.
			chatIntent.putExtra("accountSN", plannerSN + "");
			chatIntent.putExtra("ImageUrl", imageUrl);
			chatIntent.putExtra("aliasName", "统筹师");
			startActivity(chatIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this); 
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-requesting on every resume refreshes counts and follow state after returning from
		// another screen.
		requestPlannerDetail();
		StatService.onResume(this); 
		// 启动环信登陆
		if (!ChatLoginManager.getInstance().isLoggedIn()) {
			LogUtils.i("环信登陆中，请稍后...");
			ChatLoginUtils.login(this);
		} else {
			LogUtils.i("环信已登陆");
		}
		connectionListener = new ConnectionListener(this, "PlannerData");
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		EMChat.getInstance().setAppInited();
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			PlannerDetailViewModel detailModel = ParserJsonUtils.parserJson(json, PlannerDetailViewModel.class, this);
			// Only a detail reply carries Person; anything else that parses is treated as the
			// follow toggle's reply and parsed again as that type.
			if (detailModel != null && detailModel.Person != null) {
				person = detailModel.Person;
				planner = detailModel.Planner;
				bindPlanner(planner, person);
			} else if (detailModel != null) {
				// person is already set at this point, since the follow text gets its click
				// listener only in bindPlanner.
				AmigoAmigoWViewModel viewModel = ParserJsonUtils.parserJson(json, AmigoAmigoWViewModel.class, this);
				if (viewModel != null) {
					// A detail reply asked before the tap may have put back the old flag and count;
					// the count then takes the change that this reply makes.
					if (person.IsAmigoed != viewModel.getIsAmigoed()) {
						// Example: 10 fans, and a follow tap gives 11 with flag 2. A detail reply
						// asked earlier puts back 10 and flag 1. The toggle reply's flag 2 differs
						// from 1, so the count goes to 11. Without such a detail reply the flags
						// already agree, and the count stays 11.
						person.FansAmt += viewModel.getIsAmigoed() == 2 ? 1 : -1;
					}
					person.setIsAmigoed(viewModel.getIsAmigoed());
					person.setIsCrossed(viewModel.getIsCrossed());
					updateFollowButton(followIcon, followText);
					fansCountView.setText(person.FansAmt + "");
				}
			}
		}
	}
}
