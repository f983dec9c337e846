package com.renvovia.solor;

/**
 * Identifiers for the animation and drawable resources are grouped here; each constant is the ID
 * the resource loader expects, and every value carries the same high bits as its neighbours, so a
 * value copied from another type class resolves to a different kind of resource.
 */
public final class R$anim {
    /**
     * These constants are compile-time finals, so callers inline the numbers; after the resources
     * change, every class that reads them must be rebuilt, or it keeps the old ID.
     */
    public static final int activity_translate_in = 2130968576;
    public static final int activity_translate_out = 2130968577;
    public static final int bt_nobgd = 2130968578;
    public static final int btn_case_delete_selector = 2130968579;
    public static final int btn_case_like_selector = 2130968580;
    public static final int btn_case_top_selector = 2130968581;
    public static final int btn_save_selecter = 2130968582;
    public static final int custom_black_circle_bg = 2130968583;
    public static final int custom_circle_progress = 2130968584;
    public static final int edit_text_gary_circle_shape = 2130968585;
    public static final int edit_text_gary_circle_shape_two = 2130968586;
    public static final int fade_in = 2130968587;
    public static final int fade_out = 2130968588;
    public static final int hold = 2130968589;
    public static final int icon_setting = 2130968590;
    public static final int plan_left_selecter = 2130968591;
    public static final int plan_right_selecter = 2130968592;
    public static final int plugin_camera_albumbackground = 2130968593;
    public static final int plugin_camera_del_state = 2130968594;
    public static final int plugin_camera_ok_btn_state = 2130968595;
    public static final int plugin_camera_pic_choose_selector = 2130968596;
    public static final int plugin_camera_title_btn_back = 2130968597;
    public static final int plugin_camera_title_btn_cancel = 2130968598;
    public static final int plugin_camera_title_btn_preview = 2130968599;
    /**
     * The popup enter and exit pair is used together, and the values differ by exactly one
     * (2130968600 and 2130968601), following the alphabetical order of the names.
     */
    public static final int popup_enter = 2130968600;
    public static final int popup_exit = 2130968601;
    public static final int shadow = 2130968602;
    public static final int shape_btn_circle_normal = 2130968603;
    public static final int shape_btn_circle_pressed = 2130968604;
    public static final int shape_plan_circle = 2130968605;
    public static final int shape_plan_left_circle_normal = 2130968606;
    public static final int shape_plan_left_circle_pressed = 2130968607;
    public static final int shape_plan_right_circle_normal = 2130968608;
    public static final int shape_plan_right_circle_pressed = 2130968609;
    public static final int shenfen_xiala = 2130968610;
    /**
     * The four slide entries run consecutively from 2130968611 to 2130968614, so swapping a left
     * and right name changes which transition plays without any compile error.
     */
    public static final int slide_in_from_left = 2130968611;
    public static final int slide_in_from_right = 2130968612;
    public static final int slide_out_to_left = 2130968613;
    public static final int slide_out_to_right = 2130968614;
    public static final int text_while = 2130968615;
    public static final int textview_bg = 2130968616;
    public static final int textview_bg2 = 2130968617;
    public static final int textview_red_bg = 2130968618;
    public static final int voice_from_icon = 2130968619;
    public static final int voice_to_icon = 2130968620;

    /**
     * The constructor is public but holds no state; every member is static, so an instance adds
     * nothing.
     */
    public R$anim() {
    }
}
