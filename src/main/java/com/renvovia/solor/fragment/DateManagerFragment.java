/*
 * Shows one month of the account's schedule in a calendar, lets the user mark days, and manages
 * the month's note. initData posts the schedule request, and onScheduleLoaded turns the reply into
 * full date strings for the calendar adapter. onStop posts the changed days, then clears the
 * selection. Every reply arrives in parserJson, which picks a handler from requestType as set by
 * the latest request, so each sending method sets requestType just before netWork.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.RemarkActivity;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.SolorSaveNoteFormModel;
import com.renvovia.solor.formmodel.SolorScheduleFormModel;
import com.renvovia.solor.formmodel.SolorSetScheduleFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.DateUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.SolorScheduleViewModel;
import com.daldelor.extendedcalendarview.ExtendedCalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程安排
 */
public class DateManagerFragment extends BaseFragment implements View.OnClickListener {

    private ImageButton deleteNoteButton;
    private TextView noteView;
    ExtendedCalendarView calendarView;
    private Button noteButton;
    /**
     * 用来标记请求类型存储
     */
    private int requestType = 0;
    /**
     * Collects every custom day seen in loaded replies. It is nulled in onStop and recreated on
     * the next load, and saveNewDates compares it with the adapter's selection.
     */
    private List<String> customDates = new ArrayList<>();

    private SolorScheduleViewModel schedule;
    /**
     * A value of 0 means unset. initData and onResume replace it with the current date from
     * DateUtils.
     */
    int month, year;

    /**
     * Cleared and refilled on every load, so the event dates cover only the latest month received.
     */
    List<String> orderDates = new ArrayList<>();

    private List<String> newSelectedDates;

    public void deleteNote() {

        SolorSaveNoteFormModel noteForm = new SolorSaveNoteFormModel();

        noteForm.setStamp(RenvoViaApplication.getStamp());
        noteForm.setToken(RenvoViaApplication.getToken());
        // The note is keyed by the shown year and month joined with '/', the same form initData
        // sends.
        noteForm.setDate(year + "/" + month);
        noteForm.setNote("");
        requestType = 2;
        netWork(NetWorkType.POST, noteForm);
    }

    @Override
    public void initData() {
        SolorScheduleFormModel scheduleForm = new SolorScheduleFormModel();
        scheduleForm.setStamp(RenvoViaApplication.getStamp());
        scheduleForm.setToken(RenvoViaApplication.getToken());
        scheduleForm.setAccountSN(RenvoViaApplication.getAccountSN());

        // If either field is 0, the request uses DateUtils.getYearAndMonth() instead, so a 0 from
        // these fields is never sent.
        if (year != 0 && month != 0) {
            scheduleForm.setDate(year + "/" + month);
        } else {
            scheduleForm.setDate(DateUtils.getYearAndMonth());
        }
        requestType = 0;
        netWork(NetWorkType.POST, scheduleForm);
        /**
         * 设置被用户点击的日期监听事件
         */
        calendarView.setOnDayClickListener(new CalendarDayClickListener(this));
    }


    @Override
    public View initView() {
        view = View.inflate(context, R.layout.schedulemanagement_top, null);
        ImageButton menuButton = (ImageButton) view
                .findViewById(R.id.top_menu);

        deleteNoteButton = (ImageButton) view.findViewById(R.id.save_note_button);

        menuButton.setOnClickListener(this);
        deleteNoteButton.setOnClickListener(this);

        noteView = (TextView) view.findViewById(R.id.note_view);
        TextView titleView = (TextView) view.findViewById(R.id.top_title);
        titleView.setText("日程管理");
        noteButton = (Button) view
                .findViewById(R.id.top_botton);
        noteButton.setText("备注");
        noteButton.setVisibility(View.VISIBLE);
        noteButton.setOnClickListener(this);

        calendarView = (ExtendedCalendarView) view.findViewById(R.id.calendar1);

        month = DateUtils.getMonth();
        year = DateUtils.getYear();// 获得系统当前时间并获取当前年份
        calendarView.setRefreshDate(new CalendarMonthListener(this));

        /**
         * 点击日期后，不再显示弹出框
         */
        calendarView.showPopup = false;

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_botton:
                Intent intent = new Intent(context, RemarkActivity.class);
                // The existing note is passed only when a schedule has loaded and its note is
                // non-empty. The date extra is always sent.
                if (schedule != null&&!StringUtils.isEmpty(schedule.Note)){
                    intent.putExtra("Note",schedule.Note);
                }
                intent.putExtra("date", year + "/" + month);
                context.startActivity(intent);
                break;
            case R.id.top_menu:
                ((MainActivity) context).slidingMenu.toggle();
                break;
            case R.id.save_note_button:

                deleteNote();

                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);


        // initView normally fills month and year already. initData then reloads on every resume,
        // which refreshes the note after returning from the remark screen.
        if (month == 0 || year == 0) {
            month = DateUtils.getMonth();
            year = DateUtils.getYear();
        }
        initData();
    }

    /**
     * 保存当前状态
     * 如果状态发生了改变则向服务器发出请求，改变对应日期的状态
     */
    @Override
    public void onStop() {
        super.onStop();

        // saveNewDates must run before the selection is replaced below, because it finds removed
        // days by comparing customDates with the current selection.
        saveNewDates();
        /**
         * 上传已经被用户标记为busy的条目
         */

        if (calendarView.adapter.getSelectedDates().size() > 0) {
            // Every date still selected is posted with type 2. When both posts happen, each one
            // sets requestType to 1.
            commitSchedule(calendarView.adapter.getSelectedDates(), 2);
        }
        /**
         * 将之前点击过的条目取消为闲
         */
        newSelectedDates = new ArrayList<>();
        // The selection gets a fresh empty list and customDates becomes null. The next
        // onScheduleLoaded therefore starts both from empty instead of merging with old entries.
        calendarView.adapter.setSelectedDates(newSelectedDates);
        calendarView.adapter.notifyDataSetChanged();
        customDates = null;

    }

    /**
     * 对于当前页面点击操作产生的新的日期
     * 需要进行保存
     */
    private void saveNewDates() {
        // Example: if customDates holds three days and the selection holds two of them, newDates
        // gets the one day missing from the selection.
        List<String> existingDates = calendarView.adapter.getSelectedDates();
        List<String> newDates = new ArrayList<>();
        // Nothing is found before a schedule has loaded, or while customDates is null after
        // onStop.
        if (schedule != null) {
            if (existingDates != null) {
                if (customDates != null) {
                    for (int i = 0; i < customDates.size(); i++) {
                        if (!existingDates.contains(customDates.get(i))) {
                            newDates.add(customDates.get(i));
                        }
                    }
                }
            }
        }
        if (newDates.size() > 0) {
            /**
             * IsBusy int是否互斥0完全可
             * 用 1忙(注意预先被占的日期的设定忙将被剔除)
             * 2闲(注意预先被占的日期需要排除)
             * 机制和客户端那边的设置是完全一致的.
             */
            commitSchedule(newDates, 1);
        }

        return;

    }

    /**
     * Builds and posts one schedule update with empty notes. Setting requestType to 1 makes
     * parserJson send the reply to onCommitResponse.
     */
    private void commitSchedule(List<String> dates, int type) {
        SolorSetScheduleFormModel commitForm = new SolorSetScheduleFormModel();
        commitForm.setStamp(RenvoViaApplication.getStamp());
        commitForm.setToken(RenvoViaApplication.getToken());
        commitForm.setDates(dates);
        commitForm.setNotes("");
        commitForm.setIsBusy(type);
        requestType = 1;
        netWork(NetWorkType.POST, commitForm);

        return;
    }

    @Override
    public void parserJson(String jsonString) {
        // A null reply shows a system error message. A requestType other than 0, 1 or 2 is
        // ignored.
        if (jsonString != null)
            switch (requestType) {
                case 0:
                    LogUtils.i("======DEFAULTTYPE=======" + jsonString);
                    onScheduleLoaded(jsonString);


                    break;
                case 1:
                    LogUtils.i("======COMMITTYPE=======" + jsonString);
                    onCommitResponse(jsonString);

                    break;
                case 2:
                    LogUtils.i("======DELETETYPE=======" + jsonString);//空通知
                    showDeleteResult(jsonString);
                    break;


            }
        else
            RenvoViaApplication.showMessage("系统异常");
    }

    /**
     * 释放服务端的客户占用，操作后的结果在此处返回
     *
     * @param jsonString
     */
    private void onCommitResponse(String jsonString) {

        return;
    }

    private void showDeleteResult(String jsonString) {
        Toast customToast = Toast.makeText(context,
                "", Toast.LENGTH_SHORT);
        TextView contentView = new TextView(context);
        contentView.setBackgroundResource(R.drawable.custom_toast);
        contentView.setTextSize(16);
        contentView.setGravity(Gravity.CENTER);

        // The toast is centered, shifted down by 200 pixels, and uses a new TextView as its view,
        // so each branch below sets its text on contentView.
        customToast.setGravity(Gravity.CENTER, 0, 200);
        customToast.setView(contentView);

        if (!StringUtils.isEmpty(jsonString)) {
            JsonMsg jsonMsg = ParserJsonUtils.parserJson(jsonString);
            // A Code of OK in any letter case counts as success and clears the note view. Another
            // code shows its Message, and a reply that cannot be parsed also raises the
            // application-wide message.
            if (jsonMsg != null && "OK".equalsIgnoreCase(jsonMsg.Code)) {
                noteView.setText("");
                contentView.setText("删除成功");
            } else if (jsonMsg != null) {
                contentView.setText("删除失败" + jsonMsg.Message);
            } else {
                RenvoViaApplication.showMessage("服务器繁忙");
                contentView.setText("服务器繁忙");
            }
        } else {
            contentView.setText("系统异常");
        }
        customToast.show();

    }


    /**
     * 日程安排默认展示功能
     */
    private void onScheduleLoaded(String jsonString) {
        schedule = ParserJsonUtils.parserJson(jsonString,
                SolorScheduleViewModel.class, context);
        if (schedule != null) {
            if (customDates == null) {
                customDates = new ArrayList<>();
            }
            /**
             * 此处处理busy的日期
             */
            for (int i = 0; i < schedule.CustomDays.size(); i++) {
                // Each custom day becomes schedule.getDate() + '/' + day. A string already in
                // customDates is skipped, so repeated loads of a month add nothing twice.
                if (!customDates
                        .contains(schedule.getDate() + "/" + schedule.CustomDays.get(i))) {
                    customDates
                            .add(schedule.getDate() + "/" + schedule.CustomDays.get(i));
                    // New strings go into both customDates and the adapter's selection, which
                    // keeps the two aligned for saveNewDates.
                    calendarView.adapter.getSelectedDates().add(schedule.getDate() + "/" + schedule.CustomDays.get(i));
                }
            }
            /**
             * 根节点订单日期的处理，json返回的都会向下层返回
             */
            orderDates.clear();
            for (int i = 0; i < schedule.OrderDays.size(); i++) {
                orderDates
                        .add(schedule.getDate() + "/" + schedule.OrderDays.get(i));
            }
            calendarView.adapter.setEventDates(orderDates);
            if (!StringUtils.isEmpty(schedule.Note)) {
                noteView.setText(schedule.Note);
            } else {
                noteView.setText("");
            }

            // Redraws the calendar with the merged selection and the new event dates. A null parse
            // skips all of this and leaves the view unchanged.
            calendarView.adapter.notifyDataSetChanged();

        }
        return;

    }

}
