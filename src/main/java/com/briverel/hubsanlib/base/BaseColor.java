package com.briverel.hubsanlib.base;

import android.graphics.Color;

/**
 * 公共颜色值
 */
public class BaseColor {
    /** 标题、主要文字 */
    public static final int color_title = Color.parseColor("#333333");
    /** 分割线、不可用底色 */
    public static final int color_line = Color.parseColor("#DDDDDD");
    /** 次要文字 */
    public static final int color_weaken = Color.parseColor("#999999");
}
