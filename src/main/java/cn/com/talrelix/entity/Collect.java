/*
 * Represents a saved favourite as a cloud-SDK object of class Favour, holding a docId, the owning
 * user and a NewsItem snapshot. Setters write each value both to a private field and to the
 * object's key map. Getters read only the key map, so they reflect what was put or fetched.
 */
package cn.com.talrelix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.talrelix.utils.JsonUtil;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("Favour")
public class Collect extends AVObject {
    public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

    public Collect() {
    }

    public Collect(Parcel in) {
        super(in);
    }

    private int docId;

    private MyUser user;

    private NewsItem docValue;

    public int getDocId() {
        return getInt("docId");
    }

    public void setDocId(int docId) {
        this.docId = docId;
        put("docId",docId);
    }

    public MyUser getUser() {
        return getAVUser("user", MyUser.class);
    }

    public void setUser(MyUser user) {
        this.user = user;
        put("user", user);
    }

    /**
     * Rebuilds the NewsItem by handing the stored value's string form to JsonUtil.json2Bean.
     */
    public NewsItem getDocValue() {
        Object object = get("docValue");
        return JsonUtil.json2Bean(NewsItem.class,object.toString());
    }

    public void setDocValue(NewsItem docValue) {
        this.docValue = docValue;
        put("docValue" , docValue);
    }

}
