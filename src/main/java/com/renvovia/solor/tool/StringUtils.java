package com.renvovia.solor.tool;

import android.widget.TextView;

public class StringUtils {

    public static boolean isEmpty(String s) {

        // Treats null, whitespace-only and the literal text "null" (any case) as empty, since
        // servers may send "null" as a string.
        return s == null || "".equalsIgnoreCase(s.trim()) || "null".equalsIgnoreCase(s.trim());
    }
    public static void filterNull(TextView mTxt,String str){
        if(!isEmpty(str)){
            mTxt.setText(str);
        }else{
            mTxt.setText("");
        }
    }
    /**
     * str is always shown; only str1 is dropped when empty.
     */
    public static void addStrFilterNull(TextView mTxt,String str,String str1){
        if(!isEmpty(str1)){
            mTxt.setText(str + str1);
        }else{
            mTxt.setText(str + "");
        }
    }
    /**
     * Parses the text after the last occurrence of str as an int, e.g. "a/b/42" with "/" gives 42.
     * If str is absent, begin is -1 and the whole url is parsed; non-numeric text throws
     * NumberFormatException.
     */
    public static int getValue(String url,String str){
        int begin=url.lastIndexOf(str);//获得最后一个分隔符的索引位置
        return Integer.valueOf(url.substring(begin+1));//分隔符之后的字符串转为整数
    }
}
