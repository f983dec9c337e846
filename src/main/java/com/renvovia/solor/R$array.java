package com.renvovia.solor;

/**
 * The only array entry shares the 2131361792 block, whose low part starts at zero.
 */
public final class R$array {
    public static final int tab_names = 2131361792;

    public R$array() {
    }
}
