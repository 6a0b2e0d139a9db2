/*
 * Renders the account tab of the app and turns its taps into navigation. The fragment behind
 * mController pushes data in through setData, setBannerData and setSettingBean, which fill views
 * that ButterKnife binds from fragment_mine_layout. onViewClicked sends each tapped view to an
 * activity or dialog, and most targets are reachable only when UserUtils reports a login;
 * otherwise the fragment's login flow runs. mSettingBean is the shared state: setSettingBean
 * stores it, and both the business cooperation dialog and the dial listener read its service
 * phone, so the dialog cannot be built until a setting has arrived.
 */
package com.fenmetra.douzhuan.page.main.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.mine.about.AboutUsActivity;
import com.fenmetra.douzhuan.page.main.mine.address.MyAddressActivity;
import com.fenmetra.douzhuan.page.main.mine.attention.MyAttentionActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.main.mine.instruction.UseInstructionActivity;
import com.fenmetra.douzhuan.page.main.mine.mail.BindMailActivity;
import com.fenmetra.douzhuan.page.main.mine.message.MessageActivity;
import com.fenmetra.douzhuan.page.main.mine.setting.SettingActivity;
import com.fenmetra.douzhuan.page.main.mine.taobao.BindTaoBaoActivity;
import com.fenmetra.douzhuan.page.main.mine.team.bind.TeamBindActivity;
import com.fenmetra.douzhuan.page.main.mine.team.manage.TeamManageListActivity;
import com.fenmetra.douzhuan.page.main.mine.wallet.dou_wallet.DouWalletActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.stx.xhb.xbanner.XBanner;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.math.BigDecimal;
import java.util.List;

/**
 * View half of a view/controller pair: mController is the MineFragment that owns this view,
 * supplies context and resources, and performs navigation such as goToLogin and goToUserRecord.
 */
public class MineView extends BaseFragmentView<MineFragment> {

    @BindView(R.id.xb_banner)
    XBanner banner;
    @BindView(R.id.iv_vip)
    ImageView vipIcon;
    @BindView(R.id.tv_is_vip)
    TextView tvIsVip;
    @BindView(R.id.tv_team_management_level)
    TextView teamManagementLevel;
    @BindView(R.id.tv_source_material_count)
    TextView sourceMaterialCount;
    @BindView(R.id.tv_video_count)
    TextView videoCount;
    @BindView(R.id.tv_object_count)
    TextView objectCount;
    @BindView(R.id.tv_link_count)
    TextView linkCount;
    @BindView(R.id.tv_bound)
    TextView bind;
    @BindView(R.id.tv_bound_mail)
    TextView boundMail;
    @BindView(R.id.tv_open_vip)
    TextView openVip;
    @BindView(R.id.tv_login_out)
    TextView login;
    @BindView(R.id.iv_unread_message)
    ImageView unReadMessage;
    @BindView(R.id.iv_user_cover)
    ImageView userCover;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.tv_user_type)
    TextView userType;
    @BindView(R.id.tv_business_cooperation_title)
    TextView businessCooperationTitle;

    /**
     * Stored by setSettingBean; stays null until then, which keeps the cooperation dialog from
     * being built.
     */
    private SettingBean mSettingBean;
    /**
     * Built once on the first cooperation tap after a setting arrives, then reused on later taps.
     */
    private AlertDialog alertDialog;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mine_layout, container, false);
    }

    /**
     * Only the banner callbacks are wired here; all displayed data comes later through the public
     * setters.
     */
    @Override
    protected void initView() {
        initBanner();
    }

    @BindView(R.id.tv_bound_tao_bao)
    TextView tvBoundTaoBao;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_my_wallet)
    TextView tvMyWallet;
    @BindView(R.id.tv_my_wallet_title)
    TextView tvMyWalletTitle;

    /**
     * Registers how XBanner renders each item and what a tap on it does; the banner's data is
     * supplied separately by setBannerData.
     */
    private void initBanner() {
        banner.loadImage((banner, model, view, position) -> {
            ImageView imageView = (ImageView) view;
            BannerBean bannerBean = (BannerBean) model;
            // The corner radius is 5dp converted to pixels for the current screen density before
            // Glide clips the banner image.
            ImageUtils.getDefaultImageLoader().load(bannerBean.getBannerImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mController.getActivity().getApplicationContext(), 5)))).into(imageView);
        });
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean bannerBean = (BannerBean) model;
            // The item's jump type, link and Android URL are handed to CommonUtils.bannerTurn,
            // which decides where the tap leads.
            CommonUtils.bannerTurn(mController.getActivity(),bannerBean.getBannerJumpType(),bannerBean.getBannerLink(),bannerBean.getAndroidUrl());
        });
    }

    /**
     * One handler serves every listed view; a label and its count or status text map to the same
     * case, so tapping either opens the same screen.
     */
    @OnClick({R.id.iv_message, R.id.iv_vip, R.id.tv_link, R.id.tv_source_material, R.id.tv_object, R.id.tv_video,
            R.id.tv_customer, R.id.tv_bind_tao_bao, R.id.tv_about_us, R.id.tv_use_instruction, R.id.tv_use_instruction_title, R.id.rl_vip, R.id.tv_login_out, R.id.tv_team_management,
            R.id.tv_start_vip, R.id.iv_user_cover, R.id.tv_user_name, R.id.tv_info, R.id.tv_bind_dou_yin, R.id.iv_setting, R.id.tv_user_type, R.id.tv_bind_mail
            , R.id.tv_link_count, R.id.tv_source_material_count, R.id.tv_video_count, R.id.tv_object_count, R.id.tv_bound_mail, R.id.tv_bound_tao_bao
            , R.id.tv_address, R.id.tv_business_cooperation, R.id.tv_my_wallet, R.id.tv_balance, R.id.tv_my_wallet_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Settings is the one gated entry that shows a toast instead of opening the login flow
            // when logged out.
            case R.id.iv_setting:
                if (UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getContext(), SettingActivity.class));
                } else {
                    showMessage("请先登录");
                }
                break;
            case R.id.iv_message:
                if (UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getContext(), MessageActivity.class));
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.iv_user_cover:
            case R.id.tv_user_name:
            case R.id.tv_user_type:
            case R.id.tv_info:
                if (UserUtils.isLogin()) {
                    mController.goToUserInfo();
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.iv_vip:
            case R.id.rl_vip:
            case R.id.tv_start_vip:
                if (UserUtils.isLogin()) {
                    VipActivity.jumpTo2Me();
                } else {
                    mController.goToLogin();
                }

                break;
            // Each record group passes its own code to goToUserRecord: link 4, object 3, video 2,
            // source material 1.
            case R.id.tv_link_count:
            case R.id.tv_link:
                if (UserUtils.isLogin()) {
                    mController.goToUserRecord(4);
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.tv_object_count:
            case R.id.tv_object:
                if (UserUtils.isLogin()) {
                    mController.goToUserRecord(3);
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.tv_video_count:
            case R.id.tv_video:
                if (UserUtils.isLogin()) {
                    mController.goToUserRecord(2);
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.tv_source_material_count:
            case R.id.tv_source_material:
                if (UserUtils.isLogin()) {
                    mController.goToUserRecord(1);
                } else {
                    mController.goToLogin();
                }
                break;
            // Logged-out users start LoginActivity directly here rather than going through
            // mController.goToLogin.
            case R.id.tv_bind_dou_yin:
                if (!UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getContext(), LoginActivity.class));
                } else {
                    mController.startActivity(new Intent(mController.getActivity(), MyAttentionActivity.class));
                }
                break;
            case R.id.tv_bound_tao_bao:
            case R.id.tv_bind_tao_bao:
                // The bind screens and the wallet return early on a rapid repeat tap, so one
                // double tap cannot stack two copies of the activity.
                if (CommonUtils.isDoubleClick()) return;
                if (UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getActivity(), BindTaoBaoActivity.class));
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.tv_bind_mail:
            case R.id.tv_bound_mail:
                if (CommonUtils.isDoubleClick()) return;
                if (UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getActivity(), BindMailActivity.class));
                } else {
                    mController.goToLogin();
                }
                break;
            // Customer service, about and instructions open with no login check.
            case R.id.tv_customer:
                mController.startActivity(new Intent(mController.getContext(), WeChatCustomerActivity.class));
                break;

            case R.id.tv_about_us:
                mController.startActivity(new Intent(mController.getContext(), AboutUsActivity.class));
                break;
            case R.id.tv_use_instruction_title:
            case R.id.tv_use_instruction:
                mController.startActivity(new Intent(mController.getContext(), UseInstructionActivity.class));
                break;
            case R.id.tv_login_out:
                // Logout runs only from the confirmation dialog's callback, never directly on the
                // tap.
                AlertDialogUtils.showDialogLogout(mController.getActivity(), "确定退出登录吗", (dialog, which) -> {
                    mController.outLogin();
                });
                break;
            case R.id.tv_team_management:
                if (UserUtils.isLogin()) {
                    UserBean userBean = UserUtils.getUserBean();
                    // A user with vip level 3, or whose bind group status is -1, goes to the team
                    // management list; every other logged-in user goes to the team bind screen.
                    if (userBean.getUser().getVipLevel() == 3 || userBean.getBind().getGroupStatus() == -1) {
                        mController.startActivity(new Intent(mController.getActivity(), TeamManageListActivity.class));
                    } else {
                        mController.startActivity(new Intent(mController.getActivity(), TeamBindActivity.class));
                    }
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.tv_address:
                if (UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getContext(), MyAddressActivity.class));
                } else {
                    mController.goToLogin();
                }
                break;
            case R.id.tv_business_cooperation:
                // The dialog is created only when a setting exists and none has been built yet, so
                // a later change to the service phone does not rebuild it.
                if (mSettingBean != null && alertDialog == null) {
                    alertDialog = AlertDialogUtils.showDialogContact(mController.getActivity(), mSettingBean.getServicePhone(), cancelListener, sureListener);
                }
                // The try also covers taps that arrive before any setting, when alertDialog is
                // still null and show throws.
                try {
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_my_wallet_title:
            case R.id.tv_balance:
            case R.id.tv_my_wallet:
                if (CommonUtils.isDoubleClick()) return;
                if (UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getContext(), DouWalletActivity.class));
                } else {
                    mController.goToLogin();
                }
                break;
        }
    }

    /**
     * Redraws every profile widget from userBean; a null bean or a logged-out state falls back to
     * the login avatar, the un_login text, zero counts and empty labels, so callers may pass null.
     */
    public void setData(UserBean userBean) {
        if (userBean != null && UserUtils.isLogin()) {
            ImageUtils.getDefaultImageLoader().load(userBean.getUser().getUserProfile()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userCover);
        } else {
            userCover.setImageResource(R.mipmap.login);
        }
        // Both the name and the ID line show the un_login string when logged out; the ID is
        // prefixed with "ID:".
        userName.setText(userBean != null && UserUtils.isLogin() ? userBean.getUser().getUserName() : mController.getResources().getString(R.string.un_login));
        userType.setText(userBean != null && UserUtils.isLogin() ? "ID:" + userBean.getUser().getUserId() : mController.getResources().getString(R.string.un_login));
        // Team bind state 0, 1 and 2 maps to bind (red), bound (grey) and reviewing (red); any
        // other value, or no user, clears the label.
        if (userBean != null && userBean.getBind().getGroupBind() == 0) {
            teamManagementLevel.setText(mController.getResources().getString(R.string.bind));
            teamManagementLevel.setTextColor(mController.getActivity().getResources().getColor(R.color.color_f7474a));
        } else if (userBean != null && userBean.getBind().getGroupBind() == 1) {
            teamManagementLevel.setText(mController.getResources().getString(R.string.bound));
            teamManagementLevel.setTextColor(mController.getActivity().getResources().getColor(R.color.color_999999));
        } else if (userBean != null && userBean.getBind().getGroupBind() == 2) {
            teamManagementLevel.setText(mController.getResources().getString(R.string.reviewing));
            teamManagementLevel.setTextColor(mController.getActivity().getResources().getColor(R.color.color_f7474a));
        } else {
            teamManagementLevel.setText("");
        }
        Drawable drawable;
        // The colour is reset to grey first so that only the not-opened branch below ends up red.
        tvIsVip.setTextColor(mController.getResources().getColor(R.color.color_999999));
        // Checked in order: vip level 1 gets the normal badge, level 2 the super badge, then a
        // group VIP gets the team badge and also overwrites the team label set above with
        // team_leader; everyone else sees the pay icon and the not-opened text.
        if (userBean != null && UserUtils.isLogin() && userBean.getUser().getVipLevel() == 1) {
            vipIcon.setImageResource(R.mipmap.update_vip);

            tvIsVip.setText(String.format(mController.getResources().getString(R.string.vip_date), userBean.getUser().getVipDate()));
            drawable = ContextCompat.getDrawable(mController.getActivity(), R.mipmap.normal_vip);
        } else if (userBean != null && UserUtils.isLogin() && userBean.getUser().getVipLevel() == 2) {
            vipIcon.setImageResource(R.mipmap.update_vip);
            tvIsVip.setText(String.format(mController.getResources().getString(R.string.vip_date), userBean.getUser().getVipDate()));
            drawable = ContextCompat.getDrawable(mController.getActivity(), R.mipmap.super_vip);
        } else if (userBean != null && UserUtils.isLogin() && UserUtils.isGroupVip()) {
            vipIcon.setImageResource(R.mipmap.renew_vip);
            tvIsVip.setText(String.format(mController.getResources().getString(R.string.vip_date), userBean.getUser().getVipDate()));
            teamManagementLevel.setText(mController.getResources().getString(R.string.team_leader));
            teamManagementLevel.setTextColor(mController.getActivity().getResources().getColor(R.color.color_f7474a));
            drawable = ContextCompat.getDrawable(mController.getActivity(), R.mipmap.team_vip);
        } else {
            vipIcon.setImageResource(R.mipmap.pay_vip);
            tvIsVip.setText("未开通");
            tvIsVip.setTextColor(mController.getResources().getColor(R.color.color_f7474a));
            drawable = null;
        }
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the badge is
        // sized to its minimum dimensions first; a null drawable clears the badge.
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The badge sits on the right of the user name.
        userName.setCompoundDrawables(null, null, drawable, null);
        if (userBean != null) {
            sourceMaterialCount.setText(userBean.getCommodityCount().getSucai());
            videoCount.setText(userBean.getCommodityCount().getVideo());
            objectCount.setText(userBean.getCommodityCount().getEntity());
            linkCount.setText(userBean.getCommodityCount().getLink());
            // Each binding row shows grey bound/authorized text when linked and red
            // bind/unauthorized text when not; the mail row counts as bound when the stored email
            // is non-empty.
            bind.setText(UserUtils.isBindDY() ? mController.getActivity().getResources().getString(R.string.bound) : mController.getActivity().getResources().getString(R.string.bind));
            tvBoundTaoBao.setText(UserUtils.getUserBean().getBind().getTaobaoBind() == 1 ? mController.getActivity().getResources().getString(R.string.authorized) : mController.getActivity().getResources().getString(R.string.unauthorized));
            boundMail.setText(TextUtils.isEmpty(userBean.getUser().getUserEmail()) ? mController.getActivity().getResources().getString(R.string.bind) : mController.getActivity().getResources().getString(R.string.bound));
            bind.setTextColor(UserUtils.isBindDY() ? mController.getActivity().getResources().getColor(R.color.color_999999) : mController.getActivity().getResources().getColor(R.color.color_f7474a));
            tvBoundTaoBao.setTextColor(UserUtils.getUserBean().getBind().getTaobaoBind() == 1 ? mController.getActivity().getResources().getColor(R.color.color_999999) : mController.getActivity().getResources().getColor(R.color.color_f7474a));
            boundMail.setTextColor(TextUtils.isEmpty(userBean.getUser().getUserEmail()) ? mController.getActivity().getResources().getColor(R.color.color_f7474a) : mController.getActivity().getResources().getColor(R.color.color_999999));
            // Balance and recharge money are summed with BigDecimal to keep the decimal digits
            // exact; for example, decimal strings 12.50 and 3.5 give the label ￥ 16.00, since the
            // sum takes the larger scale. With no balance object the label reads ￥ 0.
            if (userBean.getBalance()!=null){
                BigDecimal balance = new BigDecimal(userBean.getBalance().getMoney());
                BigDecimal withdraw = new BigDecimal(userBean.getBalance().getRechargeMoney());
                balance = balance.add(withdraw);
                tvBalance.setText("￥ "+balance.toString());
            }else {
                tvBalance.setText("￥ 0");
            }
        } else {
            sourceMaterialCount.setText("0");
            videoCount.setText("0");
            objectCount.setText("0");
            linkCount.setText("0");
            bind.setText("");
            tvBoundTaoBao.setText("");
            boundMail.setText("");
            tvBalance.setText("");
        }
        // The open-VIP button reads renew for VIP users and opening for everyone else, based on
        // UserUtils rather than the passed bean.
        openVip.setText(UserUtils.isVip() ? mController.getResources().getString(R.string.renew_vip) : mController.getResources().getString(R.string.opening));
        // The unread dot is made INVISIBLE, keeping its space, while the logout entry is GONE when
        // logged out, collapsing its row.
        unReadMessage.setVisibility(userBean != null && userBean.getUserMessages().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        login.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty list leaves a static banner image as the background; otherwise that
     * background is cleared, indicator points are hidden and the items are handed to XBanner.
     */
    public void setBannerData(List<BannerBean> list) {
        // Returns quietly if the views are not bound yet.
        if (banner == null) return;
        //默认banner显示
        if (list == null || list.size() == 0) {
            banner.setBackgroundResource(R.mipmap.banner);
        } else {
            banner.setBackground(null);
            banner.setPointsIsVisible(false);
            // Auto-play is enabled only for two or more items, so a single banner stays still.
            banner.setAutoPlayAble(list.size() > 1);
            banner.setBannerData(list);
        }
    }

    /**
     * Bound to the dialog's cancel button, which opens WeChatCustomerActivity before dismissing
     * the dialog.
     */
    private DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
        mController.startActivity(new Intent(mController.getActivity(), WeChatCustomerActivity.class));
        dialog.dismiss();
    };
    /**
     * Bound to the confirm button: it opens the dialer prefilled with the stored service phone.
     */
    private DialogInterface.OnClickListener sureListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSettingBean.getServicePhone()));
                // NEW_TASK lets the dial intent start even if the activity's own task cannot host
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mController.getActivity().startActivity(intent);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("拨号失败,请添加客服微信,或者加入抖册客服QQ群,给您造成不便,敬请谅解~");
            }
        }
    };

    /**
     * Expects a non-null setting; the service phone becomes the cooperation row's text and the
     * wallet entries are shown or hidden from the withdraw status.
     */
    public void setSettingBean(SettingBean settingBean) {
        mSettingBean = settingBean;
        businessCooperationTitle.setText(mSettingBean.getServicePhone());
        // Only a withdraw status of exactly "0" hides the balance and the two wallet labels; any
        // other value, including null, leaves them visible.
        tvBalance.setVisibility("0".equals(settingBean.getWithdrawStatus()) ? View.GONE : View.VISIBLE);
        tvMyWallet.setVisibility("0".equals(settingBean.getWithdrawStatus()) ? View.GONE : View.VISIBLE);
        tvMyWalletTitle.setVisibility("0".equals(settingBean.getWithdrawStatus()) ? View.GONE : View.VISIBLE);
    }
}
