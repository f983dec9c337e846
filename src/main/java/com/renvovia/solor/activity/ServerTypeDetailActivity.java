/*
 * Shows one block per professional staff type, each with a price field and selectable level cells,
 * and posts the user's choices back to the server. The screen first loads the type list, placing
 * each block under a read-only total row. The total is recomputed after every price edit. The
 * state field routes each server reply in parserJson: 0 means the type list, 1 means the submit
 * reply. On completion, the view tree is walked to build one form model per filled block. The
 * models are then posted, and on success the total and the submitted models are returned to the
 * caller.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.MyTextWatcher_MaxLenth;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.SPSolorTypeFormModel;
import com.renvovia.solor.formmodel.SPSolorTypeListViewModel;
import com.renvovia.solor.formmodel.StandardPackagSolorFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.tool.ViewUtils;
import com.renvovia.solor.view.MyTextView;
import com.renvovia.solor.viewmodel.SPSolorTypeViewModel;
import com.renvovia.solor.viewmodel.VwStandardPackagSolorViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 婚礼专业人员
 * 
 */

public class ServerTypeDetailActivity extends BaseActivity {
	private ImageButton backButton;
	private Button completeButton;
	private TextView titleView;
	private String labelPrefix;
	private TextView labelView;
	private EditText priceEdit;
	/**
	 * Set to 1 in submit just before posting, so the next reply goes to onSubmitResult instead of
	 * building blocks again.
	 */
	private int state = 0;
	/**
	 * 专业人员总价
	 */
	private int totalPrice = 0;
	/**
	 * Read in loadStandardPackages before the type list is requested, so it is ready when
	 * createTypeView runs for each type.
	 */
	private boolean isEdit;
	/**
	 * Holds the total row at index 0, then for each type a line view followed by a type block.
	 */
	LinearLayout container;
	EditText totalPriceEdit;
	private String packageId;
    /**
     * Scratch buffer shared by recursive calls of collectSelectedLevels; collectTypeModels sets it
     * back to null after each row so rows do not accumulate into one another.
     */
    private StringBuffer levelBuffer;
    /**
     * Copy of the submitted models, handed back to the caller under "solors".
     */
    List<SPSolorTypeFormModel.SolorTypeFormModel> selectedTypes;
	/**
	 * Filled only in edit mode, from the "arr" extra.
	 */
	private List<VwStandardPackagSolorViewModel> standardPackages;
	/**
	 * Builds one type block: a header row with label and price field, then level cells packed into
	 * rows. In edit mode the price and the selected levels come from the standard package whose
	 * CateXSN matches solorType.id.
	 */
	private View createTypeView(SPSolorTypeViewModel solorType) {
		// Without edit mode or a matching package, price stays 0 and levels stays null, so the
		// field is left blank and no cell is preselected.
		float price = 0;
		List<String> levels = null;
		if (isEdit) {
			for (int i = 0; i < standardPackages.size(); i++) {
				if (solorType.id == standardPackages.get(i).CateXSN) {
					String levelText = standardPackages.get(i).SolorLevelText;
					price = standardPackages.get(i).Price;
					// A saved text such as "A,B" gives ["A","B"]; cells are later preselected only
					// when their LevelName equals an entry exactly.
					String[] levelNames = levelText.split(",");
					levels = new ArrayList<String>(Arrays.asList(levelNames));
					break;
				}
			}
		}
		View typeView = View.inflate(context, R.layout.view_solor_type, null);
		// These fields are overwritten for every block, so after the list loads they point at the
		// last block built.
		labelView = (TextView) typeView.findViewById(R.id.tv_label);
		priceEdit = (EditText) typeView.findViewById(R.id.et_price);
		if (price > 0) {
			// The cast drops any fraction, so a saved price of 99.5 shows as 99.
			TextViewUtils.setTextView(priceEdit, (int) price);
		}

		// This text is overwritten on the next line, so the label ends up showing solorType.CnName.
		labelView.setText(labelPrefix + "");
		labelView.setText(solorType.CnName + "");
		// The type id is kept as a string tag and parsed back into CateXSN by collectTypeModels.
		labelView.setTag(solorType.id + "");
		priceEdit.addTextChangedListener(new MyTextWatcher_MaxLenth(priceEdit, 6));
		priceEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
											  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// 重新计算专业人员总价
				TextViewUtils.setMoneyText(totalPriceEdit, sumPrices(container));
			}
		});

		// Level cells are packed into rows with a budget of 17 characters; names of length 6, 6
		// and 6 give 6, then 12, then 18 > 17, so the third starts a new row.
		boolean isFirstRow = true;
		int len = 0;
		for (int i = 0; i != solorType.SolorLevel.size();) {
			LinearLayout row = (LinearLayout) View.inflate(context,
					R.layout.view_solor_type_row, null);
			len = 0;
			for (; i != solorType.SolorLevel.size(); i++) {
				// 每行最多17个字，过长的名称单独占一行
				if (len > 0 && solorType.SolorLevel.get(i).LevelName.length() + len > 17) {
					break;
				}
				LinearLayout cell = (LinearLayout) View.inflate(context, R.layout.view_solor_lv_cell,
						null);
				MyTextView title = (MyTextView) cell.findViewById(R.id.TvSolorLevelName);
				title.setText(solorType.SolorLevel.get(i).LevelName + "");
				title.setTag(solorType.SolorLevel.get(i).id + "");
				if (levels != null
						&& levels.contains(solorType.SolorLevel.get(i).LevelName)) {
					title.setState(true);
				}
				row.addView(cell);
				len = len + solorType.SolorLevel.get(i).LevelName.length();
			}
			// The divider is added once before the first row, so a block's children are header
			// (0), divider (1) and level rows (2 onward); a type with no levels gets neither.
			if (isFirstRow) {
				((LinearLayout) typeView).addView(createDivider());
				isFirstRow = false;
			}
			((LinearLayout) typeView).addView(row);
		}
		return typeView;

	}

	/**
	 * Walks the view tree depth first and appends the text of each selected MyTextView,
	 * comma-separated, to levelBuffer. It returns everything accumulated so far, which is why the
	 * caller must clear levelBuffer between rows.
	 */
	private String collectSelectedLevels(ViewGroup container) {
		if (levelBuffer == null) {
			levelBuffer = new StringBuffer();
		}
		for (int i = 0; i < container.getChildCount(); i++) {
			View v = container.getChildAt(i);
			if (v instanceof ViewGroup) {
				collectSelectedLevels((ViewGroup) v);
			} else if (v instanceof MyTextView) {
				MyTextView tv = (MyTextView) v;
				if (tv.getState()) {
					String label = tv.getText().toString();
					if (levelBuffer.length() != 0) {
						levelBuffer.append(",");
					}
					levelBuffer.append(label);
				}
			}
		}
		return levelBuffer.toString();
	}

	/**
	 * Builds one model per block that has a price or selected levels, and adds each parsed price
	 * into the totalPrice field. Blocks with neither are skipped. If a block has only one of the
	 * two, a toast names the missing part and null is returned.
	 */
	private List<SPSolorTypeFormModel.SolorTypeFormModel> collectTypeModels(
			LinearLayout container) {
		List<SPSolorTypeFormModel.SolorTypeFormModel> solorTypeList = new ArrayList<SPSolorTypeFormModel.SolorTypeFormModel>();
		// Starting at 1 skips the total row added first by initView.
		for (int i = 1; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child.getId() == R.id.ll_content) {
				LinearLayout type = (LinearLayout) container.getChildAt(i);
				// 取标签,如工程服务
				if (type.getChildCount() < 3) {
					continue;
				}
				View priceInfo = type.getChildAt(0);
				// Relies on the header layout keeping the label as child 0 and the price field as
				// child 1, the same positions sumPrices uses.
				TextView label = (TextView) ((RelativeLayout) priceInfo).getChildAt(0);
				int id = -1;
				// If the tag is missing or not a number, id stays -1; a label with no tag is then
				// skipped below.
				try {
					id = Integer.valueOf(label.getTag().toString());
				} catch (Exception e) {

				}
				if (label == null || label.getTag() == null) {
					continue;
				}
				String labelName = label.getText().toString();
				// 取价格
				priceInfo = type.getChildAt(0);
				EditText priceEdit = (EditText) ((RelativeLayout) priceInfo).getChildAt(1);
				String price = priceEdit.getText().toString();
				int priceNum = 0;
				if (!StringUtils.isEmpty(price)) {
					priceNum = Integer.valueOf(price);
					totalPrice = totalPrice + priceNum;
				}

				// The form model is an inner class, so an outer SPSolorTypeFormModel instance is
				// needed to create it.
				SPSolorTypeFormModel.SolorTypeFormModel typeModel = new SPSolorTypeFormModel().new SolorTypeFormModel();
				typeModel.CateXSN = id;
				typeModel.PackageID = packageId;
				typeModel.SolorTypeName = labelName;
				typeModel.Price = priceNum;

				StringBuffer sb = new StringBuffer();
				// Index 2 skips the header and the divider.
				for (int j = 2; j < type.getChildCount(); j++) {
					LinearLayout levelContainer = (LinearLayout) type.getChildAt(j);
					String rowLevels = collectSelectedLevels(levelContainer);
					levelBuffer=null;
					// A comma is added only between two non-empty parts, so rows with nothing
					// selected leave no empty entries.
					if (sb.length() > 0 && rowLevels.length() > 0) {
						sb.append(",");
					}
					sb.append(rowLevels);
				}
				// A block left untouched (no price, no level) is simply not sent.
				if (priceNum <= 0 && StringUtils.isEmpty(sb.toString())) {
					continue;
				}
				// With price 500 and no levels the toast asks for the type; with levels but no
				// price it asks for the price. Either way the whole submit stops.
				if (priceNum > 0 && StringUtils.isEmpty(sb.toString())
						|| priceNum <= 0 && !StringUtils.isEmpty(sb.toString())) {
					String msg = "";
					if (priceNum <= 0) {
						msg = "请填写" + labelName + "的价格";
					} else {
						msg = "请选择" + labelName + "的类型";
					}
					RenvoViaApplication.showToast(msg);
					return null;
				}
				typeModel.SolorLevelText = sb.toString();
				solorTypeList.add(typeModel);
			}
		}
		return solorTypeList;
	}

	private View createDivider() {
		View v = new View(context);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				DensityUtils.dip2px(context, 1));
		v.setLayoutParams(lp);
		v.setBackgroundResource(R.drawable.line11);
		return v;
	}

	/**
	 * Shows the loading dialog and reads edit mode and the previously saved packages from the
	 * intent, then posts the list request. The state field is still 0 at this point, so the reply
	 * is built into blocks.
	 */
	private void loadStandardPackages() {
		CommonUtil
				.showLoadDialog(context, pd, "提示", "正在加载，请稍后...");
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		if (isEdit) {
			// In edit mode the caller is expected to pass an Object[] whose elements are
			// VwStandardPackagSolorViewModel.
			Object[] arr = (Object[]) getIntent().getSerializableExtra("arr");
			standardPackages = new ArrayList<VwStandardPackagSolorViewModel>();
			for (int i = 0; i < arr.length; i++) {
				standardPackages.add((VwStandardPackagSolorViewModel) arr[i]);
			}
		}

		StandardPackagSolorFormModel model = new StandardPackagSolorFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		netWork(NetWorkType.POST, model);
	}

	/**
	 * For each type, adds a line and then the type block. The total row is not recomputed here; it
	 * keeps the value passed in as "total".
	 */
	private void onTypeListLoaded(String result) {
		SPSolorTypeListViewModel dto = ParserJsonUtils.parserJson(result,
				SPSolorTypeListViewModel.class, context);
		for (int i = 0; i < dto.sPSolorTypeList.size(); i++) {
			container.addView(ViewUtils.getLine11());
			container.addView(createTypeView(dto.sPSolorTypeList.get(i)));
		}
		CommonUtil.dismissLoadDialog(pd);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_server_type);
		titleView = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		completeButton = (Button) findViewById(R.id.btn_right);
		completeButton.setText("完成");
		titleView.setText("专业人员");
		completeButton.setVisibility(View.VISIBLE);
		completeButton.setOnClickListener(this);

		container = (LinearLayout) findViewById(R.id.ly_time);
		packageId = getIntent().getStringExtra("id");

		// A local that shadows the field; it only seeds the total row with the caller's value.
		float totalPrice = getIntent().getFloatExtra("total", 0);
		List<String> traffics = new ArrayList<String>();
		traffics.add("");
		View totalRow = View.inflate(context, R.layout.view_solor_type,
				null);
		TextView label = (TextView) totalRow.findViewById(R.id.tv_label);
		label.setText("专业人员总价");
		totalPriceEdit = (EditText) totalRow.findViewById(R.id.et_price);
		// Disabled so the total can change only through sumPrices.
		totalPriceEdit.setEnabled(false);
		totalPriceEdit.addTextChangedListener(new MyTextWatcher_MaxLenth(
				totalPriceEdit, 8));
		if (totalPrice > 0) {
			TextViewUtils.setMoneyText(totalPriceEdit, (int) totalPrice);
		}
		// Added before any type block, which is why the scanning loops start at index 1.
		container.addView(totalRow);
		loadStandardPackages();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.btn_right:
				LogUtils.i("===点击完成======");
				submit();
				break;
			default:
				break;
		}
		// Every click, including the complete button, is also passed on to BaseActivity.onClick.
		super.onClick(v);
	}

	private void submit() {
		// Reset first because collectTypeModels adds into it; otherwise a second submit would
		// double the total.
		this.totalPrice = 0;
		List<SPSolorTypeFormModel.SolorTypeFormModel> typeModels = collectTypeModels(container);
		// Null means a block was half filled and a toast was already shown; nothing is sent.
		if (typeModels==null) {
			return;
		}

			CommonUtil
					.showLoadDialog(context, pd, "提示", "正在提交，请稍后...");

			SPSolorTypeFormModel model = new SPSolorTypeFormModel();
			model.Stamp = RenvoViaApplication.getStamp();
			model.Token = RenvoViaApplication.getToken();
			model.solorTypeFormModel = typeModels;
			this.state = 1;
			selectedTypes=new ArrayList<SPSolorTypeFormModel.SolorTypeFormModel>();
			selectedTypes.addAll(model.solorTypeFormModel);
			netWork(NetWorkType.POST, model);

	}




	@Override
	public void parserJson(String resultValue) {

		// An empty reply is not dispatched to either handler.
		LogUtils.i("=====parserJson=========" + resultValue);
		if (!StringUtils.isEmpty(resultValue)) {
			switch (this.state) {
				case 0:
					onTypeListLoaded(resultValue);
					break;
				case 1:
					onSubmitResult(resultValue);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * 解析提交结果
	 * 
	 * @param result
	 */
	private void onSubmitResult(String result) {
		JsonMsg jsonResult = ParserJsonUtils.parserJson(result);
		// The dialog is closed before checking the result, so it also closes on failure.
		CommonUtil.dismissLoadDialog(pd);
		if (jsonResult != null && "OK".equalsIgnoreCase(jsonResult.Code)) {
			Intent intent = new Intent();
			// The int total accumulated by collectTypeModels from the submitted prices.
			intent.putExtra("total", totalPrice);
			if (this.selectedTypes != null) {
				// toArray yields an Object[], which is Serializable, so it travels as a single
				// extra.
				intent.putExtra("solors", selectedTypes.toArray());
			}
			setResult(RESULT_OK, intent);
			this.finish();
		} else if (jsonResult != null) {
			RenvoViaApplication.showToast("提交失败，" + jsonResult.Message);
		}
	}

	/**
	 * 从容器内获取所有的价格的和
	 * 
	 * @param container
	 * @return
	 */
	private int sumPrices(LinearLayout container) {
		int sum = 0;
		// Index 0 is the total row, so it is skipped; prices "300", "" and "200" in three blocks
		// give 500.
		for (int i = 1; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child.getId() == R.id.ll_content) {
				LinearLayout type = (LinearLayout) container.getChildAt(i);
				// 取价格
				View priceInfo = type.getChildAt(0);
				EditText priceEdit = (EditText) ((RelativeLayout) priceInfo)
						.getChildAt(1);
				if (priceEdit != null) {
					String price = priceEdit.getText().toString();
					if (!StringUtils.isEmpty(price)) {
						sum = sum + Integer.valueOf(price);
					}
				}
			}
		}
		return sum;
	}

}
