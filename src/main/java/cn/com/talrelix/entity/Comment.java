/*
 * Represents a user comment on a news item as a cloud-SDK object of class NewComment. It carries
 * the text, the author, a docId, a status, the item's type and url, and a NewsItem snapshot. Each
 * setter records the value in a private field and puts it under a key of the same name. Getters
 * read back from the key map only.
 */
package cn.com.talrelix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.talrelix.utils.JsonUtil;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("NewComment")
public class Comment extends AVObject {
    public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

    public Comment() {
    }

    public Comment(Parcel in) {
        super(in);
    }

    private String content;

    private MyUser user;

    private int docId;

    private int status;

    private NewsItem docValue;

    private int docType;

    private String docUrl;//评论的url

    /**
     * Fills every key except status through the setters, so status stays unset until setStatus is
     * called.
     */
    public Comment(NewsItem newsItem,int docId , MyUser myUser , String content , String docUrl , int docType) {
        setUser(myUser);
        setContent(content);
        setDocValue(newsItem);
        setDocId(docId);
        setDocUrl(docUrl);
        setDocType(docType);
    }

    public String getContent() {
        return getString("content");
    }

    public void setContent(String content) {
        this.content = content;
        put("content", content);
    }

    public int getStatus() {
        return getInt("status");
    }

    public void setStatus(int status) {
        this.status = status;
        put("status", status);
    }

    public int getDocId() {
        return getInt("docId");
    }

    public void setDocId(int docId) {
        this.docId = docId;
        put("docId" , docId);
    }

    public MyUser getUser() {
        return getAVUser("user", MyUser.class);

    }

    public void setUser(MyUser user) {
        this.user = user;
        put("user", user);
    }

    /**
     * Converts the stored docValue back into a NewsItem by passing its string form to
     * JsonUtil.json2Bean.
     */
    public NewsItem getDocValue() {
        Object object = get("docValue");
        return JsonUtil.json2Bean(NewsItem.class,object.toString());
    }

    public void setDocValue(NewsItem docValue) {
        this.docValue = docValue;
        put("docValue",docValue);
    }

    public int getDocType() {
        return getInt("docType");
    }

    public void setDocType(int docType) {
        this.docType = docType;
        put("docType",docType);
    }

    public String getDocUrl() {
        return getString("docUrl");
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
        put("docUrl",docUrl);
    }

    @Override
    public String toString() {
        return "Comment{" +
                "docValue=" + docValue +
                ", docId=" + docId +
                ", user=" + user +
                ", content='" + content + '\'' +
                ", docType=" + docType +
                ", docUrl='" + docUrl + '\'' +
                '}';
    }
}
