package com.renvovia.solor.tool;

import android.widget.TextView;

public class StringUtils {

    public static boolean isEmpty(String s) {

        // Treats null, whitespace-only and the literal text "null" (any case) as empty, since
        // servers may send "null" as a string.
        return s == null || "".equalsIgnoreCase(s.trim()) || "null".equalsIgnoreCase(s.trim());
    }
    public static void filterNull(TextView mTxt,String text){
        if(!isEmpty(text)){
            mTxt.setText(text);
        }else{
            mTxt.setText("");
        }
    }
    /**
     * prefix is always shown; only value is dropped when empty.
     */
    public static void addStrFilterNull(TextView mTxt,String prefix,String value){
        if(!isEmpty(value)){
            mTxt.setText(prefix + value);
        }else{
            mTxt.setText(prefix + "");
        }
    }
    /**
     * Parses the text after the last occurrence of separator as an int, e.g. "a/b/42" with "/"
     * gives 42. If separator is absent, begin is -1 and the whole url is parsed; non-numeric text
     * throws NumberFormatException.
     */
    public static int getValue(String url,String separator){
        int begin=url.lastIndexOf(separator);//获得最后一个分隔符的索引位置
        return Integer.valueOf(url.substring(begin+1));//分隔符之后的字符串转为整数
    }
}
