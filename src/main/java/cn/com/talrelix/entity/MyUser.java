/*
 * Extends the cloud SDK's user type with profile keys: avatar, nickname, gender, a subscription
 * list and a signature. Each accessor reads or puts its key directly, with no private mirror
 * fields.
 */
package cn.com.talrelix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

import java.util.List;

public class MyUser extends AVUser {
    public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

    public MyUser() {
    }

    public MyUser(Parcel in) {
        super(in);
    }

    public String getUserAvatar() {
        return getString("avatar");
    }

    public void setUserAvatar(String userAvatar) {
        put("avatar",userAvatar);
    }

    public String getNickName() {
        return getString("nickname");
    }

    public void setNickName(String nickName) {
        put("nickname",nickName);
    }

    public String getUserGender() {
        return getString("gender");
    }

    public void setUserGender(String userGender) {
        put("gender" , userGender);
    }

    /**
     * Stores the list as given; its element types are not checked here.
     */
    public void setSubscription(List list){
        put("subscription",list);
    }

    public List getSubscription(){
        return getList("subscription");
    }

    /**
     * The user info lives under the signature key, not a key named after the method.
     */
    public String getUserInfo() {
        return getString("signature");
    }

    public void setUserInfo(String userInfo) {
        put("signature", userInfo);
    }
}
