/*
 * Lets the user tick tags from a list of standard package entries and enter a price for one
 * package type, then posts the choice and returns the price to the caller. initView reads the
 * intent extras. In edit mode it first posts an EditCJFormModel and renders only when the reply
 * arrives; otherwise it renders at once. submitPackage walks the rendered views for selected tags,
 * checks the price and posts an SPOtherFormModel. requestType is the shared state that tells
 * parserJson which handler the next reply belongs to, so it is set before each netWork call.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.MyTextWatcher_MaxLenth;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.EditCJFormModel;
import com.renvovia.solor.formmodel.SPOtherFormModel;
import com.renvovia.solor.formmodel.SPOtherFormModel.StandardPackageListFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.tool.ViewUtils;
import com.renvovia.solor.view.MyTextView;
import com.renvovia.solor.viewmodel.AddStandardPackageViewModel;
import com.renvovia.solor.viewmodel.EditCJListViewModel;
import com.renvovia.solor.viewmodel.StandardPackageListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity - 组合页面
 *
 */
public class MajorActivity extends BaseActivity {
    private View contentView;
    private Button submitButton;
    private TextView titleView;
    /**
     * 0 routes the next reply to parseEditData and 1 routes it to handleSubmitResponse.
     */
    private int requestType = 0;
    private String typeName;
    /**
     * Whole units only, because loadEditData casts the float extra to int.
     */
    private int price;
    private String packageId;
    /**
     * Only ever appended to by loadStandardPackages, which runs once per path through initView.
     */
    private List<AddStandardPackageViewModel.CStandardPackageList> standardPackages = new ArrayList<AddStandardPackageViewModel.CStandardPackageList>();
    private LinearLayout tagContainer;
    private TextView typeNameView;
    private EditText priceEdit;
    /**
     * Names returned by the edit load. It stays null when not editing or when the reply has no
     * list, and then no tag starts selected.
     */
    private List<String> selectedTypeNames;
    private StandardPackageListViewModel editingPackage;
    /**
     * Defaults to -1 when the extra is absent. It is sent as id in the edit load and as Number in
     * the submit.
     */
    private int number;
    /**
     * Reset to null at each submit, and created lazily when the first selected tag is found.
     */
    private List<SPOtherFormModel.StandardPackageListFormModel> selectedTags;
    /**
     * Set only for types without "赠送". A gift type therefore returns 0 as "total".
     */
    private int totalPrice = 0;

    @Override
    public void initView() {
        contentView = View.inflate(context, R.layout.activity_major, null);
        setContentView(contentView);
        titleView = (TextView) findViewById(R.id.base_title);
        findViewById(R.id.base_leftbtn).setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.base_rightbtn);
        submitButton.setText("完成");
        typeName = getIntent().getStringExtra("name");
        TextViewUtils.setTextView(titleView, typeName);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(this);
        tagContainer = (LinearLayout) findViewById(R.id.major_activity_taglayout);
        boolean isEdit = this.getIntent().getBooleanExtra("isEdit", false);
        number = this.getIntent().getIntExtra("number", -1);
        // In edit mode nothing is rendered here; parseEditData renders once the edit reply
        // arrives, so the pre-selected names are known first.
        if (isEdit) {
            loadEditData();
        } else {
            loadStandardPackages();
            renderTagViews(standardPackages);
        }


    }

    /**
     * 加载编辑数据
     */
    private void loadEditData() {
        Intent intent = getIntent();
        editingPackage = (StandardPackageListViewModel) intent.getSerializableExtra("model");
        // Casting truncates toward zero, so 99.9 becomes 99. A missing extra gives 0.
        price = (int) intent.getFloatExtra("price", 0);
        if (editingPackage != null) {
            typeName = editingPackage.TypeName;
            // A non-zero intent price wins. Only 0 falls back to the model's price, for example
            // intent 0 and model 150.0 give 150.
            price = price == 0 ? (int) editingPackage.Price : price;
        }
        packageId = getIntent().getStringExtra("id");
        EditCJFormModel model = new EditCJFormModel();
        model.AccountSN = RenvoViaApplication.getAccountSN();
        model.packagid = packageId;
        model.id = number;
        model.Stamp = RenvoViaApplication.getStamp();
        model.Token = RenvoViaApplication.getToken();
        CommonUtil.showLoadDialog(context, pd, "提示", "正在加载，请稍后...");
        // Must be set before netWork, or parserJson would send the reply to the submit handler.
        requestType = 0;
        netWork(NetWorkType.POST, model);
    }

    /**
     * 获取选择的标签
     */
    private void collectSelectedTags(ViewGroup container) {
        // Depth-first, because each tag sits inside an item_tag layout inside a row layout inside
        // tagContainer.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                collectSelectedTags((ViewGroup) child);
                // A ViewGroup child is only recursed into and is never itself checked as a tag.
                continue;
            }
            if (child instanceof MyTextView) {
                MyTextView selectedTag = (MyTextView) child;
                if (selectedTag.getState()) {
                    if (selectedTags == null) {
                        selectedTags = new ArrayList<SPOtherFormModel.StandardPackageListFormModel>();
                    }
                    // The tag model is an inner class, so it needs an SPOtherFormModel instance to
                    // be created.
                    SPOtherFormModel.StandardPackageListFormModel newStandardPack = new SPOtherFormModel().new StandardPackageListFormModel();
                    String text = selectedTag.getText().toString();
                    // The view tag holds the package Number as text, written by renderTagViews.
                    // Integer.valueOf throws if that text is not numeric.
                    newStandardPack.Number = Integer.valueOf(selectedTag.getTag().toString());
                    newStandardPack.TypeName = text;
                    selectedTags.add(newStandardPack);
                }
            }
        }
    }

    /**
     * 解析编辑数据
     */
    private void parseEditData(String json) {
        EditCJListViewModel model = ParserJsonUtils.parserJson(json, EditCJListViewModel.class, context);
        if (model != null) {
            // A null list leaves selectedTypeNames null. An empty list gives an empty, non-null
            // list, and either way no tag is pre-selected.
            if (model.editCJList != null) {
                selectedTypeNames = new ArrayList<String>();
                for (int i = 0; i < model.editCJList.size(); i++) {
                    selectedTypeNames.add(model.editCJList.get(i).TypeName);
                }
            }
        }
        // Runs even when parsing fails, so the tags still render, only without pre-selection.
        loadStandardPackages();
        renderTagViews(standardPackages);
    }

    /**
     * 渲染标签视图
     */
    private void renderTagViews(List<AddStandardPackageViewModel.CStandardPackageList> packages) {

        // Both views live inside tagContainer, so they exist before any tag row is added.
        typeNameView = (TextView) tagContainer.findViewById(R.id.major_activity_typename);
        priceEdit = (EditText) tagContainer.findViewById(R.id.major_activity_price_edt);
        priceEdit.addTextChangedListener(new MyTextWatcher_MaxLenth(priceEdit, 6));
        TextViewUtils.setTextView(typeNameView, typeName);
        TextViewUtils.setTextView(priceEdit, price);
        // Ensures the single divider goes in before the first row only. An empty package list adds
        // neither a divider nor any row.
        boolean dividerPending = true;
        int index = 0;
        while (index != packages.size()) {
            LinearLayout rowLayout = (LinearLayout) View.inflate(context, R.layout.item_horizontallayout, null);
            int totalLength = 0;// 标签的总长度
            while (index != packages.size()) {
                // Greedy wrapping by character count. Names of lengths 8, 8 and 3 total 8, then
                // 16, then 19, which exceeds 17 while the row holds two tags. The loop breaks
                // without advancing index, so the third name starts the next row with a fresh
                // total of 0.
                totalLength += packages.get(index).TypeName.length();
                // 过长的单个标签仍独占一行
                if (totalLength > 17 && rowLayout.getChildCount() > 0) {
                    break;
                }
                LinearLayout tagLayout = (LinearLayout) View.inflate(context, R.layout.item_tag, null);
                MyTextView textView = (MyTextView) tagLayout.findViewById(R.id.tagname);
                TextViewUtils.setTextView(textView, packages.get(index).TypeName);
                // Stored as a string so collectSelectedTags can read the Number back from the
                // view.
                textView.setTag("" + packages.get(index).Number);
                // Matching is by name, so every tag sharing a returned name starts selected.
                if (selectedTypeNames != null && selectedTypeNames.contains(packages.get(index).TypeName)) {
                    textView.setState(true);
                }
                rowLayout.addView(tagLayout);
                index++;
            }
            if (dividerPending) {
                tagContainer.addView(ViewUtils.getLine());
                dividerPending = false;
            }
            tagContainer.addView(rowLayout);
        }
        // 标签为赠送时 价格不填
        if (!StringUtils.isEmpty(typeName) && typeName.indexOf("赠送") != -1) {
            // This overwrites the price set above and disables editing. At submit, "赠送" fails to
            // parse, which leaves the price at 0, but the gift check there skips the price
            // requirement.
            priceEdit.setText("赠送");
            priceEdit.setEnabled(false);
        }
    }

    /**
     * 加载标准化信息
     */
    private void loadStandardPackages() {
        packageId = getIntent().getStringExtra("id");
        // The "array" extra is required, because a null value fails at array.length, and each
        // element must be a CStandardPackageList or the cast throws.
        Object[] array = (Object[]) getIntent().getSerializableExtra("array");
        for (int i = 0; i < array.length; i++) {
            standardPackages.add((AddStandardPackageViewModel.CStandardPackageList) array[i]);
        }
    }

    /**
     * 处理提交响应
     */
    private void handleSubmitResponse(String json) {
        JsonMsg model = ParserJsonUtils.parserJson(json);
        // A null reply shows nothing. In every case the load dialog is dismissed afterwards by
        // parserJson.
        if (model != null && "OK".equalsIgnoreCase(model.Code)) {
            Intent intent = new Intent();
            // Gives the caller the accepted price, for example 300, or 0 for a gift type.
            intent.putExtra("total", totalPrice);
            setResult(RESULT_OK, intent);
            finish();
        } else if (model != null) {
            RenvoViaApplication.showToast("提交失败，" + model.Message);
        }
    }

    /**
     * 提交套餐
     */
    private void submitPackage() {
        int enteredPrice = 0;
        // 获取已经选中的标签
        selectedTags = null;
        collectSelectedTags(tagContainer);
        if (priceEdit.getText() != null) {
            if (!StringUtils.isEmpty(priceEdit.getText().toString().trim())) {
                try {
                    // Unparsable text or a value beyond int range is swallowed and leaves 0, which
                    // then fails the price check for non-gift types.
                    enteredPrice = Integer.valueOf(priceEdit.getText().toString().trim());
                } catch (Exception e) {
                }
            }
        }
        // Only non-gift types need a positive price. Gift types post a price of 0.
        if (typeName.indexOf("赠送") == -1) {
            totalPrice = enteredPrice;
            if (enteredPrice <= 0) {
                RenvoViaApplication.showToast("请输入价格");
                return;
            }
        }
        // At least one tag must be selected before anything is posted.
        if (selectedTags != null && selectedTags.size() > 0) {
            CommonUtil.showLoadDialog(context, pd, "提示", "正在提交，请稍后...");
            SPOtherFormModel model = new SPOtherFormModel();
            model.PackageID = packageId;
            model.Price = enteredPrice;
            model.standardPackageListFormModel = selectedTags;
            model.Number = number;
            model.TypeName = typeName;
            model.Stamp = RenvoViaApplication.getStamp();
            model.Token = RenvoViaApplication.getToken();
            // Routes the reply to handleSubmitResponse.
            requestType = 1;
            netWork(NetWorkType.POST, model);
        } else {
            RenvoViaApplication.showToast("请选择标签");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled here, and every click, including base_leftbtn, also
        // goes to super.onClick.
        switch (v.getId()) {
            case R.id.base_rightbtn:
                submitPackage();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void parserJson(String json) {
        LogUtils.i("==================" + json);
        // An empty reply reaches neither handler, but the dialog below is still dismissed.
        if (!StringUtils.isEmpty(json)) {
            switch (requestType) {
                case 0:
                    // 编辑数据
                    parseEditData(json);
                    break;
                case 1:
                    // 提交数据
                    handleSubmitResponse(json);
                    break;
                default:
                    break;
            }
        }
        CommonUtil.dismissLoadDialog(pd);
    }
}
