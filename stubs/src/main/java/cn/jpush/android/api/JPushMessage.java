// Stand-in for the JPush SDK's JPushMessage (the app reads none of its fields).
package cn.jpush.android.api;

public class JPushMessage {
}
