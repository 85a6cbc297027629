// Stand-in for the old Umeng social SDK's RequestType.
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
