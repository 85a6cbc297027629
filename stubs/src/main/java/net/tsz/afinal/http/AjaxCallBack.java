// Stand-in for afinal's AjaxCallBack (afinal is not served by Maven Central). FinalHttp calls these
// on the main thread; onLoading at most once a second and once at the end.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
