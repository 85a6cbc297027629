// Stand-in for the old LeanCloud SDK (com.avos.avoscloud): written from the app's callers, hands on to cn.leancloud.
package com.avos.avoscloud;

import cn.leancloud.LCException;

public class AVException extends Exception {
    public static final int OBJECT_NOT_FOUND = LCException.OBJECT_NOT_FOUND;

    public AVException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public int getCode() {
        return getCause() instanceof LCException ? ((LCException) getCause()).getCode() : LCException.UNKNOWN;
    }
}
