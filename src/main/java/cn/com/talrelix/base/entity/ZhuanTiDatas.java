/*
 * Special-topic column: its display position plus its items. Both accessors substitute an empty
 * list for null, so callers never receive null.
 */
package cn.com.talrelix.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题 栏目实体
 */
public class ZhuanTiDatas<T> {

    //该栏目的位置
    private int position;

    private List<T> datas;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<T> getDatas() {
        // Returns a fresh empty list when unset, so additions to it are not kept.
        return datas == null ? new ArrayList<>() : datas;
    }

    public void setDatas(List<T> datas) {
        // Null is stored as an empty list, so the getter returns the same instance afterwards.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }
}
