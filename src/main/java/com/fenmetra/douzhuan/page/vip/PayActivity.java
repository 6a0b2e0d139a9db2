package com.fenmetra.douzhuan.page.vip;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.ReportPriceBean;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.discover.report.ReportDetailActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yzk.lightweightmvc.base.BaseController;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 支付页：extra "obj" 为 VipPriceInfo（开通会员）或 ReportPriceBean（购买报告），微信或支付宝支付
 */
public class PayActivity extends BaseController<PayView> implements WxPayCallback {

    private Serializable obj;

    @Override
    protected void initData() {
        obj = getIntent().getSerializableExtra("obj");
        // 价格未加载完成时 obj 为 null
        if (obj instanceof VipPriceInfo) {
            resolveVipInfo(((VipPriceInfo) obj).getVipType());
        } else if (obj instanceof ReportPriceBean) {
            view.setReportInfo((ReportPriceBean) obj);
        } else {
            view.showErrorMessage("价格获取失败，请稍后重试");
            finish();
            return;
        }
        App.registerWxCallback(this);
    }

    /**
     * 传来的可能只有 vipType（如互赞页的 {vipType:1}，无 vipLevel 与价格），按 vipType 从价格列表取会员等级与价格
     */
    private void resolveVipInfo(int vipType) {
        Model.getVipPrice().compose(bindToLifecycle()).subscribe(new ApiCallback<List<VipPriceInfo>>() {
            @Override
            public void onResult(List<VipPriceInfo> vipPriceInfos) {
                for (VipPriceInfo vipPriceInfo : vipPriceInfos) {
                    if (vipPriceInfo.getVipType() == vipType) {
                        obj = vipPriceInfo;
                        view.setVipInfo(vipPriceInfo);
                        return;
                    }
                }
                view.showErrorMessage("价格获取失败，请稍后重试");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.unRegisterWxCallback(this);
    }

    /**
     * 向服务端下单，拿到订单信息后调起对应的支付
     */
    public void pay(boolean isWx) {
        Observable<ResponseInfo<String>> order;
        if (obj instanceof VipPriceInfo) {
            VipPriceInfo vipPriceInfo = (VipPriceInfo) obj;
            if (TextUtils.isEmpty(vipPriceInfo.getVipLevel())) {
                view.showMessage("价格加载中，请稍后重试");
                return;
            }
            int vipLevel = Integer.parseInt(vipPriceInfo.getVipLevel());
            order = isWx ? Model.buyVipWx(vipPriceInfo.getVipType(), vipLevel)
                    : Model.buyVipAli(vipPriceInfo.getVipType(), vipLevel);
        } else {
            ReportPriceBean reportPriceBean = (ReportPriceBean) obj;
            order = isWx ? Model.queryReportWx(reportPriceBean.getDyAutoId(), reportPriceBean.getTags())
                    : Model.queryReportAli(reportPriceBean.getDyAutoId(), reportPriceBean.getTags());
        }
        view.showLoading();
        order.compose(bindToLifecycle())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onResult(String parameterJSON) {
                        view.hideLoding();
                        Timber.e("order %s", parameterJSON);
                        if (isWx) {
                            payByWx(parameterJSON);
                        } else {
                            payByAli(parameterJSON);
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable error) {
                        super.onResultError(responseInfo, error);
                        view.hideLoding();
                    }
                });
    }

    private void payByAli(String parameterJSON) {
        // payV2 会阻塞到支付界面返回，放在子线程执行
        new Thread(() -> {
            String parameter = JSON.parseObject(parameterJSON).getString("body");
            Map<String, String> result = new PayTask(PayActivity.this).payV2(parameter, true);
            runOnUiThread(() -> {
                String resultStatus = result.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccess();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    view.showMessage("支付失败，您取消了支付");
                } else {
                    view.showErrorMessage("支付异常");
                }
            });
        }).start();
    }

    /**
     * 微信支付结果通过 onResp 返回
     */
    private void payByWx(String parameterJSON) {
        JSONObject json = JSON.parseObject(parameterJSON);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        if (!App.getWXApi().sendReq(req)) {
            view.showErrorMessage("调起微信支付失败，请确认已安装微信");
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            paySuccess();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            view.showMessage("支付失败，您取消了支付");
        } else {
            view.showErrorMessage("支付异常");
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 会员：等待会员状态生效后刷新用户并关闭；报告：打开报告详情（查询中）
     */
    private void paySuccess() {
        view.showMessage("支付成功~");
        if (obj instanceof VipPriceInfo) {
            UserUtils.updateVipState(() -> {
                UserUtils.doGetUser().subscribe();
                finish();
            });
        } else {
            Intent intent = new Intent(this, ReportDetailActivity.class);
            intent.putExtra("queryId", -1);
            startActivity(intent);
            finish();
        }
    }
}
