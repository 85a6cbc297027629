/*
 * Creates the account with LCUser, using the phone number as both username and mobile number, and
 * reports progress to the screen through RegisterStatus LiveData. On sign-up success it saves the
 * gender again and awards a registration point. Success is reported whether the point succeeds or
 * fails. Every subscription goes into mCompositeDisposable from BaseViewModel.
 */
package cn.com.talrelix.account;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.leancloud.LCUser;

import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 注册
 */
public class RegisterViewModel extends BaseViewModel {

    /**
     * Observed by RegisterFragment. Each value is a new RegisterStatus object, so repeated
     * statuses are still delivered.
     */
    private final MutableLiveData<RegisterStatus> registerStatus = new MutableLiveData<>();

    public MutableLiveData<RegisterStatus> getRegisterStatus() {
        return registerStatus;
    }

    /**
     * @param userId 未使用
     * @param name   手机号，同时作为用户名
     * @param pwd    密码
     */
    public void doRegister(String userId, String name, String pwd) {
        // START is emitted here and again in onSubscribe, so the observer may show the same
        // loading message twice.
        getRegisterStatus().setValue(RegisterStatus.getStartStatus());
        LCUser user = new LCUser();
        user.setUsername(name);
        user.setPassword(pwd);
        user.setMobilePhoneNumber(name);
        // 其他属性可以像 user.put("gender", "male") 这样直接设置
        user.put("gender","男");
        user.signUpInBackground().subscribe(new Observer<LCUser>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Tracked so the sign-up can be disposed together with the view model's other
                // subscriptions.
                mCompositeDisposable.add(disposable);
                getRegisterStatus().setValue(RegisterStatus.getStartStatus());
            }

            @Override
            public void onNext(LCUser user1) {
                // Prints the objectId of the local user object, not of the emitted user1.
                System.out.println("注册成功。objectId：" + user.getObjectId());
                // The gender is set again on the returned user and saved in the background. The
                // result of that save is not observed.
                user1.put("gender","男");
                user1.saveInBackground();
                PointManager.addRegisterPoint(user1, new PointEventListener() {
                    @Override
                    public void onSuccess(PointEvent pointEvent) {
                        getRegisterStatus().setValue(RegisterStatus.getSuccessStatus());
                    }

                    @Override
                    public void onFail(RuntimeException e) {
                        // A failed point award still counts as a successful registration.
                        getRegisterStatus().setValue(RegisterStatus.getSuccessStatus());
                    }
                }, mCompositeDisposable);
            }

            @Override
            public void onError(Throwable throwable) {
                // A null throwable becomes "未知错误". A null message stays null in the failed status.
                // The duplicate-phone error text is replaced with a localized message.
                String msg = throwable == null ? "未知错误" : throwable.getMessage();
                if (msg != null && msg.contains("Mobile phone number has already been taken")) {
                    msg = "此手机号已被注册";
                }
                getRegisterStatus().setValue(RegisterStatus.getFailedStatus(msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The status codes 1, 2 and 3 are the values RegisterFragment switches on.
     */
    public static class RegisterStatus {
        public static final int REGISTER_START = 1;
        public static final int REGISTER_SUCCESS = 2;
        public static final int REGISTER_FAILED = 3;

        public int status;
        public String msg;

        public RegisterStatus(int status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        public static RegisterStatus getStartStatus() {
            return new RegisterStatus(REGISTER_START, "开始注册");
        }

        public static RegisterStatus getFailedStatus(String msg) {
            return new RegisterStatus(REGISTER_FAILED, msg);
        }

        public static RegisterStatus getSuccessStatus() {
            return new RegisterStatus(REGISTER_SUCCESS, "注册成功，请立即登录");
        }
    }

}
