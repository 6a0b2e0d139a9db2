package com.fenmetra.douzhuan.constant;

/**
 * Shared keys for intents, preferences, the memory cache and events. The same string must be used
 * on both the write and the read side, so renaming a value breaks data saved under the old key.
 */
public class Constants {
    /**
     * Request code for account selection. It should not clash with other request codes used in the
     * same activity.
     */
    public static final int CHOOSE_ACCOUNT = 10010;
    public static final String EVENTBUS_CANCEL_WARNING = "cancel_warning";
    public static final String EVENT_UPDATE_AUTHORIZE = "event_update_authorize";
    public static final String EVENT_UPDATE_SCRIPT_READ = "event_update_script_read";
    public static final String EVENT_VIDEO_NORMAL = "event_video_normal";
    public static final String EVENT_VIDEO_REFRESH = "event_video_refresh";
    public static final String EVENT_VIDEO_SPECIAL = "event_video_special";
    public static final String HOME_INDEX = "HOME_INDEX";
    public static final String INTENT_ACCOUNT_TYPE = "intent_account_type";
    public static final String INTENT_BIND_PLUS = "intent_bind_plus";
    public static final String INTENT_COURSE_ID = "course_id";
    public static final String INTENT_DOU_PLUS_DETAIL_BEAN = "dou_plus_detail_bean";
    public static final String INTENT_DOU_PLUS_DETAIL_ID = "dou_plus_detail_id";
    public static final String INTENT_LOGIN_FROM = "isFromLogin";
    public static final String INTENT_REBATE_ID = "intent_rebate_id";
    public static final String INTENT_SHOP_DETAIL = "shop_detail";
    public static final String INTENT_URL = "url";
    public static final String INTENT_URL_title = "url_title";
    public static final String INTENT_VIDEO_BEAN = "video_bean";
    public static final String INTENT_VIDEO_DY_BEAN = "dy_bean";
    public static final String INTENT_VIDEO_SHARE_URL = "intent_video_share_url";
    public static final String INTENT_WALLET_TYPE = "intent_wallet_type";
    public static final String INTENT_WITHDRAW_MONEY = "intent_withdraw_money";
    public static final String INTENT_WITHDRAW_TYPE = "intent_withdraw_type";
    /**
     * This is a Base64 public key, and it is not final, so it can be replaced at runtime. Keeping
     * it constant means changing this field.
     */
    public static String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrfh12XMyR/956jGwlzMOiruHysi7CIdoI7/F7DhWqXIf3N75HnVliEiV4e5f1lDZDjHi9MQlG90kQ2XtdhJvPwLkCFdS/FZYDQroEjOoe6hp9GBtNSANgsNuiTA78DHYF8il4I6mLRD2pmEHUmFLF8QuzsEKvcOB/IeDoEVrcpQIDAQAB";
    public static final String MEMORY_ADD_DOU_PLUS_DATA = "add_dou_plus_data";
    /**
     * Read and written by App.initUm as the literal "channel_name". Both places must change
     * together.
     */
    public static final String MEMORY_CHANNEL_NAME = "channel_name";
    public static final String MEMORY_SETTINGS = "settings";
    public static final String MEMORY_USER = "user";
    public static final String SHARE_MONITOR_CARD = "share_monitor_card";
    public static final String SP_BIND_STEP = "bind_dou_yin_step";
    public static final String SP_DATA_BLANK = "sp_data_blank";
    public static final String SP_GUIDE = "sp_guide";
    public static final String SP_IS_FIRST_APPLY_VIDEO = "sp_is_first_apply_video";
    public static final String SP_IS_OFFICIAL = "is_official";
    public static final String SP_IS_SEE_PRIVACY = "is_see_privacy";
    public static final String SP_LOGIN_AGREEMENT = "sp_login_agreement";
    public static final String SP_LOGIN_PHONE = "sp_login_phone";
    public static final String SP_NEW_HAND = "sp_new_hand";
    /**
     * The preference keys SP_USER and SP_USER_NEW point to separate stored user records. Mixing
     * them up reads the wrong record.
     */
    public static final String SP_USER = "user_info";
    public static final String SP_USER_BLANK = "sp_user_blank";
    public static final String SP_USER_NEW = "user_info_new";
    public static final String SP_WITHDRAW_ACCOUNT = "withdraw_account";
    public static final String SP_WITHDRAW_NAME = "withdraw_name";
    public static final String STICKY_TO_HISTORY_REPORT = "to_history_report";
    public static final String TAG_J_PUSH = "j_push";
    public static final String TAG_SEARCH = "tag_search";
    public static final String TAG_SEARCH_HISTORY = "tag_search_history";
    public static final String UPDATE_DY_ACCOUNT = "update_dy_account";
    public static final String UPDATE_DY_SPECIAL = "update_dy_special";
    public static final String UPDATE_TB_ACCOUNT = "update_tb_account";
    public static final String USER_AGENT = "UserAgent";
    public static final String VERSION_OBJECT = "versionObject";
}
