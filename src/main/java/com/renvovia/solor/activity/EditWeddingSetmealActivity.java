/*
 * Edits an existing wedding setmeal given by the vModel (detail) and listModel (info) extras, with
 * the staff total in the total extra. initView builds a list whose headers are the title form and
 * the staff row and whose footer is the notice row, then requests the item template. The adapter
 * is attached only when that reply reaches parserJson with requestType 0. Tapping an item, the
 * staff row or the picture row opens another screen for a result, and onActivityResult stores the
 * returned price and refreshes the current price. The done button posts name, current price and
 * original price with requestType 1 and closes the screen on an OK reply.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.adapter.SetmealItemAdapter;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.EditStandardPackageFormModel;
import com.renvovia.solor.formmodel.StandardPackageAllListFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.viewmodel.AddStandardPackageViewModel;
import com.renvovia.solor.viewmodel.StandardPackageListViewModel;
import com.renvovia.solor.viewmodel.StandardPackageViewModel;
import com.renvovia.solor.viewmodel.StandardPackageZViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑婚礼套餐：套餐名、原价、图片、专业人员、套餐项和注意事项；现价 = 专业人员总价 + 套餐项价格
 */
public class EditWeddingSetmealActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Full package detail; its standardPackageList holds all items, of which only Type 1 ones are
	 * listed and priced here.
	 */
	private StandardPackageViewModel detailModel;
	/**
	 * Supplies the id sent to every sub screen and to the submit form, plus the starting name and
	 * original price.
	 */
	private StandardPackageZViewModel.StandardPackageInfoViewModel setmealInfo;
	/**
	 * Type 1 items of detailModel shown by the adapter; their Price values are summed into the
	 * current price and changed in place after MajorActivity returns.
	 */
	private List<StandardPackageListViewModel> mainItems;
	private SetmealItemAdapter adapter;
	private ListView listView;
	private EditText nameEdit, priceEdit, totalPriceEdit;
	private TextView staffPriceView;
	private View staffView, noticeView;
	private Button completeButton;
	/**
	 * Starts from the total extra and is replaced by the total ServerTypeDetailActivity returns.
	 */
	private float staffTotal;
	/**
	 * 正在由 MajorActivity 编辑的套餐项
	 */
	private int editIndex = -1;
	/**
	 * 套餐项模板（每项可选的标签），MajorActivity 从中列出标签
	 */
	private AddStandardPackageViewModel template;
	/**
	 * 0 加载套餐项模板，1 提交
	 */
	private int requestType = 0;

	/**
	 * The activity is the row's click listener, and onClick recognises staff and notice rows by
	 * reference, since both use the same layout.
	 */
	private View createRow(String label) {
		View view = View.inflate(context, R.layout.view_setmeal_item, null);
		((TextView) view.findViewById(R.id.tv_label)).setText(label);
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * 现价
	 */
	private float calculateTotal() {
		// E.g. staff 3000 plus items 1200 and 800 gives 5000.
		float total = staffTotal;
		for (int i = 0; i < mainItems.size(); i++) {
			total += mainItems.get(i).Price;
		}
		return total;
	}

	private void submit() {
		// Trimmed, so a title of only spaces counts as empty.
		String name = nameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			RenvoViaApplication.showToast("请输入标题");
			return;
		}
		float originalPrice = 0;
		try {
			// Blank or unparsable text leaves 0, which the check below rejects, so only a positive
			// number passes.
			originalPrice = Float.parseFloat(priceEdit.getText().toString().trim());
		} catch (Exception e) {
		}
		if (originalPrice <= 0) {
			RenvoViaApplication.showToast("请填写原价");
			return;
		}
		// Blocks a second submit while the request runs; parserJson enables it again on the
		// submit's reply.
		completeButton.setEnabled(false);
		// 与新建套餐相同：PreferentialPrice 为现价，Price 为原价
		EditStandardPackageFormModel form = new EditStandardPackageFormModel();
		form.AccountSN = RenvoViaApplication.getAccountSN();
		form.id = setmealInfo.id;
		form.Name = name;
		form.PreferentialPrice = calculateTotal();
		form.Price = originalPrice;
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		// Set before netWork so parserJson reads the reply as the submit's, not the template's.
		requestType = 1;
		netWork(NetWorkType.POST, form);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_weddingsetmeal);
		((TextView) findViewById(R.id.top_title)).setText("编辑婚礼套餐");
		findViewById(R.id.btn_back).setOnClickListener(this);
		completeButton = (Button) findViewById(R.id.btn_right);
		completeButton.setText("完成");
		completeButton.setVisibility(View.VISIBLE);
		completeButton.setOnClickListener(this);
		detailModel = (StandardPackageViewModel) getIntent().getSerializableExtra("vModel");
		setmealInfo = (StandardPackageZViewModel.StandardPackageInfoViewModel) getIntent()
				.getSerializableExtra("listModel");
		// Seeds the staff row and the starting current price before any edit.
		staffTotal = getIntent().getFloatExtra("total", 0);

		View titleView = View.inflate(context, R.layout.view_setmeal_title, null);
		nameEdit = (EditText) titleView.findViewById(R.id.et_name);
		priceEdit = (EditText) titleView.findViewById(R.id.et_original_price);
		totalPriceEdit = (EditText) titleView.findViewById(R.id.et_total);
		// The total field only shows the computed current price; the user cannot type in it.
		totalPriceEdit.setEnabled(false);
		titleView.findViewById(R.id.ll_manager).setOnClickListener(this);
		TextViewUtils.setTextView(nameEdit, setmealInfo.Name);
		// The (int) cast drops any fraction, so 1999.5 shows as 1999 and is submitted as 1999
		// unless edited.
		priceEdit.setText((int) setmealInfo.Price + "");

		staffView = createRow("专业人员");
		staffPriceView = (TextView) staffView.findViewById(R.id.tv_price);
		TextViewUtils.setMoneyText(staffPriceView, staffTotal);
		noticeView = createRow("注意事项");
		noticeView.findViewById(R.id.tv_price).setVisibility(View.GONE);

		mainItems = new ArrayList<StandardPackageListViewModel>();
		// Other types stay only in detailModel.standardPackageList, which the adapter also
		// receives.
		for (int i = 0; i < detailModel.standardPackageList.size(); i++) {
			if (detailModel.standardPackageList.get(i).Type == 1) {
				mainItems.add(detailModel.standardPackageList.get(i));
			}
		}
		listView = (ListView) findViewById(R.id.lv_setmeal);
		// Both headers come before the items, so onItemClick subtracts the header count to get an
		// item index.
		listView.addHeaderView(titleView);
		listView.addHeaderView(staffView);
		listView.addFooterView(noticeView);
		// Attached in parserJson after the template loads; until then the list, headers included,
		// shows nothing, so no item can be tapped before its tags are known.
		adapter = new SetmealItemAdapter(mainItems, context, detailModel.standardPackageList);
		listView.setOnItemClickListener(this);
		// Shows the starting current price from the passed staff total and the listed items.
		TextViewUtils.setMoneyText(totalPriceEdit, calculateTotal());
		// 只读请求取套餐项模板，不新建套餐
		StandardPackageAllListFormModel model = new StandardPackageAllListFormModel();
		model.AccountSN = RenvoViaApplication.getAccountSN();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		requestType = 0;
		netWork(NetWorkType.POST, model);
	}

	/**
	 * 模板中与该套餐项 Number 相同的项的标签
	 */
	private Object[] tagsOf(int number) {
		// An unloaded template, missing list or no matching Number gives an empty array, so
		// MajorActivity always receives an array.
		if (template != null && template.standardPackageList != null) {
			for (AddStandardPackageViewModel.StandardPackageListUtil item : template.standardPackageList) {
				if (item.Number == number && item.cstandardPackageList != null) {
					return item.cstandardPackageList.toArray();
				}
			}
		}
		return new Object[0];
	}

	/**
	 * 套餐项：在 MajorActivity 中编辑
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With two headers, header positions give -2 and -1 and the notice footer gives
		// mainItems.size(); the range check skips them all.
		int index = position - listView.getHeaderViewsCount();
		if (index >= 0 && index < mainItems.size()) {
			// Tells onActivityResult which item's price the returned total replaces.
			editIndex = index;
			Intent intent = new Intent(this, MajorActivity.class);
			intent.putExtra("id", setmealInfo.id);
			intent.putExtra("isEdit", true);
			intent.putExtra("name", mainItems.get(index).TypeName);
			intent.putExtra("number", mainItems.get(index).Number);
			intent.putExtra("model", mainItems.get(index));
			intent.putExtra("price", mainItems.get(index).Price);
			intent.putExtra("array", tagsOf(mainItems.get(index).Number));
			startActivityForResult(intent, 102);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (v == staffView) {
			// 专业人员：在 ServerTypeDetailActivity 中编辑已有的专业人员
			intent = new Intent(this, ServerTypeDetailActivity.class);
			intent.putExtra("id", setmealInfo.id);
			intent.putExtra("total", staffTotal);
			intent.putExtra("isEdit", true);
			// A null staff list is passed as an empty array.
			intent.putExtra("arr", detailModel.standardPackagSolor == null ? new Object[0]
					: detailModel.standardPackagSolor.toArray());
			startActivityForResult(intent, 101);
		} else if (v == noticeView) {
			intent = new Intent(this, AttentionActivity.class);
			intent.putExtra("id", setmealInfo.id);
			// The remark comes from this screen's own Remark extra, not from detailModel.
			intent.putExtra("remark", getIntent().getStringExtra("Remark"));
			startActivity(intent);
		}
		switch (v.getId()) {
		case R.id.btn_right:
			submit();
			break;
		case R.id.ll_manager:
			intent = new Intent(this, PictureManagerActivity.class);
			intent.putExtra("id", setmealInfo.id);
			startActivityForResult(intent, 103);
			break;
		default:
			break;
		}
		// Passes every click on to BaseActivity too, including btn_back, which this class does not
		// handle itself.
		super.onClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel or a result without data leaves all prices unchanged.
		if (data != null && resultCode == RESULT_OK) {
			// Both screens' prices are read as an int extra named total; a missing extra reads as
			// 0.
			int total = data.getIntExtra("total", 0);
			if (requestCode == 101) {
				staffTotal = total;
				TextViewUtils.setMoneyText(staffPriceView, total);
			} else if (requestCode == 102 && editIndex != -1) {
				// Changes the item object the adapter lists, so notifyDataSetChanged shows the new
				// price and calculateTotal includes it.
				mainItems.get(editIndex).Price = total;
				adapter.notifyDataSetChanged();
				// Cleared so a later 102 result with no tapped item changes nothing.
				editIndex = -1;
			}
			// Recomputed after every accepted result, whatever its request code.
			TextViewUtils.setMoneyText(totalPriceEdit, calculateTotal());
		}
	}

	@Override
	public void parserJson(String result) {
		if (requestType == 0) {
			// If parsing gives null, tagsOf falls back to empty arrays.
			template = ParserJsonUtils.parserJson(result, AddStandardPackageViewModel.class, context);
			// 与新建套餐相同，列表在加载后显示
			listView.setAdapter(adapter);
			return;
		}
		// Any reply to the submit re-enables done, so a failed submit can be retried.
		completeButton.setEnabled(true);
		JsonMsg jsonResult = ParserJsonUtils.parserJson(result);
		// A reply that parses to null re-enables the button but shows no message.
		if (jsonResult != null && "OK".equalsIgnoreCase(jsonResult.Code)) {
			finish();
		} else if (jsonResult != null) {
			RenvoViaApplication.showToast("数据提交失败，" + jsonResult.Message);
		}
	}
}
