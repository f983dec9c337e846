package com.renvovia.solor;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.tool.SharedPreferencesUtil;
import com.sydedex.domain.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应用程序: the application context, the session kept at login and read by every request, the
 * open screens, and the chat account.
 */
public class RenvoViaApplication extends Application {

	/**
	 * instance, context and handler are set in onCreate. The static getters return null before it
	 * runs.
	 */
	private static RenvoViaApplication instance;
	private static Context context;
	private static Handler handler;
	/** Open BaseActivity screens, oldest first. */
	private static List<BaseActivity> activities = new ArrayList<BaseActivity>();

	// 登录信息 (LoginActivity.saveLoginAndStart)
	private static String token;
	private static String stamp;
	private static int accountSN;
	private static int accountType;
	private static String aliasName;
	private static String imageUrl;
	private static String signNote;
	private static String cateXName;
	private static int a1SN;
	private static int a2SN;
	private static int a3SN;
	private static int jump;
	private static int start;
	private static int vip;
	// 注册/找回密码
	private static String phone;
	private static String verifyCode;
	private static int unreadCount;
	private static String latestVersion;
	public static int orgLevel;
	public static int personalLevel;

	// 环信账号
	private Map<String, User> contactList;
	private String userName;
	private String password;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		context = this;
		// Bound to the main looper, so showToast can post to it from any thread.
		handler = new Handler(Looper.getMainLooper());
		// Must come after context is set, because initImageLoader reads the static context.
		initImageLoader();
		// 首次运行: the guide shows until WelcomeStartTask clears the flag.
		if (SharedPreferencesUtil.getBoolean(this, "app_is_first", true)) {
			SharedPreferencesUtil.saveBoolean(this, "app_is_first", true);
		}
	}

	/**
	 * Initialises the image loader once; every screen calls this before it shows images.
	 */
	public static void initImageLoader() {
		// ImageLoader is one instance per process, so init runs at most once however many screens
		// call this.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	public static RenvoViaApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return context;
	}

	public static Context getAppContext() {
		return getContext();
	}

	/**
	 * Shows a short toast; callers on other threads are moved to the main thread.
	 */
	public static void showToast(final String text) {
		// A toast needs the main thread. Callers on other threads are posted through handler
		// instead.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void showMessage(String text) {
		showToast(text);
	}

	public static void addActivity(BaseActivity activity) {
		// An activity added twice is kept once.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public static void removeActivity(BaseActivity activity) {
		// Removing an activity that is not in the list does nothing.
		activities.remove(activity);
	}

	/**
	 * 返回上一页: closes the screen on top.
	 */
	public static void goBack() {
		if (!activities.isEmpty()) {
			// Only finishes the screen. It stays in the list until removeActivity is called for
			// it.
			activities.get(activities.size() - 1).finish();
		}
	}

	/**
	 * Returns to the open screen of the given class by closing the screens opened after it.
	 */
	public static void navigateTo(Class<?> target) {
		// Searches from the newest screen, so if two screens share the class the later one is
		// kept. If none matches, nothing is closed.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).getClass() == target) {
				// Finishes newest first, down to but not including index i.
				for (int j = activities.size() - 1; j > i; j--) {
					activities.get(j).finish();
				}
				return;
			}
		}
	}

	/**
	 * Called when a screen stops; no session value depends on it.
	 */
	public static void onActivityStopped() {
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String value) {
		token = value;
	}

	public static String getStamp() {
		return stamp;
	}

	public static String getTimeStamp() {
		return getStamp();
	}

	public static void setStamp(String value) {
		stamp = value;
	}

	public static int getAccountSN() {
		return accountSN;
	}

	public static int getCurrentAccountSN() {
		return getAccountSN();
	}

	/** A planner (account type 4) is its own planner. */
	public static int getPlannerSN() {
		return getAccountSN();
	}

	public static void setAccountSN(int value) {
		accountSN = value;
	}

	public static int getAccountType() {
		return accountType;
	}

	public static int getUserType() {
		return getAccountType();
	}

	public static void setAccountType(int value) {
		accountType = value;
	}

	public static String getAliasName() {
		return aliasName;
	}

	public static void setAliasName(String value) {
		aliasName = value;
	}

	public static String getAvatarUrl() {
		return imageUrl;
	}

	public static void setImageUrl(String value) {
		imageUrl = value;
	}

	public static void setSignNote(String value) {
		signNote = value;
	}

	public static void setCateXName(String value) {
		cateXName = value;
	}

	public static void setA1SN(int value) {
		a1SN = value;
	}

	public static void setA2SN(int value) {
		a2SN = value;
	}

	public static void setA3SN(int value) {
		a3SN = value;
	}

	public static void setJump(int value) {
		jump = value;
	}

	public static void setStart(int value) {
		start = value;
	}

	public static void setVip(int value) {
		vip = value;
	}

	public static String getPhone() {
		return phone;
	}

	public static void setPhone(String value) {
		phone = value;
	}

	/** The SMS code entered at registration. */
	public static String getCode() {
		return verifyCode;
	}

	public static void setVerifyCode(String value) {
		verifyCode = value;
	}

	public static void setUnreadCount(int value) {
		unreadCount = value;
	}

	public static void setLatestVersion(String value) {
		latestVersion = value;
	}

	public Map<String, User> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	/** The chat user name (the AccountSN saved for chat). */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void logout(EMCallBack callback) {
		// Logs out of chat only. The token and the other session fields keep their values.
		EMChatManager.getInstance().logout(callback);
	}
}
