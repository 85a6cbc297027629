/*
 * Models one user's saved news item as a LeanCloud object whose class name is "Favour", holding
 * the document id, the News value and the saving user in plain fields. The News accessors never
 * return null, because a missing value is replaced by an empty News.
 */
package cn.com.talrelix.interact.entity;

import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;

/**
 * Package ：cn.com.talrelix.interact.entity
 * Class Name ：Collection.java
 * Description ：收藏对象 -- News
 */
public class Collection extends LCObject {

    /**
     * LeanCloud 中的表名
     */
    public static final String COLLECTION_IN_LEAN_CLOUD = "Favour";

    /**
     * 收藏的结果文档的ID
     */
    private int docId;

    /**
     * 收藏的结果文档
     */
    private News docValue;

    /**
     * 收藏人
     */
    private LCUser user;

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public News getDocValue() {
        // While docValue is unset, each call builds a new empty News that is not stored, so
        // changes to the returned object are lost.
        return null == docValue ? new News() : docValue;
    }

    public void setDocValue(News docValue) {
        // A null argument is stored as an empty News, so later reads return that same instance.
        this.docValue = null == docValue ? new News() : docValue;
    }

    public LCUser getUser() {
        return user;
    }

    public void setUser(LCUser user) {
        this.user = user;
    }
}
