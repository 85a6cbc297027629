/*
 * Receives JPush SDK callbacks. Most overrides only forward to the superclass, and three add
 * behaviour. When a notification arrives, every field of the message is logged through
 * LogPrintUtil. When one is opened, its extras are parsed into a News and passed to NewsClicker.
 * On registration, the device's registration id is stored in SharedPreferences. The static setter
 * and getter share one private preferences file, so other code can read the id that onRegister
 * wrote.
 */
package cn.com.talrelix.jpush;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.news.list.entity.News;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.GsonUtils;
import com.calbedor.library.util.LogPrintUtil;

public class JPushReceiver extends JPushMessageReceiver {

    /**
     * Serves as both the SharedPreferences file name and the key inside that file.
     */
    public static final String JPUSH_REGISTRATION_ID = "JPushRegistrationId";

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        // Notification building is left entirely to the superclass.
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages get no app handling beyond the superclass.
        super.onMessage(context, customMessage);
    }

    /**
     * 点击推送的通知栏的监听
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // The notification extras are expected to be JSON whose keys match the News fields. The
        // parsed News is handed to NewsClicker to open the article; empty extras open nothing.
        News news = GsonUtils.fromJson(message.notificationExtras, News.class);
        if (news != null) {
            NewsClicker.onPushNewsOpen(context, news);
        }
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The superclass runs first, so SDK handling has finished before the log text is built,
        // and an exception while logging cannot skip it.
        super.onNotifyMessageArrived(context, message);
        recordNotifyMessage(message);
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
        super.onNotifyMessageUnShow(context, message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
    }

    @Override
    public void onRegister(Context context, String message) {
        super.onRegister(context, message);
        // The string the SDK passes here is saved as the registration id after the superclass
        // call, replacing any id stored earlier.
        setJPushRegistrationId(context, message);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        // The connection state is not recorded; onRegister is the only callback that persists
        // anything.
        super.onConnected(context, b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
    }

    @Override
    public boolean isNeedShowNotification(Context context, NotificationMessage message, String name) {
        // Whether to show a notification is decided by the superclass alone.
        return super.isNeedShowNotification(context, message, name);
    }

    /**
     * 将极光推送的Registration Id保存到本地
     */
    public static void setJPushRegistrationId(Context context, String registrationId) {
        // The file is opened in MODE_PRIVATE with the same name used in getJPushRegistrationId, so
        // the two methods must change together to keep reading what was written.
        SharedPreferences sp = context.getSharedPreferences(JPUSH_REGISTRATION_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(JPUSH_REGISTRATION_ID, registrationId);
        // apply() updates the in-memory preferences at once, so getJPushRegistrationId sees the
        // new id immediately, while the disk write finishes in the background.
        edit.apply();
    }

    /**
     * 获取保存在本地的极光推送的Registration Id
     */
    public static String getJPushRegistrationId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(JPUSH_REGISTRATION_ID, Context.MODE_PRIVATE);
        // Returns "" until onRegister has stored an id, so callers should treat an empty result as
        // not yet registered.
        return sp.getString(JPUSH_REGISTRATION_ID, "");
    }

    /**
     * 收到通知的时候记录数据
     */
    public void recordNotifyMessage(NotificationMessage data) {
        // Builds one multi-line text, one line per field, each prefixed with "JPushNotiData: " and
        // written as name, " -- ", value. For example, a msgId of 42 gives "JPushNotiData: msgId
        // -- 42". Null fields appear as "null" through string concatenation.
        String extraJsonString = "";
        extraJsonString += "JPushNotiData: " + "appkey -- " + data.appkey + "\n";
        extraJsonString += "JPushNotiData: " + "msgId -- " + data.msgId + "\n";
        extraJsonString += "JPushNotiData: " + "notificationContent -- " + data.notificationContent + "\n";
        extraJsonString += "JPushNotiData: " + "notificationAlertType -- " + data.notificationAlertType + "\n";
        extraJsonString += "JPushNotiData: " + "notificationTitle -- " + data.notificationTitle + "\n";
        extraJsonString += "JPushNotiData: " + "notificationSmallIcon -- " + data.notificationSmallIcon + "\n";
        extraJsonString += "JPushNotiData: " + "notificationLargeIcon -- " + data.notificationLargeIcon + "\n";
        // The raw extras logged here are the same JSON that onNotifyMessageOpened later parses
        // into a News, which makes the log useful for checking that mapping.
        extraJsonString += "JPushNotiData: " + "notificationExtras -- " + data.notificationExtras + "\n";
        extraJsonString += "JPushNotiData: " + "notificationStyle -- " + data.notificationStyle + "\n";
        extraJsonString += "JPushNotiData: " + "notificationBuilderId -- " + data.notificationBuilderId + "\n";
        extraJsonString += "JPushNotiData: " + "notificationBigText -- " + data.notificationBigText + "\n";
        extraJsonString += "JPushNotiData: " + "notificationBigPicPath -- " + data.notificationBigPicPath + "\n";
        extraJsonString += "JPushNotiData: " + "notificationInbox -- " + data.notificationInbox + "\n";
        extraJsonString += "JPushNotiData: " + "notificationPriority -- " + data.notificationPriority + "\n";
        extraJsonString += "JPushNotiData: " + "notificationCategory -- " + data.notificationCategory + "\n";
        extraJsonString += "JPushNotiData: " + "notificationId -- " + data.notificationId + "\n";
        extraJsonString += "JPushNotiData: " + "developerArg0 -- " + data.developerArg0 + "\n";
        extraJsonString += "JPushNotiData: " + "platform -- " + data.platform + "\n";
        extraJsonString += "JPushNotiData: " + "appId -- " + data.appId + "\n";
        extraJsonString += "JPushNotiData: " + "notificationType -- " + data.notificationType + "\n";
        extraJsonString += "JPushNotiData: " + "notificationChannelId -- " + data.notificationChannelId + "\n";
        extraJsonString += "JPushNotiData: " + "displayForeground -- " + data.displayForeground + "\n";
        extraJsonString += "JPushNotiData: " + "_webPagePath -- " + data._webPagePath + "\n";
        // Boolean fields are written explicitly as "true" or "false" through a ternary.
        extraJsonString += "JPushNotiData: " + "isRichPush -- " + (data.isRichPush ? "true" : "false") + "\n";
        extraJsonString += "JPushNotiData: " + "richType -- " + data.richType + "\n";
        extraJsonString += "JPushNotiData: " + "deeplink -- " + data.deeplink + "\n";
        extraJsonString += "JPushNotiData: " + "failedAction -- " + data.failedAction + "\n";
        extraJsonString += "JPushNotiData: " + "failedLink -- " + data.failedLink + "\n";
        extraJsonString += "JPushNotiData: " + "targetPkgName -- " + data.targetPkgName + "\n";
        extraJsonString += "JPushNotiData: " + "sspWxAppId -- " + data.sspWxAppId + "\n";
        extraJsonString += "JPushNotiData: " + "sspWmOriginId -- " + data.sspWmOriginId + "\n";
        extraJsonString += "JPushNotiData: " + "sspWmType -- " + data.sspWmType + "\n";
        extraJsonString += "JPushNotiData: " + "isWmDeepLink -- " + (data.isWmDeepLink ? "true" : "false") + "\n";
        extraJsonString += "JPushNotiData: " + "inAppIntent -- " + data.inAppIntent + "\n";
        extraJsonString += "JPushNotiData: " + "inAppMsgContent -- " + data.inAppMsgContent + "\n";
        extraJsonString += "JPushNotiData: " + "inAppMsgTitle -- " + data.inAppMsgTitle + "\n";
        extraJsonString += "JPushNotiData: " + "inAppMsgContentBody -- " + data.inAppMsgContentBody + "\n";
        extraJsonString += "JPushNotiData: " + "inAppMsgPicPath -- " + data.inAppMsgPicPath + "\n";
        // One more newline is added after the last field line before the whole block goes to the
        // log in a single write.
        LogPrintUtil.writeLog(extraJsonString + "\n");
    }
}
