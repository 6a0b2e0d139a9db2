/*
 * Keeps the signed-in user in a memory cache under the key "user", saves it as JSON in shared
 * preferences, and answers login, VIP-level and binding questions from that cached bean.
 * syncUserInfo is the one write path. A bean with a user key and user id is cached, saved and
 * announced through onLogin. Anything else clears the cache, the saved data and the cookies, then
 * announces onOutLogin. loadUser restores the saved bean into the cache, so the query methods see
 * no user until it or syncUserInfo has run. doGetUser fetches the user from the server and can
 * pass it to syncUserInfo, and updateVipState polls that fetch until the cached user is a VIP.
 */
package com.fenmetra.douzhuan.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.BindFromUser;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.UserDetailBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.yzk.lightweightmvc.base.SuperApp;
import com.yzk.lightweightmvc.network.CookiesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class UserUtils {

    /**
     * Listeners told of login and logout. The copy-on-write set ignores duplicates and loops over
     * a snapshot, so a listener may register or unregister while a notification is running.
     */
    private static CopyOnWriteArraySet<UserLoginNotifyCallBack> callbacks = new CopyOnWriteArraySet<>();

    public static void registerCallback(UserLoginNotifyCallBack callback) {
        if(!callbacks.contains(callback)){
            callbacks.add(callback);
        }
    }

    public static void unRegisterCallback(UserLoginNotifyCallBack callback) {
        callbacks.remove(callback);
    }



    /**
     * True only when someone is logged in and the cached user's Taobao bind flag equals 1.
     */
    public static boolean isBindTaoBao(){
        boolean login = isLogin();
        if (login) {
            BindFromUser bind = getUserBean().getBind();
            return bind.getTaobaoBind()==1;
        }

        return false;
    }

    public static void syncUserInfo(UserBean newBean) {
        // A missing bean, user, user key or user id counts as a logout, and loginOut passes null
        // to reach this branch.
        if (newBean == null || (newBean.getUser()==null)
                || TextUtils.isEmpty(newBean.getUser().getUserKey())
                || TextUtils.isEmpty(newBean.getUser().getUserId())
                ) {
            // Both branches do their work on the main thread, posted there instead of running on
            // the caller's thread.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    // The old bean is read before it is removed, so onOutLogin receives the user
                    // who is leaving, or null if none was cached.
                    UserBean object = MemoryCacheDou.getObject("user", UserBean.class);

                    MemoryCacheDou.remove("user");

                    SPUtils.RemoveValue("user_info_new");
                    CookiesManager.clearCookies();

                    SPUtils.RemoveValue("mainPanel");
                    // Each listener's exception is caught and printed, so one failing listener
                    // does not stop the others from hearing of the logout.
                    for (UserLoginNotifyCallBack callback : callbacks) {
                        try {
                            callback.onOutLogin(object);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            return;
        }

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                boolean login = isLogin();
                // The cache is written before listeners run, so a listener calling getUserBean or
                // isLogin inside onLogin already sees the new user.
                MemoryCacheDou.put("user", newBean);
                SPUtils.putValue("user_info_new", JSON.toJSONString(newBean));

                for (UserLoginNotifyCallBack callback : callbacks) {
                    try {
                        callback.onLogin(newBean);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static boolean isVip(){
        if(isLogin()){
            return isVip(getUserBean());
        }
        return false;
    }
    /**
     * Any VIP level above 0 counts as VIP: level 1 is common, 2 is super and 3 or more is group.
     * For example, level 3 gives isVip true, isGroupVip true, isSuperVip false and isCommonVip
     * false.
     */
    public static boolean isVip(UserBean bean){
        if (bean == null) {
            return false;
        }
        UserDetailBean userDetailBean = bean.getUser();
        if(userDetailBean!=null){
            return userDetailBean.getVipLevel()>0;
        }else {
            return false;
        }
    }

    public static boolean isGroupVip(UserBean bean){
        if (bean == null) {
            return false;
        }
        UserDetailBean userDetailBean = bean.getUser();
        if(userDetailBean!=null){
            return userDetailBean.getVipLevel()>=3;
        }else {
            return false;
        }
    }

    /**
     * 是否是合伙人，至少vip等级3级
     */
    public static boolean isGroupVip(){
        // There is no login check here, so an empty cache simply gives false.
        return isGroupVip(getUserBean());
    }

    /**
     * 是否是超级会员
     */
    public static boolean isSuperVip(UserBean bean){
        if (bean == null) {
            return false;
        }
        UserDetailBean userDetailBean = bean.getUser();
        if(userDetailBean!=null){
            return userDetailBean.getVipLevel()==2;
        }else {
            return false;
        }
    }
    /**
     * 是否是超级会员
     */
    public static boolean isSuperVip(){
        return isSuperVip(getUserBean());
    }

    public static boolean isCommonVip(UserBean bean){
        if (bean == null) {
            return false;
        }
        UserDetailBean userDetailBean = bean.getUser();
        if(userDetailBean!=null){
            return userDetailBean.getVipLevel()==1;
        }else {
            return false;
        }
    }
    /**
     * 是否是普通会员
     */
    public static boolean isCommonVip(){
        return isCommonVip(getUserBean());
    }

    /**
     * 用户状态是否为2
     */
    public static boolean isLowVip(){
        UserBean bean = getUserBean();
        if(bean!=null){
            UserDetailBean userDetailBean = bean.getUser();
            if(userDetailBean!=null){
                int accountState = userDetailBean.getUserStatus();
                if(accountState==2){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // Login needs a cached bean with a non-empty user key. The user id is not checked here,
        // although syncUserInfo requires it before caching.
        UserBean bean = MemoryCacheDou.getObject("user", UserBean.class);
        if (bean == null || bean.getUser()==null||TextUtils.isEmpty(bean.getUser().getUserKey())) {
            return false;
        } else {
            return true;
        }
    }


    public static boolean isBindDY(UserBean userBean) {
        if (userBean == null) {
            return false;
        }

        // The login check reads the cache and not the passed bean, so a bound bean still gives
        // false when nobody is logged in.
        boolean login = isLogin();
        if (login) {
            BindFromUser bind = userBean.getBind();
            if (bind != null) {
                return bind.getDouyinBind() == 1;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否绑定了抖音
     */
    public static boolean isBindDY() {
        return isBindDY(getUserBean());
    }

    public static UserBean getUserBean() {
        return (UserBean) MemoryCacheDou.getObject("user", UserBean.class);
    }

    public static void go2Login() {
        List<Activity> activities = SuperApp.getActivities();
        // Starts login from the last activity in SuperApp's list, which must hold at least one
        // activity.
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    public static Observable<ResponseInfo<SettingBean>> doGetSetting() {
        // The map passes each response on unchanged.
        return Model.getSetting().map(new Function<ResponseInfo<SettingBean>, ResponseInfo<SettingBean>>() {
            @Override
            public ResponseInfo<SettingBean> apply(ResponseInfo<SettingBean> settingBeanResponseInfo) throws Exception {
                return settingBeanResponseInfo;
            }
        });
    }


    public static Observable<ResponseInfo<UserBean>> doGetUser() {

        // By default, each fetched user is synced into the cache.
        return doGetUser(true);
    }

    public static Observable<ResponseInfo<UserBean>> doGetUser(boolean sync) {
        return Model.getUser().map(new Function<ResponseInfo<UserBean>, ResponseInfo<UserBean>>() {
            @Override
            public ResponseInfo<UserBean> apply(ResponseInfo<UserBean> userBeanResponseInfo) throws Exception {
                if (sync) {
                    // With sync on, a response whose data is null, or lacks a user key or id,
                    // reaches syncUserInfo's logout branch and signs the user out.
                    UserUtils.syncUserInfo(userBeanResponseInfo.data);
                }
                return userBeanResponseInfo;
            }
        });
    }

    public static void updateVipState(UserUpdateToVip userUpdateToVip) {
        // Polls on an io thread until the cached user is a VIP, then calls checkDone. If the user
        // is already a VIP, checkDone is called at once with no request.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                int delayTime = 500;
                int maxtime = 10;
                while (!isVip()) {
                    // Trampoline schedulers keep the subscription on this polling thread. A
                    // fetched bean is synced only when it is a VIP, so a non-VIP reply never
                    // changes the cache here. Because that sync posts its cache write to the main
                    // thread, isVip may only see it on a later pass of the loop.
                    doGetUser(false)
                            .subscribeOn(Schedulers.trampoline())
                            .observeOn(Schedulers.trampoline())
                            .subscribe(new ApiCallback<UserBean>() {
                                @Override
                                public void onResult(UserBean bean) {
                                    if (isVip(bean)) {
                                        UserUtils.syncUserInfo(bean);
                                    }
                                }
                            });
                    // gives up silently once the retries are used up
                    if (--maxtime <= 0) {
                        return;
                    }
                    try {
                        Thread.currentThread().sleep(delayTime);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                checkDone(userUpdateToVip);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    private static void checkDone(UserUpdateToVip userUpdateToVip) {
        // checkDone is always posted to the main thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                userUpdateToVip.checkDone();
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void loginOut() {
        syncUserInfo(null);
    }

    public static void loadUser() {

        // A bean under the old "user_info" key is rewritten as JSON under "user_info_new" and the
        // old key is removed. Otherwise the JSON stored under the new key is parsed.
        UserBean userBean = (UserBean) SPUtils.getObj("user_info");

        if (userBean != null) {
            String value1 = JSON.toJSONString(userBean);
            SPUtils.RemoveValue("user_info");
            SPUtils.putValue("user_info_new", value1);
        }else{
            String value1 = SPUtils.getValue("user_info_new");
            if(!TextUtils.isEmpty(value1)){
                userBean = JSON.parseObject(value1,UserBean.class);
            }
        }

        // Only a bean with a user and a non-null key is cached; otherwise the cache is left as it
        // was.
        if(userBean!=null&&userBean.getUser()!=null&&userBean.getUser().getUserKey()!=null){
            MemoryCacheDou.put("user", userBean);
        }

    }

    public static void sendJGid() {
        // The registration id is sent only for a logged-in user, and subscribe() with no callbacks
        // ignores the result.
        if (UserUtils.isLogin()) {
            Model.registration(App.registrationId).subscribe();
        }
    }

    /**
     * Called on the main thread once updateVipState sees the cached user as a VIP.
     */
    public interface UserUpdateToVip {

        void checkDone();
    }

    /**
     * Both methods run on the main thread. onLogin comes after the new bean is cached and saved.
     * onOutLogin receives the previously cached bean, possibly null, after the cache, the
     * preferences and the cookies are cleared.
     */
    public interface UserLoginNotifyCallBack {
        void onLogin(UserBean newBean);
        void onOutLogin(UserBean oldBean);
    }
}
