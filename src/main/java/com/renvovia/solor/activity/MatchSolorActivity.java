/*
 * Edits which members ("solors") belong to a package passed in as "PlannerPackagePartModel" and
 * posts the changes. It keeps a working list, solors, beside originalPackage.Solors and compares
 * them index by index: the first originalPackage.Solors.size() positions are saved members, and
 * later ones are unsaved additions. Picker results replace or append entries. Submit turns the
 * differences into relation records, while removing one saved member posts a single removal at
 * once. pendingAction records which request is outstanding so handleResponse knows whether to
 * finish or to update both lists.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlannerPackageEditFormModel;
import com.renvovia.solor.formmodel.PlannerPackageEditFormModel.SolorChangeRelationPartModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.PlannerPackageListViewModel;
import com.renvovia.solor.viewmodel.PlannerPackageListViewModel.PlannerPackagePartModel;
import com.renvovia.solor.viewmodel.PlannerPackageListViewModel.SolorInforPartModel;
import com.renvovia.solor.viewmodel.SolorSearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity - 套餐婚礼人编辑页面
 *
 */
public class MatchSolorActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    SwipeMenuListView solorListView;
    /**
     * The index to replace when a pick returns result code 101 or 20. It is package-visible and is
     * not assigned anywhere in this class.
     */
    int replacePosition;
    /**
     * 0 means submit, 2 means removal of one member, and 1 means package deletion, which this
     * class never sets. handleResponse branches on it.
     */
    int pendingAction = 0;
    private SolorListAdapter solorAdapter;
    private List<PlannerPackageListViewModel.SolorInforPartModel> solors;
    private PlannerPackageListViewModel.PlannerPackagePartModel originalPackage;
    /**
     * Taken from the latest picker result and stamped onto the converted entry as its CateXSN.
     */
    private int cateXSN;
    private Button saveButton;
    private Button deleteButton;
    /**
     * The index that handleResponse removes from both lists after a successful removal reply.
     */
    private int deletePosition;
    String packageSN;

    @Override
    public void initView() {
        setContentView(R.layout.acitivity_matchsolor);
        backButton = (ImageButton) findViewById(R.id.base_leftbtn);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.base_title);
        solorListView = (SwipeMenuListView) findViewById(R.id.match_solor_listview);
        saveButton = (Button) findViewById(R.id.make_match_btn);
        deleteButton = (Button) findViewById(R.id.cancle_match_btn);
        saveButton.setOnClickListener(this);
        saveButton.setText("提交");
        deleteButton.setOnClickListener(this);
        originalPackage = (PlannerPackageListViewModel.PlannerPackagePartModel) getIntent().getSerializableExtra(
                "PlannerPackagePartModel");
        titleView.setText(originalPackage.Name + "");
        packageSN = originalPackage.PackageSN;
        // A separate list, so replacements and additions do not change originalPackage.Solors. The
        // element objects are shared, but edits swap whole elements rather than changing them.
        solors = new ArrayList<PlannerPackageListViewModel.SolorInforPartModel>();
        for (int i = 0; i < originalPackage.Solors.size(); i++) {
            solors.add(originalPackage.Solors.get(i));
            LogUtils.i(i + "============ppModel.Solors.get(i)======" + originalPackage.Solors.get(i).AliasName);
            LogUtils.i(originalPackage.Solors.get(i).isVIP + "===vip==========start=====" + originalPackage.Solors.get(i).isStar);
        }
        solorAdapter = new SolorListAdapter(this, solors, context);
        solorListView.setAdapter(solorAdapter);
        // 步骤2. 创建一个 SwipeMenu 对象
        SolorSwipeMenuCreator creator = new SolorSwipeMenuCreator(this);
        // 步骤3. 设置 item 打开的时候的菜单
        solorListView.setMenuCreator(creator);
        // 步骤4. 监听单击事件
        solorListView.setOnMenuItemClickListener(new SolorMenuItemClickListener(this));
    }

    /**
     * 将搜索结果转换为套餐中的婚礼人信息
     */
    private PlannerPackageListViewModel.SolorInforPartModel toSolorInfo(SolorSearchViewModel.SolorSearchPartModel item) {
        // SolorInforPartModel is an inner class, so it needs an outer PlannerPackageListViewModel
        // instance.
        PlannerPackageListViewModel.SolorInforPartModel info = new PlannerPackageListViewModel().new SolorInforPartModel();
        info.AccountSN = item.AccountSN;
        info.AliasName = item.AliasName;
        info.ImageUrl = item.ImageUrl;
        info.CateXName = item.CateXName;
        info.CateXSN = cateXSN;
        // The search model's isStart field maps onto isStar here.
        info.isStar = item.isStart;
        info.isVIP = item.isVIP;
        if (!StringUtils.isEmpty(item.Cost)) {
            // An empty Cost becomes 0. Non-numeric text makes Float.valueOf throw.
            info.Cost = Float.valueOf(item.Cost);
        } else {
            info.Cost = 0f;
        }
        return info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 101, or 20 from the pick on AddOneSolorActivity that the "更换" menu opens,
        // replaces the item at replacePosition; RESULT_OK appends a new item. Any other code
        // changes nothing.
        if (requestCode == 1001 && data != null) {
            SolorSearchViewModel.SolorSearchPartModel item = (SolorSearchViewModel.SolorSearchPartModel) data.getSerializableExtra("SolorSearchPartModel");
            // Read before toSolorInfo runs, because that method copies this field. A missing extra
            // gives 0.
            cateXSN = data.getIntExtra("CateXSN", 0);
            if (item != null) {
                PlannerPackageListViewModel.SolorInforPartModel info = toSolorInfo(item);
                if (resultCode == 101 || resultCode == 20) {
                    // Removing and re-inserting at the same index keeps the list order.
                    // replacePosition must be within range.
                    this.solors.remove(replacePosition);
                    this.solors.add(replacePosition, info);
                } else if (resultCode == RESULT_OK) {
                    this.solors.add(info);
                }
                // Refreshes only when an item was returned.
                solorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported in pairs to the Baidu statistics service.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_leftbtn:
                onBackPressed();
                break;
            case R.id.make_match_btn:
                submitChanges();
                break;
            case R.id.cancle_match_btn:
                // 删除套餐
                confirmDelete();
                break;
            default:
                break;
        }
    }

    /**
     * 提交改变
     */
    private void submitChanges() {
        List<PlannerPackageEditFormModel.SolorChangeRelationPartModel> relations = buildRelations();
        // With no differences, the screen closes without sending a request.
        if (relations.size() == 0) {
            finish();
        } else {
            CommonUtil.showLoadDialog(context, pd, "提示", "正在提交，请稍后...");
            PlannerPackageEditFormModel model = new PlannerPackageEditFormModel();
            model.Name = originalPackage.Name;
            model.PackageSN = originalPackage.PackageSN;
            model.Relations = relations;
            model.Stamp = RenvoViaApplication.getStamp();
            model.Token = RenvoViaApplication.getToken();
            // Sends the sum over the working list, for example 100 + 250 = 350.
            model.Cost = calculateTotalCost(solors);
            // Must be set before netWork so handleResponse finishes the screen.
            pendingAction = 0;
            netWork(NetWorkType.POST, model);
        }
    }

    /**
     * 处理响应
     */
    private void handleResponse(String json) {
        JsonMsg msg = ParserJsonUtils.parserJson(json);
        if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
            // Both 0 and 1 end in finish below; only 1 shows a toast.
            if (pendingAction == 1) {
                RenvoViaApplication.showToast("删除成功");
            } else if (pendingAction == 0) {

            } else if (pendingAction == 2) {
                // Removing the same index from both lists keeps them aligned, so later
                // buildRelations calls still compare matching positions.
                originalPackage.Solors.remove(deletePosition);
                solors.remove(deletePosition);
                solorAdapter.notifyDataSetChanged();
            }

            // After removing one member the screen stays open for more edits.
            if (pendingAction != 2) {
                finish();
            }
        } else if (msg != null && "ERROR".equalsIgnoreCase(msg.Code)) {
            RenvoViaApplication.showToast(msg.Message + "");
        } else {
            RenvoViaApplication.showToast("程序异常");
        }
    }

    /**
     * 计算总价格
     */
    private float calculateTotalCost(List<PlannerPackageListViewModel.SolorInforPartModel> solors) {
        // An empty list gives 0.
        float totalCost = 0;
        for (int i = 0; i < solors.size(); i++) {
            totalCost += solors.get(i).Cost;
        }
        return totalCost;
    }

    /**
     * 构建关系
     */
    private List<PlannerPackageEditFormModel.SolorChangeRelationPartModel> buildRelations() {
        List<PlannerPackageEditFormModel.SolorChangeRelationPartModel> relations = new ArrayList<PlannerPackageEditFormModel.SolorChangeRelationPartModel>();
        for (int i = 0; i < solors.size(); i++) {
            // Positions are compared pairwise. With saved [A, B] and working [A, C, D], the result
            // is B→C plus 0→D, and position 0 is skipped as unchanged.
            if (i < originalPackage.Solors.size()) {
                // A different AccountSN at the same position becomes a replacement record. Saved
                // entries past the end of the working list produce nothing.
                if (solors.get(i).AccountSN != originalPackage.Solors.get(i).AccountSN) {
                    PlannerPackageEditFormModel.SolorChangeRelationPartModel relationModel = new PlannerPackageEditFormModel().new SolorChangeRelationPartModel();
                    relationModel.NewSolorSN = solors.get(i).AccountSN;
                    relationModel.OriginalSolorSN = originalPackage.Solors.get(i).AccountSN;
                    relationModel.RoleType = solors.get(i).CateXSN;
                    relations.add(relationModel);
                }
            } else {
                PlannerPackageEditFormModel.SolorChangeRelationPartModel relationModel = new PlannerPackageEditFormModel().new SolorChangeRelationPartModel();
                relationModel.NewSolorSN = solors.get(i).AccountSN;
                // 0 as the original marks an addition.
                relationModel.OriginalSolorSN = 0;
                relationModel.RoleType = solors.get(i).CateXSN;
                relations.add(relationModel);
            }
        }
        return relations;
    }

    /**
     * 确定删除
     */
    private void confirmDelete() {
        CommonUtil.showInfoDialog(context, "确定要删除该套餐吗?", "提示", "确定", "取消", new DeleteConfirmListener(this),
                new DeleteCancelListener(this));
    }

    /**
     * Positions at or past the saved size are unsaved additions, so they are removed locally with
     * no request. Saved positions are posted as a single removal, and both lists change only after
     * the reply.
     */
    public void delete(int position) {
        if (position >= originalPackage.Solors.size()) {
            // 删除尚未提交的新添加项
            solors.remove(position);
            solorAdapter.notifyDataSetChanged();
        } else {
            CommonUtil.showLoadDialog(context, pd, "提示", "正在删除，请稍后...");
            List<PlannerPackageEditFormModel.SolorChangeRelationPartModel> relations = new ArrayList<PlannerPackageEditFormModel.SolorChangeRelationPartModel>();
            PlannerPackageEditFormModel.SolorChangeRelationPartModel relationModel = new PlannerPackageEditFormModel().new SolorChangeRelationPartModel();
            // 0 as the new member marks a removal, the mirror of 0 as the original for additions.
            relationModel.NewSolorSN = 0;
            relationModel.OriginalSolorSN = originalPackage.Solors.get(position).AccountSN;
            relationModel.RoleType = originalPackage.Solors.get(position).CateXSN;
            relations.add(relationModel);
            // Remembered so handleResponse removes the same index from both lists.
            deletePosition = position;
            PlannerPackageEditFormModel model = new PlannerPackageEditFormModel();
            model.Name = originalPackage.Name;
            model.PackageSN = originalPackage.PackageSN;
            model.Relations = relations;
            model.Stamp = RenvoViaApplication.getStamp();
            model.Token = RenvoViaApplication.getToken();
            // The saved members' sum less the removed one; unsaved additions and replacements are
            // not part of the stored package. For example, costs of 100, 200 and 300 with position
            // 1 removed send 400.
            model.Cost = calculateTotalCost(originalPackage.Solors) - originalPackage.Solors.get(position).Cost;
            // Keeps the screen open and makes handleResponse update both lists.
            pendingAction = 2;
            netWork(NetWorkType.POST, model);
        }
    }

    @Override
    public void parserJson(String json) {
        LogUtils.i("=========json========" + json);
        if (!StringUtils.isEmpty(json)) {
            // Every known action goes to the same handler; any other value ignores the reply.
            switch (pendingAction) {
                case 0:
                    handleResponse(json);
                    break;
                case 1:
                    handleResponse(json);
                    break;
                case 2:
                    handleResponse(json);
                    break;
                default:
                    break;
            }
        }
        // The dialog is dismissed whether or not the reply was handled.
        CommonUtil.dismissLoadDialog(pd);
    }
}
