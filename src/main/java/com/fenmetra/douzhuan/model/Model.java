/*
 * Wraps the HTTP service interface in one class of static methods for the rest of the app. Each
 * public method calls the ApiServices method of matching purpose on one shared proxy, composes the
 * transformer from SchedulerProvider.applySchedulersSimple() onto the result, and returns an
 * RxJava Observable of ResponseInfo. Arguments pass through unchanged except for page sizes, the
 * fields unpacked from a screening bean, and one fixed argument in a getMarketList overload. Three
 * commodity lists pick their page size from VIP status; other listings use 30, 20 or 10, or send
 * no size. Nothing here subscribes, unwraps a ResponseInfo or handles errors, so callers do all
 * three.
 */
package com.fenmetra.douzhuan.model;

import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.entity.AddressBean;
import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.entity.CommodityChartBean;
import com.fenmetra.douzhuan.entity.CommodityRequestBean;
import com.fenmetra.douzhuan.entity.CommoditySearchBean;
import com.fenmetra.douzhuan.entity.CourseClassifyBean;
import com.fenmetra.douzhuan.entity.CourseDataBean;
import com.fenmetra.douzhuan.entity.CourseDetailBean;
import com.fenmetra.douzhuan.entity.DouPlusBean;
import com.fenmetra.douzhuan.entity.DouPlusDetailBean;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.DyAuthorBean;
import com.fenmetra.douzhuan.entity.DyPromotionBean;
import com.fenmetra.douzhuan.entity.GroupDouYin;
import com.fenmetra.douzhuan.entity.GroupInfo;
import com.fenmetra.douzhuan.entity.GuideStrBean;
import com.fenmetra.douzhuan.entity.HistoryReportGroupBean;
import com.fenmetra.douzhuan.entity.HotVideo;
import com.fenmetra.douzhuan.entity.InvitedBean;
import com.fenmetra.douzhuan.entity.LogisticsBean;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.entity.MarketCollectBean;
import com.fenmetra.douzhuan.entity.MerchantDetailBean;
import com.fenmetra.douzhuan.entity.Msg;
import com.fenmetra.douzhuan.entity.MsgBean;
import com.fenmetra.douzhuan.entity.MyWatchDataBean;
import com.fenmetra.douzhuan.entity.PlayAuthBean;
import com.fenmetra.douzhuan.entity.RebateRecordBean;
import com.fenmetra.douzhuan.entity.RebateRecordListBean;
import com.fenmetra.douzhuan.entity.RechargeRecordBean;
import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.ShopDetailChartBean;
import com.fenmetra.douzhuan.entity.TagBean;
import com.fenmetra.douzhuan.entity.TagSearchHotBean;
import com.fenmetra.douzhuan.entity.TeamMember;
import com.fenmetra.douzhuan.entity.UseInstructionBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.entity.VideoKeepTotalBean;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.entity.WalletBean;
import com.fenmetra.douzhuan.entity.WithdrawRecordBean;
import com.fenmetra.douzhuan.network.ApiServices;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.SchedulerProvider;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.network.HttpClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class Model {

    /**
     * Single service proxy, built once during class initialization and used by every method below.
     * It is static and not final, so code in this package that reassigns it changes the target of
     * all later calls. If createRetrofitApi throws, class initialization fails and later uses of
     * Model raise NoClassDefFoundError.
     */
    static ApiServices apiServices = HttpClient.createRetrofitApi(ApiServices.class);

    /**
     * The payload is a Map of String values, and no key is checked here. A missing key reads as
     * null through Map.get, so callers must handle absent entries themselves.
     */
    public static Observable<ResponseInfo<Map<String, String>>> getCommodityDetail(String id) {
        // compose applies the transformer returned by applySchedulersSimple to the service
        // Observable and returns the transformed stream. Every method in this class ends with this
        // same call, so changing that one transformer changes all of them at once.
        return apiServices.getCommodityDetail(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<CommodityChartBean>>> getCommoditySalesChart(String id) {
        return apiServices.getCommoditySalesChart(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<TagBean>>> getCommodityTags() {
        return apiServices.getCommodityTags().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<BannerBean>>> getBanners() {
        return apiServices.getBanners().compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Page size follows UserUtils.isVip() at call time. A VIP asking for page 3 requests 30 items;
     * anyone else requests 10. The initial 0 is always overwritten, because the if/else assigns on
     * both branches.
     */
    public static Observable<ResponseInfo<CommodityBean>> getCommodityList(int page, int activityId) {
        int pageSize = 0;
        // VIP status is read again on every call. A user whose status changes between page 1 and
        // page 2 therefore gets pages of different sizes within one listing.
        if (UserUtils.isVip()) {
            pageSize = 30;
        } else {
            pageSize = 10;
        }
        return apiServices.getCommodityList(page, pageSize, activityId).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Uses the same 30/10 VIP sizing as getCommodityList and sends type as an extra argument after
     * activityId. Three methods repeat this sizing rule, so a change to it must be made in all
     * three.
     */
    public static Observable<ResponseInfo<CommodityBean>> getCommodityListType(int page, int activityId, int type) {
        int pageSize = 0;
        if (UserUtils.isVip()) {
            pageSize = 30;
        } else {
            pageSize = 10;
        }
        return apiServices.getCommodityListType(page, pageSize, activityId, type).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * requestBean must not be null. Its getters run before any service call is made, so a null
     * throws NullPointerException at the call site instead of arriving through the Observable's
     * error path.
     */
    public static Observable<ResponseInfo<CommodityBean>> getCommodityListScreen(int page, int activityId, CommodityRequestBean requestBean) {
        int pageSize = 0;
        if (UserUtils.isVip()) {
            pageSize = 30;
        } else {
            pageSize = 10;
        }
        // Sends twelve positional arguments: page, pageSize, activityId, then nine values from the
        // bean. The min/max pairs for sale, money and ratio must stay in this order to line up
        // with the service method's parameters. Where neighbouring values share a type, a swap
        // would still compile.
        return apiServices.getCommodityListScreen(page, pageSize, activityId, requestBean.getSort(), requestBean.getDateStr(),
                requestBean.getDiscounts(), requestBean.getMinSale(), requestBean.getMaxSale(), requestBean.getMinMoney(), requestBean.getMaxMoney(),
                requestBean.getMinRatio(), requestBean.getMaxRatio()).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Page size is fixed at 30 whatever the VIP status, unlike the three commodity lists above.
     * The service method is spelled getMerchantCommoditys, so a search for this wrapper's
     * lower-case name will not find the service method.
     */
    public static Observable<ResponseInfo<CommodityBean>> getmerchantCommoditys(int page, String id, String type) {
        return apiServices.getMerchantCommoditys(page, 30, id, type).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<MerchantDetailBean>> getmerchantDetail(String id) {
        return apiServices.getMerchantDetail(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> addSearchVideoUrl(String url) {
        return apiServices.addSearchVideoUrl(url).compose(SchedulerProvider.applySchedulersSimple());
    }
    /**
     * Adding an entry takes the URL, but deleting one takes an int id. Removing an entry therefore
     * needs its numeric id, not the URL that was added.
     */
    public static Observable<ResponseInfo<Boolean>> deleteSearchVideoUrl(int id) {
        return apiServices.deleteSearchVideoUrl(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<CommoditySearchBean>>> getRetrieveList() {
        return apiServices.getRetrieveList().compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * login below takes the phone and a code as separate arguments. This class keeps no state
     * between the two calls, so the caller must carry the phone number from this request into
     * login.
     */
    public static Observable<ResponseInfo<Boolean>> getNetCode(String phone) {
        return apiServices.getNetCode(phone).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<UserBean>> login(String phone, String code) {
        return apiServices.login(phone, code).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<TagSearchHotBean>>> searchHotTag() {
        return apiServices.searchHotTag().compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Fixed page size of 20, the only method here that uses that size.
     */
    public static Observable<ResponseInfo<CommodityBean>> searchCommodity(int page, String id) {
        return apiServices.searchCommodity(page, 20, id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<UserBean>> getUser() {
        return apiServices.getUserInfo().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<SettingBean>> getSetting() {
        return apiServices.getSetting().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<VipPriceInfo>>> getVipPrice() {
        return apiServices.getVipPrice().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<BannerBean>>> getCourseBanner() {
        return apiServices.getCourseBanner().compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Delegates to getCourseClassifyRecommend, and getAllCourse delegates to getCourseData with 10
     * per page. Several wrappers carry different names from the service methods they call:
     * getUser, getCourseDetail, getNewGuideData, getSdkVideoList and addDouPlusData do too.
     */
    public static Observable<ResponseInfo<List<CourseClassifyBean>>> getCourseRecommend() {
        return apiServices.getCourseClassifyRecommend().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<CourseDataBean>> getAllCourse(int page) {
        return apiServices.getCourseData(page, 10).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * The Ali and Wx VIP purchase methods take the same id and priceId and both return a String
     * payload. This class passes that String through without reading it.
     */
    public static Observable<ResponseInfo<String>> buyVipAli(int id, int priceId) {
        return apiServices.buyVipAli(id, priceId).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * money is an int, so this method cannot express a fractional amount; the value is forwarded
     * as given.
     */
    public static Observable<ResponseInfo<String>> buyMoneyAli(int money) {
        return apiServices.buyMoneyAli(money).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<String>> buyVipWx(int id, int priceId) {
        return apiServices.buyVipWx(id, priceId).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> getLink(String url) {
        return apiServices.getLink(url).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * The account and real name go out as plain Strings with no checks here. An empty or null
     * value is forwarded unchanged.
     */
    public static Observable<ResponseInfo<Boolean>> withdraw(int type, String aliAccount, String realName) {
        return apiServices.withdraw(type, aliAccount, realName).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * page and type are sent without a page size, so records per page are left to the service.
     * rechargeRecord below follows the same pattern.
     */
    public static Observable<ResponseInfo<WithdrawRecordBean>> withdrawRecord(int page, int type) {
        return apiServices.withdrawRecord(page, type).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<RechargeRecordBean>> rechargeRecord(int page, int type) {
        return apiServices.rechargeRecord(page, type).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> getSucai(String id) {
        return apiServices.getSucai(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<CourseDetailBean>> getCourseDetail(String id) {
        return apiServices.getCourseDetailData(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<PlayAuthBean>> getPlayAuth(String videoId) {
        return apiServices.getPlayAuth(videoId).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * progress is forwarded as given. This class does not clamp it to any range or compare it with
     * earlier saves.
     */
    public static Observable<ResponseInfo<Boolean>> saveWatchProgress(String videoId, int progress, String courseId) {
        return apiServices.saveWatchProgress(videoId, progress, courseId).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Five values pass through in this order. openid, unionid, nickName and headIcon are all
     * Strings, so swapping any two of them still compiles but sends the wrong values.
     */
    public static Observable<ResponseInfo<Boolean>> getBindResult(int platform, String openid, String unionid, String nickName, String headIcon) {
        return apiServices.getBindResult(platform, openid, unionid, nickName, headIcon).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<GuideStrBean>> getNewGuideData(int type) {
        return apiServices.getGuideData(type).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<AddressBean>>> getAddressList() {
        return apiServices.getAddressList().compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Five String fields are forwarded positionally with no validation here. The order must match
     * saveAddress in ApiServices.
     */
    public static Observable<ResponseInfo<Boolean>> saveAddress(String name, String phone, String province, String city, String addressStr) {
        return apiServices.saveAddress(name, phone, province, city, addressStr).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> deleteAddress(String aid) {
        return apiServices.deleteAddress(aid).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Fixed 30 per page; page numbering is whatever the service expects, since this method passes
     * page through untouched.
     */
    public static Observable<ResponseInfo<MsgBean>> getMessageList(int page) {
        return apiServices.getMessageList(page, 30).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Takes no arguments, unlike messageDetail, which takes a message id.
     */
    public static Observable<ResponseInfo<Boolean>> readMessage() {
        return apiServices.readMessage().compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Fixed 10 per page, the same size as getAllCourse.
     */
    public static Observable<ResponseInfo<MyWatchDataBean>> getMyWatchData(int page) {
        return apiServices.getMyWatchData(page, 10).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Returns a fastjson JSONObject instead of a bean. Callers read fields by key, with no
     * compile-time check of names or types.
     */
    public static Observable<ResponseInfo<JSONObject>> getCustomer(int type) {
        return apiServices.getCustomer(type).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * status is forwarded with a fixed 30 per page; the status values accepted are not checked
     * here.
     */
    public static Observable<ResponseInfo<CommodityBean>> getUserCommodityRecords(int page, int status) {
        return apiServices.getUserCommodityRecords(page, 30, status).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<LogisticsBean>> getLogisticsInfo(String id) {
        return apiServices.getLogisticsInfo(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> todayApplyEntity() {
        return apiServices.todayApplyEntity().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Map<String, String>>> version() {
        return apiServices.version().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> douyinSdk(String url) {
        return apiServices.douyinSdk(url).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Four-argument market query with 30 per page and an int choseType. The two-argument overload
     * further down passes a String in that position, so the two reach different service overloads.
     */
    public static Observable<ResponseInfo<MarketBean>> getMarketList(int page, int choseType,String sort,String keyword) {
        return apiServices.getMarketList(page, 30,choseType,sort,keyword).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Sends no page size, unlike getMarketList, so the size comes from the service.
     */
    public static Observable<ResponseInfo<MarketCollectBean>> getMarketCollect(int page,String sort,String keyWord) {
        return apiServices.getMarketCollect(page,sort,keyWord).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<VideoBean.VideoListBean>>> getServerVideoList(String type) {
        return apiServices.getServerVideoList(type).compose(SchedulerProvider.applySchedulersSimple());
    }


    /**
     * Takes a long cursor rather than an int page and forwards it unchanged to the service's
     * getVideoList.
     */
    public static Observable<ResponseInfo<VideoBean>> getSdkVideoList(String id, long cursor) {
        return apiServices.getVideoList(id,cursor).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<VideoKeepTotalBean>> getAttentionVideo(String id) {
        return apiServices.getAttentionVideo(id).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Fixed 30 per page.
     */
    public static Observable<ResponseInfo<DouPlusBean>> getDouPlus(int page) {
        return apiServices.getDouPlus(page,30).compose(SchedulerProvider.applySchedulersSimple());
    }
    public static Observable<ResponseInfo<List<TeamMember>>> groupApply(){
        return apiServices.groupApply().compose(SchedulerProvider.applySchedulersSimple());
    }
    public static Observable<ResponseInfo<List<TeamMember>>> groupMember(){
        return apiServices.groupMember().compose(SchedulerProvider.applySchedulersSimple());
    }
    /**
     * Both id and state are Strings, and the accepted values of state are not checked here.
     */
    public static Observable<ResponseInfo<Boolean>> groupRequestpass(String id,String state){
        return apiServices.groupRequestpass(id,state).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> groupExpel(String id) {
        return apiServices.groupExpel(id).compose(SchedulerProvider.applySchedulersSimple());
    }
    public static Observable<ResponseInfo<List<GroupDouYin>>> groupDouyin(String numberStatus) {
        return apiServices.groupDouyin(numberStatus).compose(SchedulerProvider.applySchedulersSimple());
    }
    /**
     * isScan is a primitive boolean, so callers cannot send null for it.
     */
    public static Observable<ResponseInfo<Boolean>> douyinWatch(String name,String code,boolean isScan) {
        return apiServices.douyinWatch(name,code,isScan).compose(SchedulerProvider.applySchedulersSimple());
    }
    /**
     * startDate and endDate are Strings forwarded as given. No date parsing or ordering check
     * happens here, so an end before the start reaches the service unchanged.
     */
    public static Observable<ResponseInfo<ShopDetailChartBean>> getShopDetailChart(String shopId, String startDate, String endDate) {
        return apiServices.getShopDetailChart(shopId,startDate,endDate).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> douyinScan(String id, String code) {
        return apiServices.douyinScan(id,code).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<InvitedBean>>> invited() {
        return apiServices.invited().compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Map<String, String>>> shareConfig(int type) {
        return apiServices.shareConfig(type).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<DyAuthorBean>> getVideoAuthor(String url, String id) {
        return apiServices.getVideoAuthor(url,id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<DyPromotionBean>> getVideoPromotion(String url, long videoId) {
        return apiServices.getVideoPromotion(url,videoId).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * The map's values are boxed Long. If one is passed to a long parameter such as
     * getVideoPromotion's videoId, a null value throws NullPointerException on unboxing.
     */
    public static Observable<ResponseInfo<Map<String, Long>>> getVideoAwemeId(String url, String videoId) {
        return apiServices.getVideoAwemeId(url,videoId).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * order comes first and id second, the same order cancelWarning uses below.
     */
    public static Observable<ResponseInfo<DouPlusDetailBean>> getDouPlusDetail(int order, String id) {
        return apiServices.getDouPlusDetail(order,id).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> cancelWarning(int order,String id) {
        return apiServices.cancelWarning(order,id).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Eleven positional arguments: ten Strings and the int unit. Their order must match
     * addDouPlus, and a swap among the Strings still compiles.
     */
    public static Observable<ResponseInfo<Boolean>> addDouPlusData(String videoEncrypt, String orderId, String nickname, String searchVideoId, String title, String time, int unit, String money, String id, String status, String dateS) {
        return apiServices.addDouPlus(videoEncrypt,orderId,nickname,searchVideoId,title,time,unit,money,id,status,dateS).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Returns a list of lists, one level deeper than getBindList's flat List of the same bean.
     * getTaoBaoScreenList returns the same nested shape.
     */
    public static Observable<ResponseInfo<List<List<DouYinScreenBean>>>> getDouYinScreenList() {
        return apiServices.getDouYinScreenList().compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * time is a long forwarded unchanged; url and server are Strings in that order.
     */
    public static Observable<ResponseInfo<Boolean>> videoKeepOff(String url, String server, long time) {
        return apiServices.videoKeepOff(url,server,time).compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * Fourteen positional arguments mixing types: time and startTime are long; money, money1 and
     * money2 are Strings; id, unit, status and dateS are ints. In addDouPlusData, id, status and
     * dateS are Strings and only unit is an int. Values carried from one call to the other need
     * converting, for example an int id of 12 becomes "12".
     */
    public static Observable<ResponseInfo<Boolean>> videoKeepOn(String server, String orderId, String nickname, String searchVideoId, String title, long time, String money, String money1, long startTime, String money2, int id, int unit, int status, int dateS) {
        return apiServices.videoKeepOn(server,orderId,nickname,searchVideoId,title,time,money,money1,startTime,money2,id,unit,status,dateS).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<List<HistoryReportGroupBean>>> getHistoryReport() {
        return apiServices.getHistoryReport().compose(SchedulerProvider.applySchedulersSimple());

    }


    public static Observable<ResponseInfo<List<List<DouYinScreenBean>>>> getTaoBaoScreenList() {
        return apiServices.getTaoBaoScreenList().compose(SchedulerProvider.applySchedulersSimple());

    }
    public static Observable<ResponseInfo<Boolean>> taobaoScan(String url, String code) {
        return apiServices.taobaoScan(url,code).compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * Two-argument overload with 30 per page. Its third argument is a fixed String, so it reaches
     * a different service overload from the int choseType variant above.
     */
    public static Observable<ResponseInfo<MarketBean>> getMarketList(int page, String sort) {
        return apiServices.getMarketList(page, 30,"",sort).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<Boolean>> disGroup() {
        return apiServices.disGroup().compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Map<String, String>>> homeIndex() {
        return apiServices.homeIndex().compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * Returns a flat list; delDouYin removes an entry by its String id.
     */
    public static Observable<ResponseInfo<List<DouYinScreenBean>>> getBindList() {
        return apiServices.getBindList().compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Boolean>> delDouYin(String id) {
        return apiServices.delDouYin(id).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Boolean>> applyIn(String id) {
        return apiServices.applyIn(id).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<GroupInfo>> searchGroup(String code) {
        return apiServices.searchGroup(code).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Boolean>> outGroup() {
        return apiServices.outGroup().compose(SchedulerProvider.applySchedulersSimple());

    }

    public static  Observable<ResponseInfo<List<BannerBean>>> userBanner() {
        return apiServices.userBanner().compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * Keeps no copy of the result. Callers that need it again must call again or store it
     * themselves.
     */
    public static Observable<ResponseInfo<Map<String, String>>> getOssToken() {
        return apiServices.getOssToken().compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * Sends headIcon then nickName, in that order, with no checks here.
     */
    public static Observable<ResponseInfo<Boolean>> updateIconAndEmail(String headIcon, String nickName) {
        return apiServices.updateIconAndEmail(headIcon,nickName).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Msg>> messageDetail(String id) {
        return apiServices.messageDetail(id).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Boolean>> registration(String id) {
        return apiServices.registration(id).compose(SchedulerProvider.applySchedulersSimple());

    }
    /**
     * Three Strings are forwarded positionally; no format check on mobile happens here.
     */
    public static Observable<ResponseInfo<Boolean>> applyEntity3(String name, String mobile, String area) {
        return apiServices.applyEntity3(name,mobile,area).compose(SchedulerProvider.applySchedulersSimple());

    }
    /**
     * Same flat List of DouYinScreenBean as getBindList; delTaoBao below takes a String id.
     */
    public static Observable<ResponseInfo<List<DouYinScreenBean>>> getTaoBaoList() {
        return apiServices.getTaoBaoList().compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Boolean>> delTaoBao(String id) {
        return apiServices.delTaoBao(id).compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * url comes first and id second, matching getVideoAuthor and the queryReport methods.
     */
    public static Observable<ResponseInfo<Boolean>> dyBindTb(String url,String id) {
        return apiServices.dyBindTb(url,id).compose(SchedulerProvider.applySchedulersSimple());

    }


    public static Observable<ResponseInfo<List<HotVideo>>> hotVideo(String type) {
        return apiServices.hotVideo(type).compose(SchedulerProvider.applySchedulersSimple());

    }
    /**
     * Fixed 30 per page, returned as a WalletBean.
     */
    public static Observable<ResponseInfo<WalletBean>> returnRecordList(int page) {
        return apiServices.returnRecordList(page,30).compose(SchedulerProvider.applySchedulersSimple());

    }
    public static Observable<ResponseInfo<Boolean>> todayQuery() {
        return apiServices.todayQuery().compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<List<String>>> getReportTags() {
        return apiServices.getReportTags().compose(SchedulerProvider.applySchedulersSimple());

    }
    /**
     * The Free, Wx and Ali report queries share the (url, id) signature and a String payload; they
     * differ only in the service method called.
     */
    public static Observable<ResponseInfo<String>> queryReportFree(String url, String id) {
        return apiServices.queryReportFree(url,id).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<String>> queryReportWx(String url, String id) {
        return apiServices.queryReportWx(url,id).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<String>> queryReportAli(String url, String id) {
        return apiServices.queryReportAli(url,id).compose(SchedulerProvider.applySchedulersSimple());

    }




    public static Observable<ResponseInfo<Map<String, String>>> lastApplyVideo() {
        return apiServices.lastApplyVideo().compose(SchedulerProvider.applySchedulersSimple());

    }


    /**
     * All eight values are Strings, including the numeric-looking unit, fans, money and date. Any
     * formatting of those values is up to the caller.
     */
    public static Observable<ResponseInfo<Boolean>> lastApplyVideoIn(String id,String type,String unit,String fans,String city,String authority,String money,String date) {
        return apiServices.lastApplyVideoIn(id,type,unit,fans,city,authority,money,date).compose(SchedulerProvider.applySchedulersSimple());

    }


    /**
     * Returns untyped maps per item, the same shape as tagList. Missing keys read as null.
     */
    public static Observable<ResponseInfo<List<Map<String, String>>>> getVideo2(String url) {
        return apiServices.getVideo2(url).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Boolean>> todayApplyVideo() {
        return apiServices.todayApplyVideo().compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Map<String, String>>> loginLike() {
        return apiServices.loginLike().compose(SchedulerProvider.applySchedulersSimple());

    }

    public static  Observable<ResponseInfo<List<Map<String, String>>>> tagList() {
        return apiServices.tagList().compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * page is a String here, unlike the int pages elsewhere, so an int page must be converted
     * first; page 2 becomes "2" via String.valueOf.
     */
    public static Observable<ResponseInfo<ScriptListModel>> scriptList(String type,String cid,String page,String search) {
        return apiServices.scriptList(type,cid,page,search).compose(SchedulerProvider.applySchedulersSimple());

    }


    public static Observable<ResponseInfo<Boolean>> readPlay(String id) {
        return apiServices.readPlay(id).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<List<BannerBean>>> getTools() {
        return apiServices.getTools().compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * lqVideo and payVideo both take a url and return a String map. Neither reads the result here.
     */
    public static Observable<ResponseInfo<Map<String, String>>> lqVideo(String url) {
        return apiServices.lqVideo(url).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Map<String, String>>> payVideo(String url) {
        return apiServices.payVideo(url).compose(SchedulerProvider.applySchedulersSimple());

    }

    public static Observable<ResponseInfo<Boolean>> download(String id) {
        return apiServices.download(id).compose(SchedulerProvider.applySchedulersSimple());

    }

    /**
     * Fixed 30 per page; getRebateDetail below takes a url and returns the list-shaped bean.
     */
    public static Observable<ResponseInfo<RebateRecordBean>> getVideoInList(int page) {
        return apiServices.getVideoInList(page,30).compose(SchedulerProvider.applySchedulersSimple());

    }


    public static Observable<ResponseInfo<RebateRecordListBean>> getRebateDetail(String url) {
        return apiServices.getRebateDetail(url).compose(SchedulerProvider.applySchedulersSimple());
    }

    public static Observable<ResponseInfo<List<UseInstructionBean>>> getGuide() {
        return apiServices.getGuide().compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * The dongzhuan String is forwarded unchanged to sendMsgToGroup.
     */
    public static Observable<ResponseInfo<Boolean>> sendMsgToGroup(String dongzhuan) {
        return apiServices.sendMsgToGroup(dongzhuan).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * Takes the id first and the url second, the reverse of the url-first order used by
     * getVideoAuthor and dyBindTb.
     */
    public static Observable<ResponseInfo<Boolean>> lastApplyVideoInManual(String awe_id,String url) {
        return apiServices.lastApplyVideoInManual(awe_id,url).compose(SchedulerProvider.applySchedulersSimple());
    }

    /**
     * code and state are forwarded in that order with no checks here.
     */
    public static Observable<ResponseInfo<Boolean>> bindDy(String code,String state) {
        return apiServices.bindDy(code,state).compose(SchedulerProvider.applySchedulersSimple());
    }
}
