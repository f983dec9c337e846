/*
 * Shows a read-only preview of one package, passed in as the "listModel" intent extra, and lets
 * the user edit or delete it. loadDetail requests the details with requestType 0, and parserJson
 * sends the reply to onDetailLoaded. That method rebuilds the list header (image banner and
 * professionals section) and the footers (remarks entry and edit/delete bar), then sets an adapter
 * over the items of Type 1. While the professionals section is built, each person's price is added
 * to totalPrice, which is then shown in the section's total field and passed to the edit screen.
 * parserJson dismisses the loading dialog after every reply, including empty ones.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.adapter.SetmealItemAdapter;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.StandardPackageDetailFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.TextViewUtils;
import com.renvovia.solor.view.MyTopParousel;
import com.renvovia.solor.view.RefreshListView_1;
import com.renvovia.solor.viewmodel.StandardPackageImgViewModel;
import com.renvovia.solor.viewmodel.StandardPackageListViewModel;
import com.renvovia.solor.viewmodel.StandardPackageViewModel;
import com.renvovia.solor.viewmodel.StandardPackageZViewModel;
import com.renvovia.solor.viewmodel.VwStandardPackagSolorViewModel;

import java.util.ArrayList;
import java.util.List;

public class PreviewSetmealActivity extends BaseActivity {
    TextView nameView;
    View topBar;
    private ImageButton backButton;
    private StandardPackageViewModel detailModel;
    private List<StandardPackageListViewModel> mainItems;
    private LinearLayout headerLayout;
    private View remarkView;
    private View actionView;
    private TextView totalPriceView;
    private List<String> imageUrls;
    private float totalPrice;
    /**
     * Read from the "listModel" extra in loadDetail; its id, Name and Remark are used throughout,
     * so the intent must carry it.
     */
    StandardPackageZViewModel.StandardPackageInfoViewModel setmealInfo;
    
    /**
     * 当前请求类型：0 加载套餐详情，1 删除套餐
     */
    int requestType = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_setmealpreview);

        listView = (RefreshListView_1) findViewById(R.id.setmeallistview);

        topBar = findViewById(R.id.top_bar);
        nameView = (TextView) findViewById(R.id.top_text);
        backButton = (ImageButton) findViewById(R.id.top_btn_left);
        backButton.setOnClickListener(this);
        // mutate() gives this view its own drawable, so making it fully transparent does not
        // change other views that share the same background.
        topBar.getBackground().mutate().setAlpha(0);
        listView.setOnRefreshListener(new DetailRefreshListener(this));
        listView.setOnScrollListener(new DetailScrollListener(this));
        loadDetail();
    }


    /**
     * 顶部图片
     */
    private View buildImageBanner(List<StandardPackageImgViewModel> pics) {
        imageUrls = new ArrayList<String>();
        // Collects the ImgUrl of each picture in order for the carousel.
        for (int i = 0; i < pics.size(); i++) {
            imageUrls.add(pics.get(i).ImgUrl);
        }
        MyTopParousel banner = new MyTopParousel(context, imageUrls);
        return banner.initView();
    }
    RefreshListView_1 listView;

    final void loadDetail() {

        // Reset on every load so a reload does not add onto the previous sum; createSolorItem adds
        // to it while onDetailLoaded runs.
        totalPrice = 0f;
        setmealInfo = (StandardPackageZViewModel.StandardPackageInfoViewModel) getIntent()
                .getSerializableExtra("listModel");
        StandardPackageDetailFormModel form = new StandardPackageDetailFormModel();
        form.id = setmealInfo.id;
        form.Stamp = RenvoViaApplication.getTimeStamp();
        form.Token = RenvoViaApplication.getToken();
        CommonUtil.showLoadDialog(context, pd, "提示", "正在加载，请稍后...");
        requestType = 0;
        TextViewUtils.setTextView(this.nameView, this.setmealInfo.Name);
        // The title text is filled in but kept hidden.
        this.nameView.setVisibility(View.GONE);
        netWork(NetWorkType.POST, form);
    }

    /**
     * 删除套餐
     */
    private void delete() {
        CommonUtil.showInfoDialog(context, "确定要删除该套餐吗?", "提示", "确定", "取消",
                new DeleteConfirmListener(this),
                new DeleteCancelListener(this));
    }


    /**
     * 分隔线
     */
    private View createDivider() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 1.0F));
        View view = new View(context);
        view.setLayoutParams(params);
        // The divider is 1dp high and uses the my_gray_two colour for its background.
        view.setBackgroundResource(R.color.my_gray_two);
        return view;
    }


    /**
     * 显示注意事项
     */
    private View createRemarkView() {
        View view = View.inflate(this.context, R.layout.item_simplecolonylistmodel, null);
        ((TextView) view.findViewById(R.id.text_list_name)).setText("注意事项");
        view.findViewById(R.id.text_standard_price).setVisibility(View.GONE);
        view.setOnClickListener(new RemarkClickListener(this));
        return view;
    }

    private void onDetailLoaded(String json) {

        LogUtils.i("=========json=======" + json);
        detailModel = ParserJsonUtils.parserJson(json, StandardPackageViewModel.class,
                context);
        if (detailModel != null) {
            // On a reload, the old header and footers are removed before new ones are added, so
            // they are not duplicated.
            if (listView.getChildCount() > 1) {
                listView.removeHeaderView(headerLayout);
                listView.removeFooterView(remarkView);
                listView.removeFooterView(actionView);
            }
            headerLayout = new LinearLayout(context);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            headerLayout.setLayoutParams(params);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            // 添加图片
            if (detailModel.standardPackageImg != null
                    && detailModel.standardPackageImg.size() > 0) {
                headerLayout.addView(buildImageBanner(detailModel.standardPackageImg));
            }
            // 添加专业人员列表
            if (detailModel.standardPackagSolor != null
                    && detailModel.standardPackagSolor.size() > 0) {
                headerLayout.addView(createSolorSection(detailModel.standardPackagSolor));
            }
            listView.addHeaderView(headerLayout);

            // The remarks footer is added only when the package has non-empty Remark text.
            if (setmealInfo!= null && !StringUtils.isEmpty(this.setmealInfo.Remark)) {
                remarkView = createRemarkView();
                listView.addFooterView(remarkView);
            }

            actionView = createActionView();
            listView.addFooterView(actionView);

            // Only items of Type 1 become list rows; the adapter also receives the full list.
            mainItems = new ArrayList<StandardPackageListViewModel>();
            for (int i = 0; i < detailModel.standardPackageList.size(); i++) {
                if (detailModel.standardPackageList.get(i).Type == 1) {
                    mainItems.add(detailModel.standardPackageList.get(i));
                }
            }
            listView.setAdapter(new SetmealItemAdapter(mainItems, context, detailModel
                    .standardPackageList));
            // totalPrice is final here, because every professional row has been built by this
            // point.
            TextViewUtils.setMoneyText(totalPriceView, totalPrice);
        }

    }

    private void onDeleteResult(String json) {

        JsonMsg msg = ParserJsonUtils.parserJson(json);
        if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
            RenvoViaApplication.showToast("删除成功");
            finish();
        }

    }

    @Override
    public void parserJson(String json) {
        // Empty replies skip the handlers, but the loading dialog is still dismissed below.
        if (!StringUtils.isEmpty(json)) {
            switch (requestType) {
            case 0:// 加载套餐详情
                onDetailLoaded(json);
                break;
            case 1: // 删除
                onDeleteResult(json);
                break;
            default:
                break;

            }
        }
        CommonUtil.dismissLoadDialog(pd);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.top_bar_edit_button:
            // The edit screen receives the detail model, the list model, the summed total and the
            // remarks, with pageType 1.
            Intent intent = new Intent(context, EditWeddingSetmealActivity.class);
            intent.putExtra("vModel", detailModel);
            intent.putExtra("listModel", setmealInfo);
            intent.putExtra("total", totalPrice);
            intent.putExtra("Remark", this.setmealInfo.Remark);
            intent.putExtra("pageType", 1);
            startActivity(intent);
            break;
        case R.id.top_bar_delete_button:
            delete();
            break;
        default:
            break;

        }
        super.onClick(v);
    }

    /**
     * 创建底部操作栏
     */
    public View createActionView() {
        View view = View.inflate(context, R.layout.item_toolbarsmall, null);
        view.findViewById(R.id.top_bar_edit_button).setOnClickListener(this);
        view.findViewById(R.id.top_bar_delete_button).setOnClickListener(this);
        return view;
    }

    /**
     * 创建专项人员
     */
    public LinearLayout createSolorItem(VwStandardPackagSolorViewModel vo) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_solorlist, null);

        // 11dp of padding on every side, converted to pixels for the screen density.
        int margin = DensityUtils.dip2px(context, 11.0F);
        layout.setPadding(margin, margin, margin, margin);
        ImageView solorImageView = (ImageView) layout.findViewById(R.id.image_solor_list);
        TextView typeNameView = (TextView) layout.findViewById(R.id.text_list_name);
        TextView moneyView = (TextView) layout.findViewById(R.id.text_standard_price);
        if (vo != null) {
            LogUtils.i("======vo.ImageUrl=====" + vo.ImageUrl);
            IVUtils.setBitMap(solorImageView, vo.ImageUrl, this);
            TextViewUtils.setTextView(typeNameView, vo.SolorTypeName);
            TextViewUtils.setMoneyText(moneyView, vo.Price);
            // Each professional's price is added to the package total shown in the section header.
            totalPrice += vo.Price;
        }

        String level = vo.SolorLevelText;
        moneyView.setVisibility(View.VISIBLE);

        // SolorLevelText is split on commas into one tag each; for example, "gold,silver" gives
        // two tags.
        LinearLayout solorLayout = (LinearLayout) layout.findViewById(R.id.tag_solor_list);
        if (!StringUtils.isEmpty(level)) {
            String[] levelNames = level.split(",");
            for (int j = 0; j < levelNames.length; j++) {
                solorLayout.addView(createLevelTag(levelNames[j]));
            }
        }
        return layout;
    }

    /**
     * 创建标记
     */
    public LinearLayout createLevelTag(String title) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_tag_solor, null);
        TextView tagView = (TextView) layout.findViewById(R.id.text_tag);
        TextViewUtils.setTextView(tagView, title);
        return layout;
    }

    /**
     * 创建专业人员清单
     */
    public LinearLayout createSolorSection(List<VwStandardPackagSolorViewModel> list) {
        LinearLayout layout = null;
        if (list != null) {
            layout = new LinearLayout(context);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);

            // Title row whose price field later shows the total; totalPriceView is saved here for
            // onDetailLoaded.
            View view = View.inflate(context, R.layout.item_standardpackage, null);
            TextView titleView = (TextView) view.findViewById(R.id.text_list_name);
            titleView.setText("专业人员总价");
            totalPriceView = (TextView) view.findViewById(R.id.text_detail_real_price);

            totalPriceView.setText("");// 先清空总价，最后显示总价

            totalPriceView.setEnabled(false);
            layout.addView(view);
            // A 1dp divider follows the title row and each professional row.
            layout.addView(createDivider());
            for (int i = 0; i < list.size(); i++) {
                layout.addView(createSolorItem(list.get(i)));
                layout.addView(createDivider());
            }
        }
        return layout;
    }

}
