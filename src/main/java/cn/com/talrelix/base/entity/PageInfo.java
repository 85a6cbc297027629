/*
 * Paging position: total page count and current page index.
 */
package cn.com.talrelix.base.entity;

public class PageInfo {

    public int page_count;

    public int page_index;
}
