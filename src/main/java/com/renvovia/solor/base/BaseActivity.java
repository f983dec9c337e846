/*
 * Base screen that ties each subclass to the chat SDK's event and connection listeners across its
 * lifecycle and offers request, upload, cache and image helpers. Requests check connectivity first
 * and then go through AppControler. Their results come back through the subclass's parserJson,
 * which gets null when offline or on failure, so subclasses must handle null. onCreate builds the
 * shared fields before calling initView, so initView may already use context, activity and pd.
 */
package com.renvovia.solor.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.MessageEventListener;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.http.BaseRequest;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;
import com.renvovia.solor.tool.UpLoadUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.Map;

/**
 * 基类Activity
 *
 * Base for screens that make network requests. Every result, including failures, is delivered
 * through parserJson.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    /**
     * Both this field and activity point to this activity once onCreate runs, and both are null
     * before it.
     */
    public Context context;
    protected BaseActivity activity;
    protected MessageEventListener myEMEventListener;
    protected ConnectionListener myConnectionListener;
    /**
     * Created in onCreate with this activity; nothing in this class shows or dismisses it.
     */
    protected ProgressDialog pd;

    /**
     * Called at the end of onCreate, after the listeners, the context fields and the dialog exist.
     */
    public abstract void initView();

    public <T extends BaseFormModel> void netWork(NetWorkType ty, T form) {
        // When offline, a toast is shown and parserJson gets null at once, on the calling thread,
        // so parserJson may run before this method returns.
        if (!NetUtils.isNetworkConnected(this)) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            parserJson(null);
        } else {
            AppControler.netWork(ty, form,
                    new BaseRequest.MyBaseCallBack<String>() {

                        @Override
                        public void onFailure(HttpException exception,
                                              String message) {
                            // The failure message is only logged; the subclass sees just null.
                            parserJson(null);
                            LogUtils.i("========message" + message);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> info) {
                            // Any exception thrown inside parserJson is caught here and shown as a
                            // toast, so it does not reach the request library.
                            try {
                                if (info.result != null) {
                                    parserJson(info.result);
                                } else {
                                    RenvoViaApplication.showToast("程序异常");
                                }
                            } catch (Exception e) {
                                RenvoViaApplication.showToast("程序异常");
                            }

                        }
                    });
        }
    }

    /**
     * 网络请求
     */
    public <T extends BaseFormModel> void netWork(NetWorkType ty, String json) {
        if (!NetUtils.isNetworkConnected(this)) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            parserJson(null);
        } else {
            AppControler.netWork(ty, json,
                    new BaseRequest.MyBaseCallBack<String>() {
                        @Override
                        public void onFailure(HttpException exception,
                                              String message) {
                            // In this overload the failure message is not logged; the subclass
                            // sees just null.
                            parserJson(null);

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> info) {
                            try {
                                if (info.result != null) {
                                    parserJson(info.result);
                                } else {
                                    RenvoViaApplication.showToast("程序异常");
                                }
                            } catch (Exception e) {
                                RenvoViaApplication.showToast("程序异常");
                            }

                        }
                    });
        }
    }

    /**
     * 解析数据
     */
    public abstract void parserJson(String result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set. initView runs later,
        // so subclasses that set their layout there keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        myEMEventListener = new MessageEventListener(this, "");
        myConnectionListener = new ConnectionListener(this, "");
        RenvoViaApplication.initImageLoader();
        RenvoViaApplication.addActivity(this);
        this.context = this;
        this.activity = this;
        pd = new ProgressDialog(this);
        RenvoViaApplication.addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event listener registered in onResume is removed only in onDestroy.
        EMChatManager.getInstance().unregisterEventListener(myEMEventListener);
        RenvoViaApplication.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event listener is kept once however often this runs; the connection listener is
        // removed again in onPause.
        EMChatManager.getInstance().registerEventListener(myEMEventListener);
        // Added on each resume and removed in onPause, so this screen hears connection events only
        // while it is in the foreground.
        EMChatManager.getInstance().addConnectionListener(myConnectionListener);

        /**
         * 通知环信SDK应用已初始化
         */
        EMChat.getInstance().setAppInited();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMChatManager.getInstance().removeConnectionListener(myConnectionListener);
    }

    /**
     * The back buttons of the screens' top bars; subclasses call super.onClick for them.
     */
    @Override
    public void onClick(View v) {
        // Ids not listed do nothing here, so subclasses handle their own views and pass the rest
        // to this method.
        switch (v.getId()) {
            case R.id.optBackBtn:
            case R.id.base_leftbtn:
            case R.id.top_btn_left:
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The three overloads pick the preference type from the value's type and go through
     * AppControler, so nothing is written while its save flag is off.
     */
    public void saveCache(String key, boolean value) {
        AppControler.saveBoolean(this, key, value);
    }

    public void saveCache(String key, int value) {
        AppControler.saveInt(this, key, value);
    }

    public void saveCache(String key, String value) {
        AppControler.saveString(this, key, value);
    }

    /**
     * The context argument is passed on as given, not replaced with this activity.
     */
    public void setBitMap(ImageView imageView, String url, Context context) {
        AppControler.setBitMap(imageView, url, context);
    }

    public <T extends View> void setPicture(T view, String imagePath) {
        AppControler.setPicture(view, imagePath);
    }

    /**
     * 上传文件
     */
    public void upload(String url, Map<String, String> paramMap, Map<String, String> fileMap) {
        // Same contract as netWork. Offline or a failed upload gives parserJson null, and a
        // success passes the result string straight on, with no catch around parserJson.
        if (!NetUtils.isNetworkConnected(this)) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            parserJson(null);
        } else {
            UpLoadUtils.upload(url, paramMap, fileMap,
                    new UpLoadUtils.UpLoadResult() {
                        @Override
                        public void upLoadSuccess(String result) {
                            parserJson(result);
                        }

                        @Override
                        public void upLoadError(String error) {
                            // The error text is only logged before the null result is passed on.
                            LogUtils.i("====upLoadError========" + error);
                            parserJson(null);
                        }
                    });
        }

    }


}
