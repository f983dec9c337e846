/*
 * Background service that polls the server for invitations and posts a notification for each reply
 * with a positive InviteAmt. onStartCommand stores the token and stamp, prepares a shared
 * Notification template and the NotificationManager, then starts a single-thread scheduler. Each
 * run of PollingTask posts to PollingHandler, which calls fetchStamps on the handler's thread.
 * fetchStamps sends a GET with the stamp and token, and StampCallback passes the reply, or null on
 * failure, to showInviteNotification. That method uses objects created in onStartCommand, so
 * onStartCommand must run first.
 */
package com.renvovia.solor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.MyInviteActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.MsgStampListFormModel;
import com.renvovia.solor.http.BaseRequest;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.MsgStampListViewModel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 发送请求，并在通知信息栏显示信息提示，只针对迎合请求的显示
 * 
 */
public class MyMesssageListener extends Service {

	private Intent inviteIntent = null;// 邀请意向
	private PendingIntent pendingInviteIntent = null;// 邀请Pending意向
	private String token = null;
	private String stamp = null;
	/**
	 * Starts at 1000 and grows by one per shown notification (1000, 1001, and so on), so a new
	 * notification appears beside earlier ones instead of replacing them.
	 */
	private int notificationId = 1000;// 信息通知序号
	private Notification notification = null;
	private NotificationManager notificationManager = null;// 通知栏管理者
	private ScheduledExecutorService scheduler;
	
	private boolean polling = false;// 开始轮询判断标志
	// handler处理
	Handler handler = new PollingHandler(this);

	// 开始轮询操作
	public void startPolling() {
		// The flag keeps repeated onStartCommand calls from creating a second scheduler. The first
		// run happens at once, then every 3600 seconds, one hour.
		if (!this.polling) {// 启动轮询
			this.polling = true;
			PollingTask task = new PollingTask(this);
			this.scheduler = Executors.newSingleThreadScheduledExecutor();
			this.scheduler.scheduleAtFixedRate(task, 0L, 3600L,
					TimeUnit.SECONDS);
		}
	}
	
	public void showInviteNotification(String json) {//当接收后台信息
		LogUtils.i("======service========" + json);//服务日志
		MsgStampListViewModel viewModel = ParserJsonUtils.parserJson(json,
				MsgStampListViewModel.class, this);//异常情况，请求异常或者出现异常数据
		// A null result from parsing shows nothing, and this includes the null passed on request
		// failure.
		if (viewModel != null && viewModel.InviteAmt > 0) {//当数据不为空，数量大于0
			inviteIntent = new Intent(this, MyInviteActivity.class);//准备跳转
			Bundle bundle = new Bundle();
			bundle.putSerializable("viewModel", viewModel);
			inviteIntent.putExtra("str", json);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent whose extras are
			// replaced by the latest json.
			pendingInviteIntent = PendingIntent.getActivity(this, 0, inviteIntent,
					PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			notification.setLatestEventInfo(this, "有人邀请你参加他的婚礼计划", "",
					pendingInviteIntent);//信息提示tip——title
			notificationManager.notify(notificationId, notification);
			notificationId++;
		}
	}

	// 停止轮询操作
	public void stopPolling() {
		if (this.polling) {
			this.polling = false;
			this.scheduler.shutdownNow();
		}
	}

	// 执行 轮询 拉取 数据
	public void fetchStamps() {
		// Without both a stamp and a token, no request is sent and this poll is only logged.
		if (!StringUtils.isEmpty(stamp) && !StringUtils.isEmpty(token)) {
			MsgStampListFormModel model = new MsgStampListFormModel();
			model.Stamp = this.stamp;
			model.Token = this.token;
				BaseRequest.netWork(NetWorkType.GET, model,
						new StampCallback(this));// 当网络请求
		} else {

			LogUtils.i("======service=null=======");//服务异常
		}
	}

	@Override
	public IBinder onBind(Intent intent) {//轮询服务——MyMessageListener
		// service中该方法必须要实现
		token = intent.getStringExtra("token");
		stamp = intent.getStringExtra("stamp");
		// Returning null refuses binding, though the extras are still read from the bind intent.
		return null;
	}

	@Override
	public void onDestroy() {
		stopPolling();//停止轮询服务
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Values already held are kept; both are read from the intent only when either one is
		// missing.
		if (intent != null && (StringUtils.isEmpty(this.stamp) || StringUtils.isEmpty(token))) {// 系统重启服务时intent为null
			token = intent.getStringExtra("token");//登陆token
			stamp = intent.getStringExtra("stamp");
		}
		notification = new Notification();
		notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后自动关闭
		notification.icon = R.drawable.handlisong;//标志
		notification.tickerText = "新消息";//通知栏滚动提示
		notification.defaults = Notification.DEFAULT_SOUND;//提示音
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		this.startPolling();//开始轮询服务
		// START_STICKY asks the system to restart the service after it is killed, and the restart
		// comes with a null intent.
		return START_STICKY;
	}

	@Override
	public boolean stopService(Intent name) {
		stopPolling();//停止轮询服务
		return super.stopService(name);
	}
}
