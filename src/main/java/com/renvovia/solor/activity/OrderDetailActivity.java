/*
 * Shows one order passed in as a serialized OrderDetailViewModel and lets the user confirm the
 * service. initView reads the extra, inflates the layout and finds the views, then bindOrder
 * copies the order fields into them, taking the provider details from the first entry of Solors.
 * The confirm button only becomes visible when status is 3. Tapping it posts an
 * OrderConfirmFormModel, and parserJson treats each reply as the answer to that confirmation,
 * closing the screen on an OK code. onPause and onResume report the screen to the Baidu
 * StatService.
 */
package com.renvovia.solor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.OrderConfirmFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.DateUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.viewmodel.OrderDetailViewModel;

/**
 * 描述：订单详情界面
 *
 */
public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;

	private TextView titleText;

	private TextView orderIdText, createTimeText, solorNameText, cateText,
			costText, execDateText, statusText, trueNameText, phoneText,
			addressText;

	private OrderDetailViewModel order;

	private ImageView solorImage;

	private Button confirmButton;

	/**
	 * Called only from initView after every view has been found, so the view fields are set here.
	 * It reads order.Solors.get(0), so Solors must hold at least one entry.
	 */
	private void bindOrder() {
		titleText.setText("订单详情");
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		orderIdText.setText(order.OrderID);
		createTimeText.setText(order.CreateTime);
		setBitMap(solorImage, order.Solors.get(0).ImageUrl, context);
		solorNameText.setText(order.Solors.get(0).TrueName);
		cateText.setText(order.Solors.get(0).CateXName);
		costText.setText(order.Solors.get(0).Cost);
		execDateText.setText(DateUtils.getYearAndMonthAndDay(order.ExecDate));

		// isVIP takes precedence over isStar: a provider with isVIP 2 and isStar 2 shows only the
		// vip badge, and with neither flag equal to 2 the badge is hidden.
		if (order.Solors.get(0).isVIP == 2) {
			badgeImage.setImageResource(R.drawable.vip);
			badgeImage.setVisibility(View.VISIBLE);
		} else if (order.Solors.get(0).isStar == 2) {
			badgeImage.setImageResource(R.drawable.star);
			badgeImage.setVisibility(View.VISIBLE);
		} else {
			badgeImage.setVisibility(View.GONE);
		}

		// Codes outside the cases below, for example 7, leave status as the empty string, so the
		// status text shows blank.
		String status = "";
		switch (order.status) {
		case 0:
			status = "未创建";
			break;
		case 1:
			status = "待支付";
			break;
		case 2:
			status = "已付定金";
			break;
		case 3:
			status = "已支付";
			break;
		case 4:
			status = "正在进行";
			break;
		case 5:
			status = "已完成";
			break;
		case 6:
			status = "已取消";
			break;
		case 20:
			status = "关闭";
			break;
		}
		statusText.setText(status);
		// The button is only ever turned visible here and never hidden, so its starting state
		// comes from the layout; only status 3 lets the user confirm.
		if (order.status == 3) {
			confirmButton.setVisibility(View.VISIBLE);
		}
		trueNameText.setText(order.TrueName);
		phoneText.setText(order.Phone);
		addressText.setText(order.Address);

	}

	/**
	 * 确认服务
	 */
	private void confirmOrder() {
		// The form carries the application's session Stamp and Token together with the order id,
		// and parserJson interprets the reply.
		if (order != null) {
			OrderConfirmFormModel form = new OrderConfirmFormModel();
			form.Stamp = RenvoViaApplication.getStamp();
			form.Token = RenvoViaApplication.getToken();
			form.OrderID = order.OrderID;
			netWork(NetWorkType.POST, form);
		} else {
			RenvoViaApplication.showToast("系统异常");
		}

	}

	private ImageView badgeImage;

	@Override
	public void initView() {
		order = (OrderDetailViewModel) getIntent().getSerializableExtra(
				"OrderDetailViewModel");
		// Without the extra, no layout is set and no listeners are attached, so only the toast
		// appears.
		if (order == null) {
			RenvoViaApplication.showToast("出现异常");
		} else {
			setContentView(R.layout.order_detail_activity);
			titleText = (TextView) findViewById(R.id.layout_title_textview);
			backButton = (ImageButton) findViewById(R.id.left_button);
			orderIdText = (TextView) findViewById(R.id.and_order_txt);// 订单号
			createTimeText = (TextView) findViewById(R.id.create_time_txt);// 订单时间
			solorImage = (ImageView) findViewById(R.id.order_solorImageIV);
			badgeImage = (ImageView) findViewById(R.id.badge_star_vip_Iv);
			solorNameText = (TextView) findViewById(R.id.person_name);
			cateText = (TextView) findViewById(R.id.person_position);
			costText = (TextView) findViewById(R.id.recommond_money);
			execDateText = (TextView) findViewById(R.id.recommond_exce_time);
			statusText = (TextView) findViewById(R.id.order_status);
			trueNameText = (TextView) findViewById(R.id.user_name);
			phoneText = (TextView) findViewById(R.id.user_phone);
			addressText = (TextView) findViewById(R.id.user_address);
			confirmButton = (Button) findViewById(R.id.confirm_bp);
			bindOrder();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			onBackPressed();
			break;
		case R.id.confirm_bp:
			confirmOrder();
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
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	@Override
	public void parserJson(String jsonStr) {
		LogUtils.i("=========json======"+jsonStr);
		if (jsonStr != null) {
			JsonMsg msg = ParserJsonUtils.parserJson(jsonStr);
			// The code check ignores case, so ok or Ok also count as success. finish closes the
			// detail screen after a successful confirmation.
			if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
				RenvoViaApplication.showToast("确认成功");
				finish();
			} else if (msg != null) {
				// A parsed message with any other code shows the server's Message. An unparsable
				// body and a null body get separate toasts.
				RenvoViaApplication.showToast("确认失败," + msg.Message);
			} else {
				RenvoViaApplication.showToast("网络异常,确认失败");
			}
		} else {
			RenvoViaApplication.showToast("服务器繁忙,确认失败");
		}

	}
}
