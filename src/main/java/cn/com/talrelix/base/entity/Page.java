/*
 * Paged response wrapper: page info plus several item lists, each optional.
 */
package cn.com.talrelix.base.entity;

import java.util.List;

/**
 * 包装带page的对象
 */
public class Page<T> {


    /**
     * Initialized here so callers can read page fields even when none were filled in.
     */
    public PageInfo page_info = new PageInfo();

    public List<T> datas;

    public List<T> hot_datas;

    public List<T> topic_datas;

    public ZhuanTiDatas<T> zhuanti_datas;
}
