/*
 * Holds one page of search results, a count kept as a string, the News items and a page index
 * starting at 1, with getters and setters that turn null into an empty string or an empty list.
 */
package cn.com.talrelix.search.entity;

import cn.com.talrelix.news.list.entity.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 搜索返回结果
 */
public class SearchResult {

    /**
     * 搜索结果数量
     */
    private String recordnum;

    /**
     * 返回结果
     */
    private List<News> data;

    /**
     * 页号
     */
    private int pageIndex = 1;

    public String getRecordnum() {
        return recordnum == null ? "" : recordnum;
    }

    public void setRecordnum(String recordnum) {
        this.recordnum = recordnum == null ? "" : recordnum;
    }

    public List<News> getData() {
        // When data is null each call returns a new empty list that is not stored, so items added
        // to it are lost; use setData to keep them.
        return data == null ? new ArrayList<News>() : data;
    }

    public void setData(List<News> data) {
        this.data = data == null ? new ArrayList<News>() : data;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


}
