package com.calbedor.general;

/**
 * 常量类
 */
public class Constant {

    /**
     * 字体更换开关
     */
    public static final boolean FONT_CHANGE_ON = true;

}
