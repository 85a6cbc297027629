// Stand-in for the old Umeng social SDK's UMWXHandler: WeChat share titles (no WeChat here).
package com.umeng.socialize.controller;

public class UMWXHandler {
    public void setWXTitle(String title) {
    }

    public void setCircleTitle(String title) {
    }
}
