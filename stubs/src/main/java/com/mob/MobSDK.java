// Stand-in for MobSDK (ShareSDK's base): the privacy-policy grant needs no server here.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
