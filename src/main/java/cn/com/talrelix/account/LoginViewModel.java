/*
 * ViewModel for the login page; it runs the login chains and reports each outcome to the fragment
 * as a LoginStatus through one LiveData. doLogin(name, pwd) signs in with a phone number through
 * LeanCloud. doLogin(data) posts to the server, then uses the returned token to establish the
 * LeanCloud session. Both save the user and add login points, and a point failure never turns
 * success into failure. Every subscription is added to mCompositeDisposable.
 */
package cn.com.talrelix.account;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页ViewModel
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * The single status channel the fragment observes. Values are set with setValue, so they must
     * be posted from the main thread.
     */
    private final MutableLiveData<LoginStatus> loginStatus = new MutableLiveData<>();

    public MutableLiveData<LoginStatus> getLoginStatus() {
        return loginStatus;
    }

    /**
     * 登录
     */
    public void doLogin(String name, String pwd) {
        // After sign-in, zip waits for both the save and the point request, and keeps only the
        // point flag. The user is reported logged in once both have emitted.
        Disposable disposable = LCUser.loginByMobilePhoneNumber(name, pwd).flatMap(avUser -> {
            return Observable.zip(avUser.saveInBackground(), addPoint(avUser), (avObject, addResult) -> addResult);
        }).compose(RxTransformUtil.defaultSchedulers()).subscribe(result -> {
            getLoginStatus().setValue(LoginStatus.getSuccessStatus());
            if (result) {
                ToastUtils.showLong(PointEvent.LOGIN.getName() + "+" + PointEvent.LOGIN.getPoint() + "分");
            }
        }, throwable -> {
            // Turns any error into display text. A missing message becomes "未知错误", and a message
            // containing "password mismatch" is replaced with the Chinese mismatch text.
            String error = "未知错误";
            if (throwable != null && throwable.getMessage() != null) {
                error = throwable.getMessage();
            }

            if (error.contains("password mismatch")) {
                error = "用户名和密码不匹配";
            }
            getLoginStatus().setValue(LoginStatus.getFailedStatus(error));
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Wraps the callback-based PointManager in an Observable that emits true or false and never
     * errors. This keeps a point failure from failing the zip in doLogin.
     */
    private Observable<Boolean> addPoint(LCUser avUser) {
        return Observable.create(emitter -> {
            PointManager.addPoint(avUser, PointEvent.LOGIN, new PointEventListener() {
                @Override
                public void onSuccess(PointEvent event) {
                    //积分添加成功
                    emitter.onNext(true);

                }

                @Override
                public void onFail(RuntimeException throwable) {
                    //积分添加失败
                    emitter.onNext(false);
                }
            }, mCompositeDisposable);
        });
    }

    /**
     * Server login. doOnSubscribe posts LOGIN_START before the request. If the response has code
     * 200, its "authData" string is used as a session token for
     * becomeWithSessionTokenInBackground. Any other code posts its "message" as the failure:
     * {"code":500,"message":"x"} fails with "x", and a missing code reads as 0 and also fails.
     */
    public void doLogin(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("data", data);

        Disposable disposable = LoginRepo.loadLogin("/ucenter/login2.do", params).doOnSubscribe(d -> getLoginStatus().setValue(LoginStatus.getStartStatus())).subscribeWith(new HttpDisposableObserver<String>() {
            @Override
            public void _onError(RuntimeException e) {
                getLoginStatus().setValue(LoginStatus.getFailedStatus(e.getMessage()));
            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code", 0) == 200) {
                        //登录成功
                        Disposable disposable2 = LCUser.becomeWithSessionTokenInBackground(jsonObject.optString("authData"))
                                .compose(RxTransformUtil.defaultSchedulers())
                                .subscribeWith(new HttpDisposableObserver<LCUser>() {
                                    @Override
                                    public void _onError(RuntimeException e) {
                                        getLoginStatus().setValue(LoginStatus.getFailedStatus(e.getMessage()));
                                    }

                                    @Override
                                    public void onNext(LCUser avUser) {
                                        // A null user from the session step is reported as a
                                        // failed sync, not treated as logged in.
                                        if (avUser != null) {
                                            Disposable disposable3 = avUser.saveInBackground()
                                                    .compose(RxTransformUtil.defaultSchedulers())
                                                    .subscribeWith(new HttpDisposableObserver<LCObject>() {
                                                        @Override
                                                        public void _onError(RuntimeException e) {
                                                            getLoginStatus().setValue(LoginStatus.getFailedStatus(e.getMessage()));
                                                        }

                                                        @Override
                                                        public void onNext(LCObject avObject) {
                                                            //增加积分
                                                            PointManager.addPoint(avUser, PointEvent.LOGIN, new PointEventListener() {
                                                                @Override
                                                                public void onSuccess(PointEvent event) {
                                                                    //积分添加成功
                                                                    getLoginStatus().setValue(LoginStatus.getSuccessStatus());
                                                                    ToastUtils.showLong(PointEvent.LOGIN.getName() + "+" + PointEvent.LOGIN.getPoint() + "分");
                                                                }

                                                                @Override
                                                                public void onFail(RuntimeException throwable) {
                                                                    //积分添加失败
                                                                    getLoginStatus().setValue(LoginStatus.getSuccessStatus());
                                                                }
                                                            }, mCompositeDisposable);

                                                        }
                                                    });
                                            mCompositeDisposable.add(disposable3);
                                        } else {
                                            getLoginStatus().setValue(LoginStatus.getFailedStatus("同步登录失败"));
                                        }
                                    }
                                });
                        mCompositeDisposable.add(disposable2);
                    } else {
                        getLoginStatus().setValue(LoginStatus.getFailedStatus(jsonObject.optString("message")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getLoginStatus().setValue(LoginStatus.getFailedStatus(e.getMessage()));
                }
            }
        });


        mCompositeDisposable.add(disposable);
    }


    /**
     * Status message for the fragment's observer: status is one of the three LOGIN_ constants, and
     * msg is the text shown in a toast or the loading view.
     */
    public static class LoginStatus {
        public static final int LOGIN_START = 0x01;
        public static final int LOGIN_SUCCESS = 0x02;
        public static final int LOGIN_FAILED = 0x03;
        public int status;
        public String msg;

        public LoginStatus(int status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        public static LoginStatus getStartStatus() {
            return new LoginStatus(LOGIN_START, "开始登录");
        }

        public static LoginStatus getFailedStatus(String msg) {
            return new LoginStatus(LOGIN_FAILED, msg);
        }

        public static LoginStatus getSuccessStatus() {
            return new LoginStatus(LOGIN_SUCCESS, "登录成功");
        }
    }
}
