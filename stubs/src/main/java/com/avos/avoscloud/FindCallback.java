// Stand-in for the old LeanCloud SDK (com.avos.avoscloud): written from the app's callers, hands on to cn.leancloud.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> list, AVException e);
}
