/*
 * Represents a feedback submission as a cloud-SDK object of class Feedback, with a phone number,
 * text, a type and the submitting user. Setters write to a private field and to the key map, and
 * getters read the key map only.
 */
package cn.com.talrelix.entity;

import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("Feedback")
public class FeedBack extends AVObject {
    public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

    private String phoneNumber;
    private String content;
    private MyUser user;
    private String type="Android";

    public String getPhoneNumber() {
        return getString("phoneNumber");
    }

    public void setType(String type){
        this.type=type;
        put("type",type);
    }

    /**
     * Reads the stored key, so it returns only what setType put or what was fetched. This class
     * never writes the private field's initial value to the key map.
     */
    public String getType(){
        return getString("type");
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        put("phoneNumber", phoneNumber);
    }

    public String getContent() {
        return getString("content");
    }

    public void setContent(String content) {
        this.content = content;
        put("content", content);
    }

    /**
     * Catches any exception from the lookup, prints it and returns null, so callers must handle a
     * null user.
     */
    public MyUser getUser() {
        try {
            return getAVObject("user", MyUser.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setUser(MyUser user) {
        this.user = user;
        put("user", user);
    }
}
