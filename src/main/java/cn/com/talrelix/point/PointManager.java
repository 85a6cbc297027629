/*
 * Awards user points stored in cloud tables through LCQuery and LCObject and reports back through
 * PointEventListener. An award tied to an item first looks up the user's PointRecord for that uuid
 * and sets the event's flag if it is unset. Only then does it check the user's Points row against
 * the event's daily limit and add the event's points to the event field, PointsToday and
 * PointsTotal. Awards without an item go straight to the limit check. Each chain joins the
 * caller's CompositeDisposable when one is given, and getPointRules caches the rule row in
 * pointRules.
 */
package cn.com.talrelix.point;

import android.text.TextUtils;

import cn.com.talrelix.point.entity.PointEvent;
import cn.com.talrelix.point.entity.PointRules;
import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.GsonUtils;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.rx2.http.exception.ServerInternalLibException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class PointManager {

    public static final String POINTS_IN_LEAN_CLOUD = "Points";//积分云表名
    public static final String POINT_RULES_IN_LEAN_CLOUD = "PointRule";
    public static final String POINT_RECORD_DOC_PREFIX = "docid_";
    public static final String POINT_RECORD_BWH_PREFIX = "channelid_";
    /**
     * A static cache filled by getPointRules(CompositeDisposable). It stays null until that query
     * returns a row with non-empty JSON.
     */
    public static PointRules pointRules;


    /**
     * 获取积分规则
     */
    public static Observable<LCObject> getPointRules(){
        LCQuery<LCObject> query = new LCQuery<>(POINT_RULES_IN_LEAN_CLOUD);
        return query.getFirstInBackground();
    }

    /**
     * Runs the same first-row query as the overload above, but parses the result into pointRules
     * instead of returning it; errors are only printed.
     */
    public static void getPointRules(CompositeDisposable mCompositeDisposable){
        LCQuery<LCObject> query = new LCQuery<>(POINT_RULES_IN_LEAN_CLOUD);
        mCompositeDisposable.add(query.getFirstInBackground()
                .subscribeWith(new HttpDisposableObserver<LCObject>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LCObject rules) {
                        // Parses the row through its JSON form, so PointRules field names must
                        // match the stored column names. An empty JSON string keeps the previous
                        // value.
                        if(rules != null && rules.toJSONObject()!=null && !TextUtils.isEmpty(rules.toJSONObject().toString())){
                            pointRules = GsonUtils.fromJson(rules.toJSONObject().toString(), PointRules.class);
                        }
                    }
                }));
    }

    /**
     * pointRecord 此行为对积分未知
     * @param event
     * @param listener
     */
    public static void addPoint(PointEvent event, String uuid, PointEventListener listener, CompositeDisposable mCompositeDisposable){
        // Uses the signed-in user. With none, it reports failure at once and starts no query.
        if(LCUser.getCurrentUser() == null){
            if(listener != null) {
                listener.onFail(new RuntimeException("User null"));
            }
            return;
        }
        addPoint(LCUser.getCurrentUser(), event, uuid, listener,mCompositeDisposable);
    }



    /**
     * 增加积分，自动保存积分并更新pointRecord
     * 分为四步：
     * 1、查询记录是否存在
     * 2、如果存在，跳过第三步；如果不存在那么存入记录
     * 3、查询当前用户今日板块积分是否上限
     * 4、如果上限；则不增加分数。没有上限；则保存积分明细
     * @param user 用户
     * @param event 行为
     * @param uuid 唯一标识（以频道id或者文章id）
     * @param listener 监听回调：成功、失败
     */
    public static void addPoint(LCUser user, PointEvent event, String uuid, PointEventListener listener, CompositeDisposable mCompositeDisposable){
        if(user == null){
            if(listener != null) {
                listener.onFail(new RuntimeException("User null"));
            }
            return;
        }
        // queryIsDuplicate emits a blank LCObject with no class name when no record exists, or the
        // stored record otherwise.
        Disposable d = queryIsDuplicate(event, uuid)
                .subscribeWith(new HttpDisposableObserver<LCObject>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        if(listener != null) {
                            listener.onFail(e);
                        }
                    }

                    @Override
                    public void onNext(LCObject lcObject) {
                        // An empty class name marks the blank placeholder, so a new PointRecord is
                        // created. For an existing record the award proceeds only when this
                        // event's key is 0; when it is already set, nothing happens and the
                        // listener gets no callback.
                        if(TextUtils.isEmpty(lcObject.getClassName())){
                            lcObject = new LCObject("PointRecord");
                            doSavePointRecord(user, lcObject, event, uuid, listener, mCompositeDisposable);
                        }else{
                            if(lcObject.getInt(event.getPointRecordKey()) == 0){
                                doSavePointRecord(user, lcObject, event, uuid, listener, mCompositeDisposable);
                            }
                        }
                    }
                });
        // A null container means the subscription is not tracked for disposal.
        if(mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
    }

    /***
     * 不需要进行任何积分保存的积分方式
     * 会立即进行积分规则检查
     * @param user
     * @param event
     * @param listener
     */
    public static void addPoint(LCUser user, PointEvent event, PointEventListener listener, CompositeDisposable mCompositeDisposable){
        if(user == null){
            if(listener != null) {
                listener.onFail(new RuntimeException("User null"));
            }
            return;
        }
        doPointCheckAndAddPoint(user, event, listener, mCompositeDisposable);
    }

    /**
     * 增加积分
     * 1、根据用户id查询当前用户积分是否存在
     * 2、如果不存在，则创建一个空的用户积分表单
     * 3、取出event对应的积分字段，根据当前参数event中的“限制每日上限”判断是否需要进一步存入积分
     * @param user
     * @param event
     */
    private static void doPointCheckAndAddPoint(LCUser user, PointEvent event, PointEventListener listener, CompositeDisposable mCompositeDisposable){
        Disposable d = queryMyPoints()
                .flatMap(new Function<List<LCObject>, ObservableSource<? extends LCObject>>() {
                    @Override
                    public ObservableSource<? extends LCObject> apply(List<LCObject> lcObjects) throws Exception {
                        LCObject lcObject;
                        // Uses the first Points row found for the user. When none exists, a new
                        // row linked to the user is built here and then saved by savePoints.
                        if (lcObjects != null && lcObjects.size() != 0) {
                            lcObject = lcObjects.get(0);
                        } else {
                            lcObject = new LCObject(POINTS_IN_LEAN_CLOUD);
                            lcObject.put("user", user);
                        }
                        // Only the stored value is compared. Example: limit 10 and stored 8 gives
                        // 8 < 10, so an event worth 5 brings the field to 13. A stored 10 fails
                        // with code 300229.
                        int pointData = lcObject.getInt(event.getKeyInLeanCloud());
                        if(pointData < event.getPointLimitPerDay()) {
                            return savePoints(lcObject, event);
                        } else {
                            // The error goes to _onError below, so the listener's onFail receives
                            // it.
                            return Observable.error(new ServerInternalLibException(300229,"今日" + event.getName() + "积分已达上限"));
                        }
                    }
                })
                .subscribeWith(new HttpDisposableObserver<LCObject>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        if(listener != null) {
                            listener.onFail(e);
                        }
                    }

                    @Override
                    public void onNext(LCObject o) {
                        // onSuccess receives the event itself, not the saved object.
                        if(listener != null) {
                            listener.onSuccess(event);
                        }
                    }
                });
        if(mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
    }


    /**
     * 保存积分记录并检查积分是否达到上限
     */
    private static void doSavePointRecord(LCUser user, LCObject record, PointEvent event, String uuid, PointEventListener listener, CompositeDisposable mCompositeDisposable){
        // The record is saved before the points check, so its flag stays set even when the daily
        // limit then rejects the award.
        Disposable d = savePointRecord(record, event,uuid)
                .subscribeWith(new HttpDisposableObserver<LCObject>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        e.printStackTrace();
                        if(listener != null) {
                            listener.onFail(e);
                        }
                    }

                    @Override
                    public void onNext(LCObject lcObject) {
                        // Points are checked and added only after the record has been saved.
                        doPointCheckAndAddPoint(user, event, listener, mCompositeDisposable);
                    }
                });
        if(mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
    }


    /**
     * 查询用户是否已经对当前的文章进行过该项行为
     * 根据uuid查询积分记录是否存在，不存在时返回一个空的LCObject
     */
    public static Observable<LCObject> queryIsDuplicate(PointEvent event, String uuid) {
        LCQuery<LCObject> query = new LCQuery<>("PointRecord");
        // Matching uses user and uuid only, so one record per user and uuid carries a separate
        // flag for each event key.
        query.whereEqualTo("user", LCUser.getCurrentUser());
        query.whereEqualTo("uuid", uuid);
        // Counting first lets a missing record become a blank LCObject instead of an error. When
        // the count is above 0, getFirstInBackground fetches one match.
        return query.countInBackground().flatMap(new Function<Integer, ObservableSource<? extends LCObject>>() {
            @Override
            public ObservableSource<? extends LCObject> apply(Integer integer) throws Exception {
                if(integer == 0){
                    return Observable.just(new LCObject());
                }
                return query.getFirstInBackground();
            }
        });
    }

    /**
     * 调用：保存积分记录
     */
    private static Observable<? extends LCObject> savePointRecord(LCObject record, PointEvent event, String uuid){
            // Sets this event's flag to 1 along with the owner and uuid. On an existing record,
            // the other events' flags keep their stored values.
            record.put(event.getPointRecordKey(), 1);
            record.put("user", LCUser.getCurrentUser());
            record.put("uuid", uuid);
            return record.saveInBackground();
    }


    /**
     * 查询总积分记录
     */
    public static Observable<List<LCObject>> queryMyPoints() {
        LCQuery<LCObject> query = new LCQuery<>(POINTS_IN_LEAN_CLOUD);
        // Reads rows for the currently signed-in user, whichever user object the caller passed in.
        query.whereEqualTo("user", LCUser.getCurrentUser());
        return query.findInBackground();
    }



    /**
     * 真正保存积分
     */
    private static Observable<? extends LCObject> savePoints(LCObject object, PointEvent event){
        // Adds event.getPoint() to three fields. Example: field 8, PointsToday 20, PointsTotal 100
        // and 2 points give 10, 22 and 102.
        int point = object.getInt(event.getKeyInLeanCloud());
        object.put(event.getKeyInLeanCloud(), point + event.getPoint());
        int pointToday = object.getInt("PointsToday");
        object.put("PointsToday", pointToday + event.getPoint());
        int pointTotal = object.getInt("PointsTotal");
        object.put("PointsTotal", pointTotal + event.getPoint());
        return object.saveInBackground();
    }


    /**
     * 添加注册积分：注册
     * @param user
     */
    public static void addRegisterPoint(LCUser user, PointEventListener listener, CompositeDisposable mCompositeDisposable){
        // Without a user it returns with no callback at all. mCompositeDisposable must be non-null
        // here because add is called on it directly.
        if(user == null){
            return;
        }
        // Always creates a new Points row instead of looking one up, and skips the daily limit
        // check.
        LCObject lcObject = new LCObject(POINTS_IN_LEAN_CLOUD);
        lcObject.put("user", user);
        mCompositeDisposable.add(savePoints(lcObject, PointEvent.REGISTER)
                .subscribeWith(new HttpDisposableObserver<LCObject>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        if(listener != null) {
                            listener.onFail(e);
                        }
                    }

                    @Override
                    public void onNext(LCObject lcObject) {
                        if(listener != null) {
                            listener.onSuccess(PointEvent.REGISTER);
                        }
                    }
                }));
    }
}
