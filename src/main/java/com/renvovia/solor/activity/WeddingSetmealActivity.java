/*
 * Edits a wedding package in a list with header rows (name, original and current price, picture
 * manager, professional staff) and a notice footer. Package data is loaded first; child screens
 * report back through onActivityResult, updating item or staff prices and the picture flags. Each
 * change recomputes the current price as staff price plus item prices. Completing validates the
 * title, original price, cover and pictures, then posts the name with both prices, asking for
 * confirmation first when the current price is above the original. The state field routes each
 * reply: 0 for loading, 1 for submitting.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.EditStandardPackageFormModel;
import com.renvovia.solor.formmodel.AddStandardPackageFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.viewmodel.AddStandardPackageViewModel;

/**
 * 婚礼套餐页面
 * 
 */
public class WeddingSetmealActivity extends BaseActivity {
	private ImageButton backButton;
	private Button completeButton;
	private TextView titleView;
	private ListView listView;
	/**
	 * 原价
	 */
	private EditText priceEdit;
	/**
	 * 专业人员价格
	 */
	private TextView staffPriceView;
	int state = 0;
    /**
     * Both flags are set only from the picture manager's result (request 103), and submitSetmeal
     * requires both to be true.
     */
    private boolean hasHomeImg;
    private boolean hasPictures;
	/**
	 * Taken from the loaded package and used both in the submit request and when opening the
	 * picture manager.
	 */
	String setmealId;
	private StandardPackageAdapter adapter;
	AddStandardPackageViewModel setmealModel;
    private EditText titleEdit;
	/**
	 * 现价
	 */
	private EditText totalPriceEdit;
    float originalPrice;
	/**
	 * Computed by calculateTotal in submitSetmeal and sent as the preferential (current) price.
	 */
	int totalPrice;
	/**
	 * Index of the list item whose price the 102 result updates; reset to -1 after use.
	 */
	int editIndex = -1;
    String title;

	private View createTitleView() {
		View root = View.inflate(context, R.layout.view_setmeal_title, null);
        titleEdit = (EditText) root.findViewById(R.id.et_name);
		priceEdit = (EditText) root.findViewById(R.id.et_original_price);
		totalPriceEdit = (EditText) root.findViewById(R.id.et_total);
		// Disabled so the current price changes only through calculateTotal.
		totalPriceEdit.setEnabled(false);
		View manager = root.findViewById(R.id.ll_manager);
		manager.setOnClickListener(this);
		return root;
	}

	/**
	 * 获取已输入文本
	 */
	private String getText(TextView edit) {
		// A missing control is an error here rather than an empty value; the text is trimmed, so a
		// title of spaces counts as empty.
		if (edit != null) {
			return edit.getText() == null ? "" : edit.getText().toString()
					.trim();
		} else {
			throw new RuntimeException("控件为空");
		}
	}

	private void onSetmealLoaded(String result) {
		if (!StringUtils.isEmpty(result)) {
			LogUtils.i("===============" + result);
			setmealModel = ParserJsonUtils.parserJson(result,
					AddStandardPackageViewModel.class, context);
			// A reply that does not parse shows a network error and leaves the list without an
			// adapter.
			if (setmealModel != null) {
				setmealId = setmealModel.id;
				adapter = new StandardPackageAdapter(this,
						setmealModel.standardPackageList, context);
				listView.setAdapter(adapter);
			} else {
				RenvoViaApplication.showToast("网络异常");
			}
		}
	}

    /**
     * 取浮点值
     */
    private float getFloatValue(TextView edit) {
        float val = 0;
        if (edit != null) {
            String valStr = edit.getText().toString().trim();
            try {
                // Empty or non-numeric text such as "abc" leaves the value at 0, which
                // submitSetmeal rejects as a missing original price.
                val = Float.parseFloat(valStr);
            } catch (Exception e) {
                LogUtils.i("===类型转换异常======" + e.getMessage());
            }
        } else {
            throw new RuntimeException("控件为空");
        }
        return val;
    }

	/**
	 * 计算总价
	 */
	private int calculateTotal() {
		// Staff price text that does not parse as an int counts as 0; for example staff 2000 plus
		// items 500 and 300 gives 2800. setmealModel must already be loaded.
		int total = 0;
		String solorPrice = TextViewUtils.getPrice(staffPriceView);
		try {
			total= Integer.valueOf(solorPrice);
		} catch (Exception e) {
		}
		for (int i = 0; i < setmealModel.standardPackageList.size(); i++) {
			total += setmealModel.standardPackageList.get(i).price;
		}
		return total;
	}

	private View createStaffItem() {
		View view = View.inflate(context, R.layout.view_setmeal_item, null);
		TextView labelView = (TextView) view.findViewById(R.id.tv_label);
		// Kept as a field because request 101 writes the staff total here and calculateTotal reads
		// it back.
		staffPriceView = (TextView) view.findViewById(R.id.tv_price);
		labelView.setText("专业人员");
		view.setOnClickListener(new ProfessionalStaffClickListener(this));

		return view;

	}
	private View createNoticeItem() {
		View view = View.inflate(context, R.layout.view_setmeal_item, null);
		TextView labelView = (TextView) view.findViewById(R.id.tv_label);
		// The notice row has no price, so its price view is hidden.
		view.findViewById(R.id.tv_price).setVisibility(View.GONE);
		labelView.setText("注意事项");
		view.setOnClickListener(new NoticeClickListener(this));

		return view;

	}


	private void loadSetmeal() {
		CommonUtil
				.showLoadDialog(context, pd, "提示", "正在加载，请稍后...");
		AddStandardPackageFormModel model = new AddStandardPackageFormModel();
		model.AccountSN=RenvoViaApplication.getAccountSN();
		model.Stamp=RenvoViaApplication.getStamp();
		model.Token=RenvoViaApplication.getToken();
		// Set before posting so the reply is handled by onSetmealLoaded.
		state=0;
		netWork(NetWorkType.POST, model);
	}

	/**
	 * 提交
	 */
	final void submit(String name,int preferentialPrice,float price) {
		CommonUtil.showLoadDialog(context, pd, "提示", "正在提交，请稍后...");
		// The button stays disabled until onSubmitResult, so a second tap cannot send the package
		// twice.
		this.completeButton.setEnabled(false);
		EditStandardPackageFormModel model = new EditStandardPackageFormModel();
		model.AccountSN = RenvoViaApplication.getAccountSN();
		model.id = setmealId;
		model.Name=name;
		model.PreferentialPrice=preferentialPrice;
		model.Price=price;
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		// Set before posting so the reply is handled by onSubmitResult.
		state = 1;
		netWork(NetWorkType.POST, model);
	}

	/**
	 * 提交
	 */
	private void submitSetmeal() {
            this.title=getText(titleEdit);
            if (StringUtils.isEmpty(title)) {
                RenvoViaApplication.showToast("请输入标题");
                return;
            }
            this.originalPrice = getFloatValue(priceEdit);
            if (originalPrice <= 0) {
               RenvoViaApplication.showToast("请填写原价");
                return;
            }
            if(!this.hasHomeImg){
                RenvoViaApplication.showToast("请选择套餐封面");
                return;
            }
            if(!this.hasPictures){
                RenvoViaApplication.showToast("请选择套餐图片");
                return;
            }


        // Recomputed from the current values, not read from the displayed field.
        totalPrice = calculateTotal();
        // With an original price of 2500 and a current total of 2800 the user is asked first; when
        // the two are equal the package is submitted directly.
        if (totalPrice > originalPrice) {
            CommonUtil.showInfoDialog(context, "现价比原价高，是否提交?", "提示", "确定", "取消", new ConfirmSubmitListener(this), new CancelSubmitListener(this));
        } else {
            submit(title,totalPrice, originalPrice);
        }
	}
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_weddingsetmeal);
		titleView = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		completeButton = (Button) findViewById(R.id.btn_right);
		completeButton.setText("完成");
		completeButton.setOnClickListener(this);
		completeButton.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.lv_setmeal);
		backButton.setOnClickListener(this);
		titleView.setText("婚礼套餐管理");
		// Headers appear in the order added, so the title block sits above the staff row.
		listView.addHeaderView(createTitleView());
		listView.addHeaderView(createStaffItem());
		listView.addFooterView(createNoticeItem());
		loadSetmeal();
	}

	@Override
	public void onBackPressed() {
		CommonUtil.showInfoDialog(context, "套餐正在新建,确定要放弃吗?", "提示", "放弃", "取消",
				new ConfirmDiscardListener(this),
				new CancelDiscardListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data != null && resultCode == RESULT_OK) {
			int total = data.getIntExtra("total", 0);
			LogUtils.i(requestCode + "=requestCode======total=====" + total);
			// A result with no positive total leaves the prices untouched; the 103 picture flags
			// below are still applied.
			if (total > 0) {
				if (requestCode == 102) {
					setmealModel.standardPackageList.get(editIndex).price = total;
					adapter.notifyDataSetChanged();
					editIndex = -1;
				} else if (requestCode == 101) {
					// For example a staff total of 3000 is shown in the staff row, and the current
					// price is recomputed right after.
					TextViewUtils.setMoneyText(staffPriceView, total);
				}
				TextViewUtils.setMoneyText(totalPriceEdit, calculateTotal());
			}
            if(requestCode==103){
                this.hasHomeImg=data.getBooleanExtra("isHomeImg",false);
                this.hasPictures=data.getBooleanExtra("isPicture",false);
            }

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			LogUtils.i("====点击完成====");
            this.submitSetmeal();

			break;
		case R.id.ll_manager:
			LogUtils.i("===点击图片管理=======");
			Intent intent = new Intent(this, PictureManagerActivity.class);
			intent.putExtra("id", setmealId);
			startActivityForResult(intent, 103);

			break;
		default:
			break;
		}
		super.onClick(v);

	}

	@Override
	public void parserJson(String resultValue) {

		switch (state) {
		case 0:
			onSetmealLoaded(resultValue);
			break;
		case 1:
			onSubmitResult(resultValue);
			break;
		default:
			break;
		}
		// Runs after either handler, so the loading dialog closes for both loading and submitting.
		CommonUtil.dismissLoadDialog(pd);
	}

	/**
	 * 解析提交结果
	 *
	 * @param result
	 */
	private void onSubmitResult(String result) {
		JsonMsg jsonResult = ParserJsonUtils.parserJson(result);
		// Re-enabled before checking the result, so the user can retry after a failure.
		this.completeButton.setEnabled(true);

		if (jsonResult != null && "OK".equalsIgnoreCase(jsonResult.Code)) {
			// On success the screen closes without setting a result.
			finish();
		} else if (jsonResult != null) {
			RenvoViaApplication.showToast("数据提交失败，" + jsonResult.Message);
		}

	}

}
