/*
 * Holds int codes shared across screens: module identifiers, GET/POST and generic success or
 * failure results, pull-to-refresh states, and request codes for the camera, the gallery and
 * cropping. Values run one by one from 1000 to 1033 with no repeats, so any of them can share a
 * switch or result check without clashing.
 */
package com.renvovia.solor.tool;

/**
 * Every field is a static final int set from a constant, so the compiler copies its value into the
 * code that reads it; after a value changes, every class that uses it must be rebuilt. A new code
 * needs a value outside 1000 to 1033 to stay distinct.
 */
public class ConstantNum {

	/** 首页模块 **/
	public static final int TOP_FORM_MODEL = 1000;

	/** 删除模块 **/
	public static final int DELETE_FORM_MODEL = 1001;

	/** 我的发布模块 **/
	public static final int CASES_FORM_MODEL = 1002;

	/** 我赞过的模块 **/
	public static final int LIKE_FORM_MODEL = 1003;
	
	/** 显赞的模块 **/
	public static final int NICE_AMT_MODEL = 1004;
	
	/** 卧聊的模块 **/
	public static final int TALK_LISTVIEW_MODEL = 1005;
	
	/** 默认首页 **/
	public static final int MY_DEFAULT = 1006;
	
	/** 立即加入 **/
	public static final int JOIN = 1007;
	
	/** 城市选择（城市代码） **/
	public static final int CITY_CODE = 1008;
	
	/** 完成调查问卷 **/
	public static final int FINSH_SURVEY = 1009;
	
	/** @我的列表 **/
	public static final int ATME_LISTVIEW_MODEL = 1010;
	
	/** 查看ta信息 **/
	public static final int PERSON_LISTVIEW_MODEL = 1011;
	
	/** 查看话题 **/
	public static final int SELECT_TOPIC = 1012;
	
	/** 选择人获取Athome **/
	public static final int SELECT_AT = 1013;
	
	/** 城市选择列表 **/
	public static final int CITY_LISTVIEW_MODEL = 1014;
	
	/** 查看广场列表 **/
	public static final int SQUARE_LISTVIEW_MODEL = 1015;
	
	/** 查看话题列表 **/
	public static final int TOPIC_LISTVIEW_MODEL = 1016;
	
	/** 调用相机请求编号 **/
	public static final int TAKE_PICTURE = 1017;
	
	/** GET失败 **/
	public static final int GET_FAILURE = 1018;
	
	/** GET成功 **/
	public static final int GET_SUCCESS = 1019;
	
	/** POST失败 **/
	public static final int POST_FAILURE = 1020;
	
	/** POST成功 **/
	public static final int POST_SUCCESS = 1021;
	
	/** 圈成员列表 **/
	public static final int SOLOR_VIEW_MODEL = 1022;
	
	/** 圈主管理列表 **/
	public static final int AMIGO_MODEL = 1023;
	
	/** 成功 **/
	public static final int SUCCESS = 1024;
	
	/** 失败 **/
	public static final int FAIL = 1025;
	
	/** 上传本地图库路径请求识别码 **/
	public static final int IMAGE_REQUEST_CODE = 1026;
	
	/** 上传背景图库路径请求识别码 **/
	public static final int IMAGE_BG_REQUEST_CODE = 1027;
	
	/** 上传相机请求识别码 **/
	public static final int CAMERA_REQUEST_CODE = 1028;
	
	/** 上传图库裁剪完成 **/
	public static final int RESULT_REQUEST_CODE = 1029;
	
	/** 下拉刷新 **/
	public static final int PULL_REFRESH = 1030;
	
	/** 松开刷新 **/
	public static final int RELEASE_REFRESH = 1031;
	
	/** 是否刷新 **/
	public static final int IS_REFRESHING = 1032;
	
	/** 新进问卷调查数据 **/
	public static final int DATA_DETAIL = 1033;

}
