package com.calbedor.constants;

/**
 * JSON key names of the portal's menu and list documents.
 */
public class Constant {
    public static final String TYPE_NAMES = "type";
    public static final String CHANNEL_NAMES = "channels";
    public static final String PAGE_INFO_NAMES = "page_info";
    public static final String PAGE_COUNT_NAMES = "page_count";
    public static final String TOP_DATAS_NAMES = "top_datas";
}
