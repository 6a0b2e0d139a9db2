package com.fenmetra.douzhuan.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.douyinapi.DouYinEntryActivity;
import com.fenmetra.douzhuan.network.DouFactoryHttpConfig;
import com.fenmetra.douzhuan.network.FastJsonConverterFactory;
import com.fenmetra.douzhuan.page.vip.WxPayCallback;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yzk.lightweightmvc.base.SuperApp;
import com.yzk.lightweightmvc.config.ActivityConfigMode;
import com.yzk.lightweightmvc.config.ButterknifeConfigMode;
import com.yzk.lightweightmvc.config.HttpClientConfigMode;
import com.yzk.lightweightmvc.config.LoadingConfigMode;
import com.yzk.lightweightmvc.utils.QMUIStatusBarHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

import retrofit2.Converter;

import timber.log.Timber;

/**
 * Process-wide holder for SDK handles set up at startup. Every static here is shared by all
 * components, so whatever reads them must run after onCreate has filled them in.
 */
public class App extends Application {
    private static IWXAPI api = null;
    private static Application application = null;
    private static MemoryCacheDou memoryCacheDou = null;
    private static List<WxPayCallback> wxPayCallbacks;
    public static String registrationId;

    /**
     * Passes the intent straight to the WeChat API object. Until initWeChat has run, api is null
     * and this call throws.
     */
    public static void handleIntentFromWeChat(Intent intent, IWXAPIEventHandler iWXAPIEventHandler) {
        api.handleIntent(intent, iWXAPIEventHandler);
    }

    public static IWXAPI getWXApi() {
        return api;
    }

    public static Context getAppContext() {
        return application;
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Every registered callback gets the response, and an exception in one is caught so the rest
     * still run. Registering or unregistering from inside onResp changes the list mid-loop and
     * causes a ConcurrentModificationException.
     */
    public static void onWxResp(BaseResp baseResp) {
        for (WxPayCallback wxPayCallback : wxPayCallbacks) {
            try {
                wxPayCallback.onResp(baseResp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same fan-out and per-callback isolation as onWxResp, applied to incoming requests.
     */
    public static void onWxReq(BaseReq baseReq) {
        for (WxPayCallback wxPayCallback : wxPayCallbacks) {
            try {
                wxPayCallback.onReq(baseReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duplicates are not filtered. A callback registered twice is notified twice and needs two
     * unregister calls to remove it.
     */
    public static void registerWxCallback(WxPayCallback wxPayCallback) {
        wxPayCallbacks.add(wxPayCallback);
    }

    public static void unRegisterWxCallback(WxPayCallback wxPayCallback) {
        wxPayCallbacks.remove(wxPayCallback);
    }

    /**
     * The order matters here. application has to be set before anything reads getAppContext, and
     * the HTTP config has to be in place before loadUser might make a request.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        if (memoryCacheDou == null) {
            memoryCacheDou = MemoryCacheDou.getInstance();
            Timber.e("onCreate MemoryCacheDouCe");
        }
        config();
        httpConfig();
        UserUtils.loadUser();
        initWeChat();
        initJPush();
        // 已同意用户协议时，启动页不再走同意流程，三方 SDK 在这里初始化
        if (SPUtils.getBooleanValue("sp_login_agreement", false)) {
            initUm();
            initDouYin();
            initX5();
        }
        // Without a global handler, RxJava rethrows undeliverable errors, such as those from a
        // disposed stream, and the app crashes. This handler only logs them.
        RxJavaPlugins.setErrorHandler(throwable -> throwable.printStackTrace());
    }

    private void httpConfig() {
        HttpClientConfigMode.setConfigHttpBaseUrl(new HttpClientConfigMode.ConfigHttpBaseUrl() {
            @Override
            public String setUrl() {
                return DouFactoryHttpConfig.getApiServerUrl();
            }
        });
        HttpClientConfigMode.setConfigConverterFactory(new HttpClientConfigMode.ConfigConverterFactory() {
            @Override
            public Converter.Factory setConverterFactory() {
                return new FastJsonConverterFactory();
            }
        });
        // Logging is turned back off at the end of this method, so the interceptor is registered
        // while logging is briefly on. The final state is logging disabled.
        HttpClientConfigMode.setHttpClientLog(true);
        HttpClientConfigMode.setConfigHttpInterceptor(new HttpClientConfigMode.ConfigHttpInterceptor() {
            @Override
            public Interceptor setInterceptor() {
                return new DouFactoryHttpConfig();
            }
        });
        HttpClientConfigMode.setHttpClientLog(false);
    }

    private void config() {
        ActivityConfigMode.setDefaultToolBarSetting(new ActivityConfigMode.DefaultToolBarSetting() {
            @Override
            @SuppressLint({"SourceLockedOrientationActivity"})
            public void configToolbar(View view, Activity activity) {
                App.disPatchTitleBar((ViewGroup) view, activity);
                QMUIStatusBarHelper.setStatusBarLightMode(activity);
            }
        });
        ButterknifeConfigMode.setDefaultSetting(new ButterknifeConfigMode.ButterknifeDefaultSetting() {
            // Binders are keyed by the target's hashCode. Two targets with the same hash overwrite
            // each other, so only the later one gets unbound.
            ArrayMap<Integer, Unbinder> integerUnbinderArrayMap = new ArrayMap<>();

            @Override
            public void bindView(Object obj, View view) {
                Unbinder bind = ButterKnife.bind(obj, view);
                this.integerUnbinderArrayMap.put(obj.hashCode(), bind);
            }

            // The argument has to be the same hashCode that was used in bindView. An unknown key
            // does nothing.
            @Override
            public void unbindView(int i) {
                if (this.integerUnbinderArrayMap.containsKey(i)) {
                    this.integerUnbinderArrayMap.get(i).unbind();
                    this.integerUnbinderArrayMap.remove(Integer.valueOf(i));
                }
            }
        });
        LoadingConfigMode.setDefaultLoadingDialog(new LoadingConfigMode.DefaultLoadingDialog() {
            @Override
            public Dialog createDialog(Activity activity, String str) {
                QMUITipDialog create = new QMUITipDialog.Builder(activity).setIconType(1).setTipWord(str).create();
                create.setCancelable(false);
                create.setCanceledOnTouchOutside(false);
                return create;
            }

            @Override
            public void setMessage(Dialog dialog, String str) {
            }
        });
    }

    /**
     * Depth-first search for the first QMUITopBarLayout. It returns as soon as one is set up, so a
     * sibling branch may still contain another bar that is left untouched. If no bar exists,
     * nothing happens.
     */
    public static void disPatchTitleBar(ViewGroup viewGroup, final Activity activity) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; childCount > i; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof QMUITopBarLayout) {
                QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) childAt;
                qMUITopBarLayout.setBottomDividerAlpha(0);
                qMUITopBarLayout.setFitsSystemWindows(true);
                QMUIAlphaImageButton addLeftBackImageButton = qMUITopBarLayout.addLeftBackImageButton();
                addLeftBackImageButton.setImageResource(R.drawable.back);
                addLeftBackImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.finish();
                    }
                });
                return;
            } else if (childAt instanceof ViewGroup) {
                disPatchTitleBar((ViewGroup) childAt, activity);
            }
        }
    }

    private void initX5() {
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean z) {
                Timber.e("X5 onViewInitFinished is %s", Boolean.valueOf(z));
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    private void initBugly() {
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            // Before the crash is reported, every open activity is closed. Returning null means no
            // extra data is attached to the report.
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int i, String str, String str2, String str3) {
                for (Activity activity : SuperApp.getActivities()) {
                    activity.finish();
                    Timber.e("close Activity onCrashHandleStart ");
                }
                return null;
            }
        });
        userStrategy.setAppChannel(CommonUtils.getChannelName(this));
        // Bugly debug mode is on only in debuggable builds.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, userStrategy);
    }

    /**
     * Returns true only when this process's name equals the package name, which excludes named
     * secondary processes. If the current pid is not listed, it returns false.
     */
    public boolean isMainProcess() {
        int myPid = android.os.Process.myPid();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) getSystemService("activity")).getRunningAppProcesses().iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = iterator.next();
            Timber.e("appProcess %s", next.processName);
            if (next.pid == myPid) {
                return getApplicationInfo().packageName.equals(next.processName);
            }
        }
        return false;
    }

    private void initDouYin() {
        DouYinEntryActivity.init();
    }

    private void initJPush() {
        JPushInterface.init(this);
        Timber.e("initJpush %s", JPushInterface.getRegistrationID(this));
        // The registration ID can be empty until JPush has finished registering. The ID is stored
        // and sent only when it is present.
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(this))) {
            registrationId = JPushInterface.getRegistrationID(this);
            UserUtils.sendJGid();
        }
    }

    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // WeChat sends this broadcast when it refreshes, and the app registers again so the API
        // stays usable.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                App.api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void initUm() {
        String channelName = CommonUtils.getChannelName(this);
        // The key "channel_name" must match Constants.MEMORY_CHANNEL_NAME.
        MemoryCacheDou.put("channel_name", channelName);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channelName, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    static {
        // This runs at class load, before onCreate. The list therefore exists before any register
        // call, and refresh defaults are in place before the first layout is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public final RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public final RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
                return new ClassicsFooter(context);
            }
        });
        wxPayCallbacks = new ArrayList<>();
    }
}
