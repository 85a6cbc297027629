/*
 * Models a comment on a news article, read from LeanCloud objects of class "NewComment".
 * convertLCObject copies each stored key into a new Comment and turns the nested docValue JSON
 * into a News through Gson; convertLCObjects applies it to every element of a list. The accessors
 * swap nulls for defaults: an empty string, an empty News, or the current time. Display helpers
 * derive the author's name, the avatar and the like count text from the stored fields.
 */
package cn.com.talrelix.interact.entity;

import android.text.TextUtils;

import cn.com.talrelix.account.LCUserHelper;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description ：评论详细信息数据对象
 */

public class Comment extends LCObject {

    /**
     * 表名
     */
    public static final String COMMENT_IN_LEAN_CLOUD = "NewComment";
    public LCUser getUser() {
        return user;
    }

    public void setUser(LCUser user) {
        this.user = user;
    }

    /**
     * 评论人
     */
    private LCUser user;

    /**
     * 文章ID
     */
    private int docId;

    /**
     * 文章链接
     */
    private String docUrl;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 文章内容
     */
    private News docValue;

    public String getContent() {
        // A null content reads as "", so views can bind it without a null check.
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public String getDocUrl() {
        return docUrl == null ? "" : docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl == null ? "" : docUrl;
    }

    public News getDocValue() {
        // While docValue is unset, each call returns a new, unstored empty News, so edits to the
        // result do not stick.
        return null == docValue ? new News() : docValue;
    }

    /**
     * Serialises the raw field rather than going through getDocValue, so it gives exactly what was
     * last stored.
     */
    public String getDocValueStr() {
        return GsonUtils.toJson(docValue);
    }

    public void setDocValue(News eDocValue) {
        this.docValue = null == eDocValue ? new News() : eDocValue;
    }

    /**
     * Unlike the News overload, this one stores the parse result without a null guard; getDocValue
     * still covers a null result.
     */
    public void setDocValue(String eDocValueStr) {
        this.docValue = GsonUtils.fromJson(eDocValueStr, News.class);
    }

    /**
     * 文档类型
     */
    private int docType;


    public int getDocType() {
        return docType;
    }


    public void setDocType(int docType) {
        this.docType = docType;
    }


    /**
     * 评论状态
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 是否被自己赞过
     */
    private boolean likeBySelf;

    public boolean isLikeBySelf() {
        return likeBySelf;
    }

    public void setLikeBySelf(boolean likeBySelf) {
        this.likeBySelf = likeBySelf;
    }

    /**
     * 赞的数量
     */
    private int likeCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }


    /**
     * 创建时间
     */
    private Date createdAt;

    @Override
    public Date getCreatedAt() {
        // Replaces LCObject's creation time with the local field. When that field is unset, it
        // reports the moment of the call, so two calls can differ.
        return null == createdAt ? new Date() : createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = null == createdAt ? new Date() : createdAt;
    }

    /**
     * 获取有效用户名
     */
    public String getValidUserName() {
        // The name falls back in order: no user gives the fixed anonymous label. Otherwise the
        // LCUserHelper nickname is used, or the login username when that nickname is null or empty
        // (TextUtils.isEmpty checks both).
        if (null == user) {
            return "匿名网友";
        } else {
            return TextUtils.isEmpty(LCUserHelper.getNickname(user)) ? user.getUsername() : LCUserHelper.getNickname(user);
        }
    }

    /**
     * 返回object属性的string格式，便于显示点赞的数目
     */
    public String getLikeCountStr() {
        // For example, a likeCount of 12 gives "12".
        return String.valueOf(likeCount);
    }

    /**
     * 返回评论人的头像
     */
    public String getAvatar() {
        return LCUserHelper.getAvatar(user);
    }


    /**
     * Keeps input order with one Comment per element; an empty list gives an empty list.
     */
    public static List<Comment> convertLCObjects(List<LCObject> objectList) {
        List<Comment> result = new ArrayList<>();
        for (LCObject lcObject : objectList) {
            result.add(convertLCObject(lcObject));
        }
        return result;
    }

    public static Comment convertLCObject(LCObject lcObject) {
        Comment comment = new Comment();
        // The "user" value is cast directly, so a non-LCUser value under that key throws
        // ClassCastException.
        comment.setUser((LCUser) lcObject.get("user"));
        comment.setContent(lcObject.getString("content"));
        comment.setDocId(lcObject.getInt("docId"));
        comment.setDocUrl(lcObject.getString("docUrl"));
        // docValue is stored as a nested JSON object. It is passed in string form so Gson can map
        // it onto News, and a missing object yields an empty News.
        if (null == lcObject.getJSONObject("docValue")) {
            comment.setDocValue(new News());
        } else {
            comment.setDocValue(lcObject.getJSONObject("docValue").toString());
        }
        comment.setDocType(lcObject.getInt("docType"));
        comment.setStatus(lcObject.getInt("status"));
        comment.setLikeBySelf(lcObject.getBoolean("likeBySelf"));
        comment.setLikeCount(lcObject.getInt("likeCount"));
        // A null creation time here becomes the current time inside setCreatedAt.
        comment.setCreatedAt(lcObject.getCreatedAt());
        return comment;
    }
}
