package com.renvovia.solor;

/**
 * Attribute IDs are not in name order: mode is 2130771968, the lowest, and behindWidth
 * (2130771972) comes before behindScrollScale (2130771973), so the numbers cannot be derived from
 * sorting the names.
 */
public final class R$attr {
    public static final int behindOffset = 2130771971;
    public static final int behindScrollScale = 2130771973;
    public static final int behindWidth = 2130771972;
    public static final int fadeDegree = 2130771979;
    public static final int fadeEnabled = 2130771978;
    public static final int mode = 2130771968;
    public static final int selectorDrawable = 2130771981;
    public static final int selectorEnabled = 2130771980;
    public static final int shadowDrawable = 2130771976;
    public static final int shadowWidth = 2130771977;
    /**
     * The touch mode pair and the view pair are separate attributes with adjacent IDs; passing one
     * where the other is read silently reads the wrong value.
     */
    public static final int touchModeAbove = 2130771974;
    public static final int touchModeBehind = 2130771975;
    public static final int viewAbove = 2130771969;
    public static final int viewBehind = 2130771970;

    public R$attr() {
    }
}
