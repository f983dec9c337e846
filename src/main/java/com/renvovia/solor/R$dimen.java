package com.renvovia.solor;

/**
 * Dimension IDs sit in the 2131296256 block, starting with activity_horizontal_margin at offset
 * zero; a dimension is read in pixels at run time, so the same ID can give different sizes on
 * different screens.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131296256;
    public static final int activity_vertical_margin = 2131296257;
    public static final int bottom_tab_font_size = 2131296263;
    public static final int bottom_tab_padding_drawable = 2131296261;
    public static final int bottom_tab_padding_up = 2131296262;
    /**
     * Here day_margin (2131296284) follows first_day_margin (2131296283), so the ID order is not
     * alphabetical and neighbouring names cannot be assumed to hold neighbouring IDs.
     */
    public static final int day_margin = 2131296284;
    public static final int first_day_margin = 2131296283;
    public static final int height_top_bar = 2131296282;
    public static final int image_thumbnail_size = 2131296280;
    public static final int image_thumbnail_spacing = 2131296281;
    public static final int list_padding = 2131296259;
    public static final int ll_but_mt = 2131296273;
    public static final int ll_padding_11sp = 2131296272;
    public static final int login_findpass_mt = 2131296270;
    public static final int login_findpass_size = 2131296271;
    public static final int login_height = 2131296268;
    public static final int login_mt_num = 2131296266;
    public static final int login_mt_pass = 2131296267;
    public static final int login_text_size = 2131296269;
    public static final int login_width = 2131296265;
    public static final int margin_chat_activity = 2131296278;
    public static final int min_cell_height = 2131296286;
    public static final int min_cell_width = 2131296287;
    public static final int register_dialog_title_height = 2131296277;
    public static final int register_dialog_title_margin = 2131296275;
    public static final int register_dialog_title_textsize = 2131296276;
    public static final int register_dialog_width = 2131296274;
    public static final int shadow_width = 2131296260;
    public static final int size_avatar = 2131296279;
    /**
     * The slidingmenu_offset entry and shadow_width are separate resources from the behindOffset
     * and shadowWidth attributes; the attributes are read from a layout, and these are plain
     * dimension values.
     */
    public static final int slidingmenu_offset = 2131296258;
    public static final int text_height_width = 2131296285;
    public static final int ui_10_dip = 2131296264;

    public R$dimen() {
    }
}
