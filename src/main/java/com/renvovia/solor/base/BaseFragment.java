/*
 * Base fragment that builds its view from the subclass, registers the chat event listener while
 * resumed, and offers the same request, cache and image helpers as BaseActivity. The context field
 * is set in onCreate from the host activity, and every helper uses it, so helpers must not run
 * before onCreate. The lifecycle order is onCreate, then initView in onCreateView, then initData
 * in onActivityCreated.
 */
package com.renvovia.solor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.sydedex.listener.MessageEventListener;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.http.BaseRequest;
import com.renvovia.solor.tool.NetUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 基类fragment
 *
 * Fragment counterpart of BaseActivity. Results and failures arrive through parserJson, where
 * null means failure.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set from getActivity in onCreate, and null before then.
     */
    public Context context;
    /**
     * The view returned by initView, kept so subclasses can look up child views after
     * onCreateView.
     */
    public View view;
    protected ProgressDialog pd;
    protected MessageEventListener myEMEventListener;
    /**
     * Looked up by the id unread_msg_number in the subclass's view. findViewById gives null when
     * that layout has no such view, so users must check for null.
     */
    protected TextView unread_msg_number;

    /**
     * Runs in onActivityCreated, before the superclass call, when both context and view already
     * exist.
     */
    public abstract void initData();

    /**
     * Must return a non-null view, because onCreateView calls findViewById on it at once.
     */
    public abstract View initView();

    /**
     * 网络请求
     */
    public <T extends BaseFormModel> void netWork(NetWorkType ty, T form) {
        // Connectivity is checked with the host activity as context. When offline, a toast is
        // shown and parserJson gets null at once.
        if (!NetUtils.isNetworkConnected(context)) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            parserJson(null);
        } else {
            AppControler.netWork(ty, form,
                    new BaseRequest.MyBaseCallBack<String>() {

                        @Override
                        public void onFailure(HttpException exception,
                                              String message) {
                            parserJson(null);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> info) {
                            // Exceptions from parserJson are caught and shown as a toast instead
                            // of reaching the request library.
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
        if (!NetUtils.isNetworkConnected(context)) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            parserJson(null);
        } else {
            AppControler.netWork(ty, json,
                    new BaseRequest.MyBaseCallBack<String>() {

                        @Override
                        public void onFailure(HttpException exception,
                                              String message) {
                            // The failure is not logged; the subclass sees only null.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        // Called ahead of the superclass method, with context and view both already set.
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        // Built once per fragment instance. It is registered on each resume and unregistered only
        // in onDestroy, so it stays registered while the fragment is paused.
        myEMEventListener = new MessageEventListener(context, "");
        // Created with the host activity, but this class never shows it.
        pd = new ProgressDialog(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = initView();
        unread_msg_number = (TextView) view.findViewById(R.id.unread_msg_number);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMChatManager.getInstance().unregisterEventListener(myEMEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMChatManager.getInstance().registerEventListener(myEMEventListener);
    }

    public void saveCache(String key, boolean value) {
        AppControler.saveBoolean(context, key, value);
    }

    public void saveCache(String key, int value) {
        AppControler.saveInt(context, key, value);
    }

    public void saveCache(String key, String value) {
        AppControler.saveString(context, key, value);
    }

    /**
     * Reads through AppControler, so the result follows its cache read flag.
     */
    public String getCacheString(String key, String defValue) {
        return AppControler.getString(context, key, defValue);
    }

    /**
     * The context argument is used as given, not this fragment's context.
     */
    public void setBitMap(ImageView imageView, String url, Context context) {
        AppControler.setBitMap(imageView, url, context);
    }

    public <T extends View> void setPicture(T view, String imagePath) {
        AppControler.setPicture(view, imagePath);
    }

}
