/*
 * Describes one read-history row: a flattened copy of a NewsItem plus the time it was recorded and
 * a clicked flag. The dbhelper library maps every @DBColumn field to a column. ReadDB stores these
 * rows, and a NewsItem constructor turns one back into a NewsItem. Equality and hashing look only
 * at the document fields, so two records of the same unchanged article compare equal even when
 * their click times differ.
 */
package cn.com.talrelix.entity;

import java.io.Serializable;
import java.util.ArrayList;

import net.endlessstudio.dbhelper.DBColumn;
import net.endlessstudio.dbhelper.types.AbsDBItem;

/**
 * 记录的数据库表
 */
public class DBItem extends AbsDBItem implements Serializable {

    @DBColumn
    private int docId;

    @DBColumn
    private int docType;
    @DBColumn
    private int clickType;
    @DBColumn
    private String docDate;
    @DBColumn
    private String docTitle;
    @DBColumn
    private String docContent;
    @DBColumn
    private String docImage;
    @DBColumn
    private String docUrl;
    @DBColumn
    private String source;

    @DBColumn
    private long clickTime;

    @DBColumn
    private String docLabel;

    @DBColumn
    private String tagColor;

    @DBColumn
    private int commentPolicy;

    /**
     * Starts false; the NewsItem constructor does not touch it, so only setClick changes it.
     */
    @DBColumn
    private boolean isClick = false;


    /**
     * Holds NewsItem.Picture objects; the dbhelper library decides how the list is written to its
     * column.
     */
    @DBColumn
    private ArrayList<NewsItem.Picture> relPics;

    public DBItem() {
    }

    /**
     * Copies each NewsItem field across, renaming docSource to source, and stamps clickTime with
     * the current wall-clock milliseconds. relPics is assigned by reference, so the record and the
     * NewsItem share one list until either side replaces it.
     */
    public DBItem(NewsItem newsItem) {
        setDocUrl(newsItem.getDocUrl());
        setClickType(newsItem.getClickType());
        setDocContent(newsItem.getDocContent());
        setDocDate(newsItem.getDocDate());
        setDocId(newsItem.getDocId());
        setDocImage(newsItem.getDocImage());
        setDocTitle(newsItem.getDocTitle());
        setDocType(newsItem.getDocType());
        setClickTime(System.currentTimeMillis());
        setRelPics(newsItem.getRelPics());
        setSource(newsItem.getDocSource());
        setDocLabel(newsItem.getDocLabel());
        setTagColor(newsItem.getTagColor());
        setCommentPolicy(newsItem.getCommentPolicy());
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getDocLabel() {
        return docLabel;
    }

    public void setDocLabel(String docLabel) {
        this.docLabel = docLabel;
    }

    public ArrayList<NewsItem.Picture> getRelPics() {
        return relPics;
    }

    public int getCommentPolicy() {
        return commentPolicy;
    }

    public void setCommentPolicy(int commentPolicy) {
        this.commentPolicy = commentPolicy;
    }

    public void setRelPics(ArrayList<NewsItem.Picture> relPics) {
        this.relPics = relPics;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public int getDocType() {
        return docType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocContent() {
        return docContent;
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public String getDocImage() {
        return docImage;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Compares docId, docType, clickType, docDate, docTitle, docContent, docImage and docUrl. It
     * ignores source, clickTime, docLabel, tagColor, commentPolicy, isClick, relPics and the row
     * id. ReadDB.updateOrInsert relies on this: when the same article is read twice, the records
     * match and the old row is updated.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DBItem dbItem = (DBItem) o;

        if (docId != dbItem.docId) return false;
        if (docType != dbItem.docType) return false;
        if (clickType != dbItem.clickType) return false;
        if (docDate != null ? !docDate.equals(dbItem.docDate) : dbItem.docDate != null) return false;
        if (docTitle != null ? !docTitle.equals(dbItem.docTitle) : dbItem.docTitle != null) return false;
        if (docContent != null ? !docContent.equals(dbItem.docContent) : dbItem.docContent != null) return false;
        if (docImage != null ? !docImage.equals(dbItem.docImage) : dbItem.docImage != null) return false;
        return !(docUrl != null ? !docUrl.equals(dbItem.docUrl) : dbItem.docUrl != null);

    }

    @Override
    public int hashCode() {
        int result = docId;
        result = 31 * result + docType;
        result = 31 * result + clickType;
        result = 31 * result + (docDate != null ? docDate.hashCode() : 0);
        result = 31 * result + (docTitle != null ? docTitle.hashCode() : 0);
        result = 31 * result + (docContent != null ? docContent.hashCode() : 0);
        result = 31 * result + (docImage != null ? docImage.hashCode() : 0);
        result = 31 * result + (docUrl != null ? docUrl.hashCode() : 0);
        return result;
    }
}
