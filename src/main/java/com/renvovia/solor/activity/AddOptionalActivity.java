/*
 * Builds a named set of picked entries. The add button opens AddSolorCateActivity for a result,
 * and onActivityResult appends the returned SolorSearchPartModel unless its AccountSN is already
 * in accountSNs; the swipe menu's handler removes entries through delete(position). selectedSolors
 * and accountSNs are kept at the same length and order, so one position indexes both, and
 * totalCost follows the sum of their parsed Cost values. parserJson handles the server's reply to
 * a submit, closing the screen on an "OK" code and otherwise showing the message.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.formmodel.PlannerPackageCreateFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.viewmodel.SolorSearchViewModel;
import com.renvovia.solor.viewmodel.SolorSearchViewModel.SolorSearchPartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加可选套餐
 */
public class AddOptionalActivity extends BaseActivity implements
		View.OnClickListener {

	PlannerPackageCreateFormModel formModel;
	private TextView titleView;
	private ImageButton backButton, addButton;
	EditText nameInput;
	// 列表
	private SwipeMenuListView menuListView;
	// 适配器
	private SelectedSolorAdapter adapter;
	// 添加数据源
	private List<SolorSearchViewModel.SolorSearchPartModel> selectedSolors;
	// 已经选过的婚礼人id
	List<Integer> accountSNs = new ArrayList<Integer>();
	Button submitButton;
	/**
	 * Running sum of Cost over selectedSolors; an entry whose Cost does not parse counts as 0.
	 */
	float totalCost;

	/**
	 * The list is created here so it already exists when setupList hands it to the adapter during
	 * initView.
	 */
	public AddOptionalActivity() {
		super();
		selectedSolors = new ArrayList<SolorSearchViewModel.SolorSearchPartModel>();
	}

	/**
	 * 设置婚礼人列表
	 */
	private void setupList() {
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("完成");
		submitButton.setOnClickListener(new SubmitClickListener(this));

		// The adapter is given selectedSolors itself, so adding or removing an entry and then
		// calling notifyDataSetChanged is enough to redraw.
		adapter = new SelectedSolorAdapter(this, selectedSolors, context);
		menuListView.setAdapter(adapter);

		MenuCreator creator = new MenuCreator(this);
		menuListView.setMenuCreator(creator);
		menuListView.setOnMenuItemClickListener(new MenuItemClickListener(this));
	}

	/**
	 * position must be a valid index into both lists. Cost is parsed the same way as when it was
	 * added, so totalCost stays in step; Cost "1500" subtracts 1500, while null or "abc" subtracts
	 * 0.
	 */
	final void delete(int position) {
		float cost;
		try {
			cost = Float.parseFloat(selectedSolors.get(position).Cost);
		} catch (Exception e) {
			cost = 0;
		}
		totalCost -= cost;

		selectedSolors.remove(position);
		// On a List<Integer>, remove with an int argument removes by index, not by value, so the
		// same position is dropped as in selectedSolors.
		accountSNs.remove(position);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns false and shows a toast when the name field is empty; a name made only of spaces
	 * passes, since TextUtils.isEmpty checks only the length.
	 */
	public boolean validateName() {
		boolean valid = true;

		String errorMsg = null;
		if (TextUtils.isEmpty(nameInput.getText().toString())) {
			valid = false;
			errorMsg = "套餐名不能为空";
		}

		if (!valid)
			RenvoViaApplication.showToast(errorMsg);
		return valid;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_change_menu);
		titleView = (TextView) findViewById(R.id.headerTitleTV);
		backButton = (ImageButton) findViewById(R.id.optBackBtn);
		nameInput = (EditText) findViewById(R.id.changeMenuNameInputET);
		addButton = (ImageButton) findViewById(R.id.addOneBtn);
		menuListView = (SwipeMenuListView) findViewById(R.id.solorSearchListView);
		submitButton = (Button) findViewById(R.id.headerRightBtn);

		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		titleView.setText("添加套餐");

		setupList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			SolorSearchViewModel.SolorSearchPartModel solor = (SolorSearchPartModel) data
					.getSerializableExtra("SolorSearchPartModel");
			// Duplicates are matched by AccountSN; picking the same one twice leaves the list,
			// accountSNs and totalCost unchanged.
			if (!accountSNs.contains(solor.AccountSN)) {
				selectedSolors.add(solor);
				accountSNs.add(solor.AccountSN);

				float cost;
				try {
					cost = Float.parseFloat(solor.Cost);
				} catch (Exception e) {
					cost = 0;
				}
				totalCost += cost;
				adapter.notifyDataSetChanged();
				LogUtils.i(totalCost + "::" + accountSNs.size());
			}
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.addOneBtn:
			// Request code 10; onActivityResult checks only resultCode, not this code.
			startActivityForResult(new Intent(context, AddSolorCateActivity.class),
					10);
			break;
		case R.id.optBackBtn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void parserJson(String result) {
		LogUtils.i("================" + result);
		// The button is made clickable again on every reply, whatever its outcome.
		submitButton.setClickable(true);
		submitButton.setText("添加");

		JsonMsg msg = ParserJsonUtils.parserJson(result);
		// The code is compared case-sensitively here; a reply that does not parse does nothing.
		if (msg != null && "OK".equals(msg.Code))
			finish();
		else if (msg != null)
			RenvoViaApplication.showToast(msg.Message);
	}

}
