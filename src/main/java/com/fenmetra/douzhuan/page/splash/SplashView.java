/*
 * Splash screen view that gates startup on user consent. If "sp_login_agreement" is already true
 * it calls the controller's initUser straight away. Otherwise it shows the agreement dialog, and a
 * refusal there leads to a second dialog. Accepting either dialog runs agree, which sets up HTTP,
 * the analytics and trade SDKs, the DouYin SDK and the X5 web core, stores the consent flag and
 * then starts initUser. In this class those SDK setups run only from agree.
 */
package com.fenmetra.douzhuan.page.splash;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.douyinapi.DouYinEntryActivity;
import com.fenmetra.douzhuan.network.DouFactoryHttpConfig;
import com.fenmetra.douzhuan.network.FastJsonConverterFactory;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yzk.lightweightmvc.base.BaseView;
import com.yzk.lightweightmvc.config.HttpClientConfigMode;

import retrofit2.Converter;

import timber.log.Timber;

/**
 * 启动页
 */
public class SplashView extends BaseView<SplashActivity> {


    @Override
    public void onCreated() {
        super.onCreated();
        if (SPUtils.getBooleanValue("sp_login_agreement", false)) {
            mController.initUser();
        } else {
            showUserAgreementDialog();
        }
    }

    /**
     * 用户协议弹窗
     */
    private void showUserAgreementDialog() {
        // The first listener opens the second-chance dialog, and the second accepts.
        AlertDialogUtils.showDialogAgreementTip(mController,
                (dialog, which) -> {
                    showUserAgreementDialogAgain();
                },
                (dialog, which) -> agree()
        ).show();
    }

    /**
     * 同意协议：初始化后进入
     */
    private void agree() {
        // HTTP configuration is registered before initUser sends its requests.
        initHttp();
        initUm();
        initDouYin();
        initX5();
        // Stored before initUser so the next launch skips the dialogs.
        SPUtils.putBooleanValue("sp_login_agreement", true);
        mController.initUser();
    }

    /**
     * 上一次拒绝后  第二次请求同意
     */
    private void showUserAgreementDialogAgain() {
        AlertDialogUtils.showDialogAgreementTipAgain(mController
                , (dialog, which) -> {
                    // Refusing again stops startup until the next launch.
                    SPUtils.putBooleanValue("sp_login_agreement", false);
                }
                , (dialog, which) -> agree()
        ).show();
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_splash;
    }

    /**
     * 初始化UM  配置
     */
    private void initUm() {
        // 获取渠道
        String channelName = CommonUtils.getChannelName(mController.getApplication());
        // 记录渠道
        MemoryCacheDou.put("channel_name", channelName);
        // Starts analytics with the channel read above, as a phone device type and with no push
        // secret.
        UMConfigure.init(mController.getApplication(), "YOUR_UMENG_APP_KEY", channelName, UMConfigure.DEVICE_TYPE_PHONE, null);
        // AUTO mode lets analytics record page views without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The trade SDK starts asynchronously; both callbacks are empty, so a failed start goes
        // unreported.
        AlibcTradeSDK.asyncInit(mController.getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 初始化抖音sdk
     */
    private void initDouYin() {
        DouYinEntryActivity.init();
    }

    /**
     * 初始化腾讯x5  浏览器内核插件
     */
    private void initX5() {
        // Only the view-init callback reports anything; the core-init callback is left empty.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Timber.e("X5 onViewInitFinished is %s", arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(mController.getApplication(), cb);
    }

    /**
     * 初始化  接口根域名
     */
    private void initHttp() {
        // Registers a supplier of the API root URL, taken from DouFactoryHttpConfig each time it
        // is asked for.
        HttpClientConfigMode.setConfigHttpBaseUrl(new HttpClientConfigMode.ConfigHttpBaseUrl() {
            @Override
            public String setUrl() {
                return DouFactoryHttpConfig.getApiServerUrl();
            }
        });

        // Registers FastJson as the converter factory, creating a new instance each time one is
        // requested.
        HttpClientConfigMode.setConfigConverterFactory(new HttpClientConfigMode.ConfigConverterFactory() {
            @Override
            public Converter.Factory setConverterFactory() {
                return new FastJsonConverterFactory();
            }
        });
    }
}
