// Stand-in for the JPush SDK's NotificationMessage: the fields of one push notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String appkey, msgId, notificationContent, notificationTitle, notificationSmallIcon,
            notificationLargeIcon, notificationExtras, notificationBigText, notificationBigPicPath,
            notificationInbox, notificationCategory, notificationChannelId, developerArg0, appId,
            _webPagePath, deeplink, failedLink, targetPkgName, sspWxAppId, sspWmOriginId,
            inAppIntent, inAppMsgContent, inAppMsgTitle, inAppMsgContentBody, inAppMsgPicPath;
    public int notificationAlertType, notificationStyle, notificationBuilderId, notificationPriority,
            notificationId, notificationType, displayForeground, richType, failedAction, sspWmType;
    public byte platform;
    public boolean isRichPush, isWmDeepLink;
}
