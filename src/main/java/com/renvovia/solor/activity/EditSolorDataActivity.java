/*
 * Edits the cost, service city and description of the signed-in profile. initView binds the fields
 * and calls loadInfo, which fetches the current profile; parserJson keeps it in infoModel and
 * fills the three fields. Saving copies every other field unchanged from infoModel into a
 * SolorInforEditWV3FormModel and posts it through upload with an empty file map. An OK reply
 * closes the screen, and requestType tells parserJson which of the two replies is arriving.
 */
package com.renvovia.solor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.SolorInforEditFormModel;
import com.renvovia.solor.formmodel.SolorInforEditWV3FormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.JavaBeanToMap;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.SolorInforEditV3ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑资料
 */
public class EditSolorDataActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private Button saveButton;
    private TextView titleView;

    /**
     * Package-visible so CostTextWatcher, which receives this activity, can work with it.
     */
    EditText costEdit;
    private EditText cityEdit;
    private EditText descriptionEdit;

    /**
     * Holds the loaded profile; submitInfo copies the fields this screen does not edit from it.
     */
    private SolorInforEditV3ViewModel infoModel;
    /**
     * 1 stands for loading the profile and 2 for submitting it; each request sets it before it is
     * sent.
     */
    private int requestType = 1;

    /**
     * 提交信息
     */
    private void submitInfo() {
        // Nothing is sent until the profile has loaded, since the form carries its fields.
        if (infoModel == null) {
            return;
        }
        // 创建表单
        SolorInforEditWV3FormModel form = new SolorInforEditWV3FormModel();
        form.A1SN = infoModel.A1SN;
        form.A2SN = infoModel.A2SN;
        form.A3SN = infoModel.A3SN;
        form.CateXSN = infoModel.CateXSN;
        // The three edited values are trimmed, while every other field is sent as it was loaded.
        form.Cost = costEdit.getText().toString().trim();
        form.Email = infoModel.Email;
        form.ImageUrl = infoModel.ImageUrl;
        form.Mobile = infoModel.Mobile;
        form.Profile = infoModel.Profile;
        form.ServiceCity = cityEdit.getText().toString().trim();
        form.ServiceDescription = descriptionEdit.getText().toString().trim();
        form.SexyType = infoModel.SexyType;
        form.Stamp = RenvoViaApplication.getStamp();
        form.Token = RenvoViaApplication.getToken();
        form.TrueName = infoModel.TrueName;
        // Set before the upload so the reply is read as a submit result.
        requestType = 2;
        Map<String, String> postParams = JavaBeanToMap.paramToMap(form);
        // This screen sends no files, so the upload gets an empty map.
        Map<String, String> files = new HashMap<String, String>();
        upload(form.getKey(), postParams, files);
    }

    /**
     * 加载信息
     */
    public void loadInfo() {
        SolorInforEditFormModel form = new SolorInforEditFormModel();
        form.Stamp = RenvoViaApplication.getStamp();
        form.Token = RenvoViaApplication.getToken();
        requestType = 1;// 切为编辑资料状态
        netWork(NetWorkType.GET, form);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_solor_data);
        saveButton = (Button) this.findViewById(R.id.header_save);
        saveButton.setOnClickListener(this);
        backButton = (ImageButton) findViewById(R.id.header_back_btn);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.header_title_tv);
        titleView.setText("编辑资料");

        costEdit = (EditText) findViewById(R.id.edit_solor_data_cost);
        descriptionEdit = (EditText) findViewById(R.id.edit_solor_data_description);
        cityEdit = (EditText) findViewById(R.id.edit_solor_data_city);

        costEdit.addTextChangedListener(new CostTextWatcher(this));
        // 加载信息
        loadInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:// 返回
                this.onBackPressed();
                break;

            case R.id.header_save:// 保存提交
                submitInfo();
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

    /**
     * 回调解析网络数据
     */
    @Override
    public void parserJson(String json) {
        if (!StringUtils.isEmpty(json)) {
            switch (requestType) {
                case 1:// 编辑资料
                    LogUtils.i("婚礼人资料获取枚举--->" + json);
                    // A reply that does not parse leaves the fields empty; an unset description
                    // or city shows as empty.
                    infoModel = ParserJsonUtils.parserJson(json, SolorInforEditV3ViewModel.class, this);
                    if (infoModel == null) {
                        break;
                    }
                    // 费用
                    StringUtils.filterNull(costEdit, infoModel.Cost);
                    // 简介
                    StringUtils.filterNull(descriptionEdit, infoModel.ServiceDescription == null ? null : infoModel.ServiceDescription.trim());
                    // 城市
                    StringUtils.filterNull(cityEdit, infoModel.ServiceCity == null ? null : infoModel.ServiceCity.trim());
                    break;

                case 2:// 提交表单
                    LogUtils.i("婚礼人编辑资料(提交表单)-->" + json);
                    JsonMsg jsonMsg = ParserJsonUtils.parserJson(json);
                    // Only the code "OK" closes the screen; any other code, or a reply that does
                    // not parse, keeps the user's edits on screen.
                    if (jsonMsg != null && jsonMsg.Code.equals("OK")) {
                        finish();
                    }
                    break;
            }
        }
    }
}
