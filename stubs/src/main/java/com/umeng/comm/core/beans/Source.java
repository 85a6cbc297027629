// Stand-in for the Umeng community SDK's Source.
package com.umeng.comm.core.beans;

public enum Source {
    SINA, WEIXIN, QQ
}
