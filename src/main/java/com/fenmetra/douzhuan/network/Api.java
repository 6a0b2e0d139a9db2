/*
 * Holds the server and H5 page addresses the app uses, choosing between the official and the test
 * hosts by a flag read from stored preferences. Static fields initialize in textual order.
 * IS_OFFICIAL and the test root are read first, then the static block may swap the encryption key,
 * and the derived URLs are concatenated once at class initialization. Changing any root later does
 * not rebuild the URLs already built from it.
 */
package com.fenmetra.douzhuan.network;

import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.utils.SPUtils;

public class Api {
    /**
     * Defaults to true when no "is_official" value has been stored, so a fresh install targets the
     * official hosts.
     */
    public static boolean IS_OFFICIAL = SPUtils.getBooleanValue("is_official",true);

    //----------------------- 接口地址 ---------------------------------------------

    public static String API_SERVER_OFFICIAL_ROOT = "https://api.service.example";

    /**
     * A stored "test_server_root" replaces the default test host for API calls only; the H5 test
     * root below is not affected by it.
     */
    public static String API_SERVER_TEST_ROOT = SPUtils.hasValue("test_server_root") ? SPUtils.getValue("test_server_root") : "http://test.service.example";

    static {
        // 设置 test_server_root / test_server_key 把测试服务器指向本机联调服务器，公钥随之替换
        if (!IS_OFFICIAL && SPUtils.hasValue("test_server_key")) {
            // Runs once during class initialization, after IS_OFFICIAL is set. The key is replaced
            // only in test mode and only when a stored test key exists, so official builds always
            // keep the default key.
            Constants.KEY = SPUtils.getValue("test_server_key");
        }
    }

    /**
     * The root plus the path is computed here once; for example the official value becomes the
     * official root followed by "/douzhuan/app/".
     */
    public static String API_SERVER_OFFICIAL =  API_SERVER_OFFICIAL_ROOT + "/douzhuan/app/";

    /**
     * Picks up the test root resolved above, including any stored override.
     */
    public static String API_SERVER_TEST =  API_SERVER_TEST_ROOT + "/douzhuan/app/";

    //----------------------- H5地址 ---------------------------------------------

    public static String API_H5_OFFICIAL_ROOT = "https://h5.service.example";

    public static String API_H5_TEST_ROOT = "http://test.service.example";

    /**
     * Same host choice as API_DOMAIN_NAME, with "/douzhuanH5" appended; URLs below built from
     * either one end up on the same host.
     */
    public static String API_H5_ROOT = (IS_OFFICIAL ? API_H5_OFFICIAL_ROOT : API_H5_TEST_ROOT)  + "/douzhuanH5";

    public static String API_DOMAIN_NAME = (IS_OFFICIAL ? API_H5_OFFICIAL_ROOT : API_H5_TEST_ROOT);

    //-------------------------- 邀请。分享-------------------------------------------

    /**
     * VIP分享H5地址
     */
    public static String VIP_INVITEINVITATION_H5 = API_DOMAIN_NAME + "/douzhuanH5/vipShare";

    /**
     * 分享H5地址
     */
    public static String INVITEINVITATION_H5 = API_DOMAIN_NAME + "/douzhuanH5/generalShare";

    /**
     * 登陆H5地址
     */
    public static String INVITEINVITATION_LOGIN_H5 = API_DOMAIN_NAME + "/douzhuanH5/login?userId=";

    /**
     * 分享链接
     */
    public static String URL_SHARE = Api.API_DOMAIN_NAME + "/douzhuanH5/login?userId=";

    //-------------------------- 提现明细-------------------------------------------

    /**
     * 提现明细地址
     */
    public static String URL_WITHDRAW_DETAIL = Api.API_H5_ROOT + "/withdrawalDetails?";

    //-------------------------- 好友分享-------------------------------------------

    /**
     * 好友分享
     */

    public static String URL_FRIEND_SHARE = Api.API_H5_ROOT + "/friendShare";

    //-------------------------- 公告举报功能连接-----------------------------------

    /**
     * 公告举报功能连接
     */
    public static String URL_REPORT_SHARE = "https://guide.partner.example/guide?sourcetype=dzq&sourcecode=";

    /**
     * 如何获取视频链接
     */
    public static String URL_HOW_GET_VIDEO_URL = Api.API_H5_ROOT + "/howToGetVideoUrl";

    /**
     * 用户协议
     */
    public static String URL_USER_AGREEMENT = "http://h5.service.example/douzhuan/html/user-agreement.html";

    /**
     * 发布页地址
     */
    public static String URL_PUBLIC_AWARDS = Api.API_H5_ROOT + "/release";

    /**
     * 隐私协议
     */
    public static String URL_USER_PRIVACY = "http://h5.service.example/douzhuan/html/privacy.html";


}
