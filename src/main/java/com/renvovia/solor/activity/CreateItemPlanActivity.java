/*
 * A form for adding one step to a plan: a required title, a due date chosen in a DatePickerDialog,
 * a reminder choice from a spinner and an optional note. setupViews sets the defaults, and
 * showDatePicker opens the dialog with a listener class that receives this activity. submitStep
 * checks the title, fills a PlotStepCreateWFormModel, turns it into a parameter map and uploads it
 * through UpLoadUtils along with fileMap. parserJson here only logs the reply.
 */
package com.renvovia.solor.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.formmodel.PlotStepCreateWFormModel;
import com.renvovia.solor.tool.JavaBeanToMap;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.UpLoadUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CreateItemPlanActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    /**
     * Package-visible for the upload result listener; submitStep disables it while a submit is
     * running.
     */
    Button submitButton;// 提交按钮
    private EditText titleEdit;// 标题
    private TextView dateView;// 事项提醒
    private Spinner tipsSpinner;
    private ArrayAdapter<String> tipsAdapter;
    /**
     * Spinner choices for the reminder, with index 0 as the placeholder entry.
     */
    private String[] tipsOptions = {"请选择", "一天前", "三天前", "一周前", "一月前"};
    /**
     * Starts at 0, the index of the placeholder, and is sent as the form's TipsType.
     */
    int tipsType = 0;// 提醒时间

    private EditText noteEdit;// 描述
    /**
     * Created empty in setupViews and passed to the upload as the file list.
     */
    private Map<String, String> fileMap;// 上传列表

    private DatePickerDialog.OnDateSetListener dateListener = new ItemPlanDateSetListener(this);
    /**
     * Set outside this class before applySelectedDate runs; the month is zero-based, as Calendar
     * uses.
     */
    int selectedYear;
    int selectedMonth;
    int selectedDay;

    /**
     * 初始化界面
     */
    @SuppressLint("SimpleDateFormat")
    private void setupViews() {
        titleView.setText("创建");
        submitButton.setText("完成 ");

        fileMap = new HashMap<String, String>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        // The default due date is today, in the same yyyy/MM/dd shape that applySelectedDate
        // writes.
        dateView.setText(formatter.format(new Date()));

        tipsAdapter = new ArrayAdapter<String>(this, // 上下文
                android.R.layout.simple_list_item_1,
                tipsOptions);// 数据
        tipsAdapter.setDropDownViewResource(R.layout.plan_item);
        tipsSpinner.setAdapter(tipsAdapter);
        tipsSpinner.setOnItemSelectedListener(new ItemPlanSpinnerListener(this));
    }

    /**
     * 创建一条计划步骤，提交表单
     */
    private void submitStep() {
        // Whitespace-only titles count as empty, and then nothing is sent.
        if (StringUtils.isEmpty(titleEdit.getText().toString().trim())) {
            RenvoViaApplication.showToast("事项不能为空.");
        } else {
            String plotSN = getIntent().getStringExtra("plotSN");
            // 创建表单
            PlotStepCreateWFormModel form = new PlotStepCreateWFormModel();
            form.StepTitle = titleEdit.getText().toString().trim();// 计划事项主题
            // The shown date gets the last second of the day appended, so the step is due at the
            // end of that day.
            form.EndTime = dateView.getText().toString().trim() + " 23:59:59";// 计划事项截止时间
            // 计划事项的封面图路径
            form.ImageUrl = "";
            // 描述
            if (!StringUtils.isEmpty(noteEdit.getText().toString().trim())) {
                form.Note = noteEdit.getText().toString().trim();
            }
            // 大日程的编号
            form.PlotSN = plotSN;
            form.Stamp = RenvoViaApplication.getStamp();
            // 提醒时间
            form.TipsType = tipsType;
            form.Token = RenvoViaApplication.getToken();

            Map<String, String> postParams = JavaBeanToMap.paramToMap(form);

            // 提交
            submitButton.setText("正在提交...");
            // Disabled so repeated taps cannot start a second upload while one is running.
            submitButton.setEnabled(false);
            UpLoadUtils.upload(form.getKey(), postParams, fileMap, new ItemPlanUploadResultListener(this));
        }
    }

    /**
     * 设置事项日期
     */
    @SuppressLint("SimpleDateFormat")
    final void applySelectedDate() {
        Calendar today = Calendar.getInstance();
        // The checks run in order: an earlier year, then an earlier month of this year, then an
        // earlier day of this month. Today itself passes all three.
        if (selectedYear < today.get(Calendar.YEAR)) {
            RenvoViaApplication.showToast("请选择在今天之后");
        } else if (selectedYear == today.get(Calendar.YEAR) && selectedMonth < today.get(Calendar.MONTH)) {
            RenvoViaApplication.showToast("请选择在今天之后");
        } else if (selectedYear == today.get(Calendar.YEAR) && selectedMonth == today.get(Calendar.MONTH)
                && selectedDay < today.get(Calendar.DAY_OF_MONTH)) {
            RenvoViaApplication.showToast("请选择在今天之后");
        } else if (selectedYear > 2025) {
            RenvoViaApplication.showToast("请选择2025年之前");
        } else {
            // Adds 1 to the zero-based month and pads month and day to two digits, so month index
            // 2 and day 5 become "/03/05".
            String date = selectedYear + "/"
                    + ((selectedMonth + 1) < 10 ? ("0" + (selectedMonth + 1)) : (selectedMonth + 1)) + "/"
                    + ((selectedDay < 10) ? "0" + selectedDay : selectedDay);
            dateView.setText(date);
        }
    }

    /**
     * 显示日期选择框
     */
    public void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The dialog opens on today's date and passes the pick to dateListener.
        new DatePickerDialog(this, this.dateListener, year, month, day).show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_create_item);
        backButton = (ImageButton) findViewById(R.id.header_back_btn);
        titleView = (TextView) findViewById(R.id.header_title_tv);
        submitButton = (Button) findViewById(R.id.header_submit_btn);
        titleEdit = (EditText) findViewById(R.id.create_item_plan_title);
        dateView = (TextView) findViewById(R.id.create_item_plan_date);
        tipsSpinner = (Spinner) findViewById(R.id.create_plant_tips_spinner);
        noteEdit = (EditText) findViewById(R.id.create_item_plan_note);

        backButton.setOnClickListener(this);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(this);

        // 事项日期
        dateView.setOnClickListener(this);

        setupViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:// 返回
                onBackPressed();
                break;
            case R.id.create_item_plan_date:// 事项日期
                showDatePicker();
                break;
            case R.id.header_submit_btn:// 提交
                submitStep();
                break;
        }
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
        LogUtils.i("--创建一条计划步骤--" + json);
    }
}
