/* Backend stand-in for this app (stubs/server): the endpoints of one part of the app, registered on the
   StubServer; replies are computed from the state seeded from data.json and from what is sent. */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Home tab, search, commodity detail with its claims (link, 素材, video, sample) and 商品检索. Commodities are
 * seeded; what a user claimed ("applications") and registered ("retrieves") is kept per user, and it sets the
 * commodity's per-user state (videoComplete, entityApplyStatus) and uses up its stock.
 */
final class HomeApi {

    /** Codes the screens branch on: 6 quota/stock, 121 already applied today, 122 no video waiting for its link, 140 balance. */
    private static final int REFUSED = 2, QUOTA = 6, TODAY = 121, NO_PENDING = 122, BALANCE = 140;
    private static final String[] ITEM_FIELDS = {"commodityId", "commodityName", "commodityCover", "commodityMoney",
            "videoApplyStatus", "grassVideo", "bigGun", "sales", "coupon", "vipRatio", "rebate"};
    /** Sort "1".."6": 月销量 high/low, 佣金比例 high/low, 种草视频 high/low. */
    private static final String[] SORT_KEYS = {"sales", "vipRatio", "grassVideo"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    /** A claim's type by the Mine tab's record tabs, from 1. */
    private static final List<String> RECORD_TYPES = Arrays.asList("sucai", "video", "entity", "link");

    private final StubServer server;

    private HomeApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        HomeApi api = new HomeApi(server);
        server.handle("pri/index/banners", (p, u) -> api.data().getJSONArray("banners"));
        server.handle("pri/index/tools", (p, u) -> api.tools());
        server.handle("pri/index/commodityTags", (p, u) -> api.data().getJSONArray("commodityTags"));
        server.handle("pri/setting/popWindow", (p, u) -> api.popWindow(p.getString("type")));
        server.handle("pri/index/commodityList", api::commodityList);
        server.handle("pri/index/hotWords", (p, u) -> api.hotWords());
        server.handle("pri/index/search", api::search);
        server.handle("pri/commodity/detail", (p, u) -> api.detail(api.commodity(p), u));
        server.handle("pri/commodity/salesChart", (p, u) -> api.salesChart(api.commodity(p)));
        server.handle("pri/commodity/hotVideo", api::hotVideo);
        server.handle("pri/commodity/merchantDetail", (p, u) -> api.merchant(p.getIntValue("merchantId")));
        server.handle("pri/commodity/merchantCommoditys", api::merchantCommodities);
        server.handle("pri/commodity/getLink2", (p, u) -> {
            api.record(StubServer.needUser(u), "link", api.commodity(p));
            return true;
        });
        server.handle("pri/commodity/getSucai2", api::sucai);
        server.handle("pri/commodity/todayApplyEntity", (p, u) -> api.notToday(StubServer.needUser(u), "entity"));
        server.handle("pri/commodity/applyEntity3", api::applyEntity);
        server.handle("pri/commodity/entityLogistics", api::logistics);
        server.handle("pri/commodity/todayApplyVideo", (p, u) -> api.notToday(StubServer.needUser(u), "video"));
        server.handle("pri/commodity/lqVideo", (p, u) -> api.claimVideo(p, u, false));
        server.handle("pri/commodity/payVideo", (p, u) -> api.claimVideo(p, u, true));
        server.handle("pri/commodity/getVideo2", api::videos);
        server.handle("pri/commodity/download", (p, u) -> {
            api.video(u, p.getString("videoId")).put("downloadStatus", "1");
            return true;
        });
        server.handle("pri/commodity/lastApplyVideo", (p, u) -> api.lastVideo(StubServer.needUser(u)));
        server.handle("pri/commodity/lastApplyVideoIn", api::videoIn);
        server.handle("pri/commodity/lastApplyVideoInManual", api::videoIn);
        server.handle("pri/index/retrieveList", (p, u) -> api.mine("retrieves", StubServer.needUser(u)));
        server.handle("pri/index/retrieve/add", api::addRetrieve);
        server.handle("pri/index/retrieve/delete", (p, u) -> {
            if (!api.mine("retrieves", StubServer.needUser(u)).removeIf(r -> ((JSONObject) r).getIntValue("id") == p.getIntValue("id"))) {
                throw new StubServer.ApiError(REFUSED, "记录不存在");
            }
            return true;
        });
    }

    private JSONObject data() {
        return server.data();
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : array) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private static JSONObject object(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static boolean vip(JSONObject user) {
        return user != null && user.getIntValue("vipLevel") > 0;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Tiles whose settingKey names a settings flag that is "0" are left out. */
    private List<JSONObject> tools() {
        JSONObject settings = data().getJSONObject("settings");
        return objects(data().getJSONArray("tools")).stream()
                .filter(t -> t.getString("settingKey") == null || !"0".equals(settings.getString(t.getString("settingKey"))))
                .collect(Collectors.toList());
    }

    private JSONObject popWindow(String type) {
        JSONObject pop = data().getJSONObject("popWindows").getJSONObject(type);
        if (pop == null) {
            throw new StubServer.ApiError(REFUSED, "暂无弹窗");
        }
        return pop;
    }

    /** tagId 0 = all; applyType 1 = video can be claimed, 2 = samples left; filters, sort or ranking, page. */
    private JSONObject commodityList(JSONObject p, JSONObject u) {
        int tagId = p.getIntValue("tagId");
        int applyType = p.getIntValue("applyType");
        String discounts = p.getString("discounts");
        String dateStr = p.getString("dateStr");
        List<JSONObject> list = objects(data().getJSONArray("commodities")).stream()
                .filter(c -> tagId == 0 || c.getJSONArray("tagIds").contains(tagId))
                .filter(c -> applyType != 1 || c.getIntValue("videoApplyStatus") == 1)
                .filter(c -> applyType != 2 || c.getIntValue("entityInventory") > 0)
                .filter(c -> !"1".equals(discounts) || !empty(c.getString("coupon")))
                .filter(c -> !"2".equals(discounts) || empty(c.getString("coupon")))
                .filter(c -> within(c.getDoubleValue("sales"), p, "minSale", "maxSale"))
                .filter(c -> within(c.getDoubleValue("commodityMoney"), p, "minMoney", "maxMoney"))
                .filter(c -> within(c.getDoubleValue("vipRatio"), p, "minRatio", "maxRatio"))
                .filter(c -> dateStr == null || salesSince(c, dateStr) > 0)
                .sorted(order(p.getString("sort"), dateStr))
                .map(c -> item(c, u))
                .collect(Collectors.toList());
        JSONObject page = StubServer.page(list, p);
        // non-VIPs get the first page only; the count still shows there is more
        if (!vip(u) && page.getIntValue("pageNum") > 1) {
            page.put("list", new JSONArray());
        }
        return page;
    }

    private static boolean within(double value, JSONObject p, String min, String max) {
        return (p.getString(min) == null || value >= p.getDoubleValue(min))
                && (p.getString(max) == null || value <= p.getDoubleValue(max));
    }

    /** Sales from dateStr (日榜 today, 周榜 7 days, 月榜 30 days back) until today; dailySales[0] is today. */
    private static int salesSince(JSONObject c, String dateStr) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse(dateStr), LocalDate.now());
        JSONArray sales = c.getJSONArray("dailySales");
        int sum = 0;
        for (int i = 0; i <= days && i < sales.size(); i++) {
            sum += sales.getIntValue(i);
        }
        return sum;
    }

    /** A sort wins over the ranking; with neither the seeded order (综合) stays. */
    private static Comparator<JSONObject> order(String sort, String dateStr) {
        if (sort != null && sort.matches("[1-6]")) {
            int s = Integer.parseInt(sort) - 1;
            Comparator<JSONObject> ascending = Comparator.comparingDouble(c -> c.getDoubleValue(SORT_KEYS[s / 2]));
            return s % 2 == 0 ? ascending.reversed() : ascending;
        }
        if (dateStr != null) {
            return Comparator.comparingInt((JSONObject c) -> salesSince(c, dateStr)).reversed();
        }
        return (a, b) -> 0;
    }

    /** A CommodityBean.CommodityDetailBean with the caller's state of the commodity. */
    private JSONObject item(JSONObject c, JSONObject u) {
        JSONObject item = new JSONObject(true);
        for (String key : ITEM_FIELDS) {
            item.put(key, c.get(key));
        }
        int videos = c.getIntValue("videoInventoryFree") + c.getIntValue("videoInventoryPay");
        item.put("commodityStatus", videos + c.getIntValue("entityInventory") > 0 ? 1 : 0);
        item.put("videoInventory", videos);
        item.put("vipMoney", vipMoney(c));
        item.put("videoComplete", videoComplete(c, u));
        item.put("entityApplyStatus", entityStatus(c, u));
        return item;
    }

    private static String vipMoney(JSONObject c) {
        return BigDecimal.valueOf(c.getIntValue("commodityMoney") * c.getIntValue("vipRatio"))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private JSONObject commodity(JSONObject p) {
        for (JSONObject c : objects(data().getJSONArray("commodities"))) {
            if (c.getIntValue("commodityId") == p.getIntValue("commodityId")) {
                return c;
            }
        }
        throw new StubServer.ApiError(REFUSED, "商品不存在");
    }

    /** The detail map (every value a string): seed fields, merchant, and the caller's video and sample state. */
    private JSONObject detail(JSONObject c, JSONObject u) {
        JSONObject d = new JSONObject(true);
        for (String key : c.keySet()) {
            if (!(c.get(key) instanceof JSONArray)) {
                d.put(key, String.valueOf(c.get(key)));
            }
        }
        d.put("commodityImg", c.getJSONArray("commodityImg").toJSONString());
        d.put("vipMoney", vipMoney(c));
        if (c.getIntValue("merchantId") != 0) {
            JSONObject merchant = merchant(c.getIntValue("merchantId"));
            d.put("merchantName", merchant.getString("merchantName"));
            d.put("merchantLogo", merchant.getString("merchantLogo"));
        }
        d.put("videoComplete", String.valueOf(videoComplete(c, u)));
        d.put("entityApplyStatus", String.valueOf(entityStatus(c, u)));
        JSONObject entity = first(applications(u, "entity", c));
        if (entity != null && entity.getString("remark") != null) {
            d.put("entityApplyRemark", entity.getString("remark"));
        }
        return d;
    }

    /** -1 no video claimed, 0 a claimed video is still being made, 1 all claimed videos are ready. */
    private int videoComplete(JSONObject c, JSONObject u) {
        List<JSONObject> videos = applications(u, "video", c);
        if (videos.isEmpty()) {
            return -1;
        }
        return videos.stream().anyMatch(v -> "0".equals(v.getString("videoComplete"))) ? 0 : 1;
    }

    /** The caller's sample application status (2 reviewing, 3 shipped, 4 refused), else 1 samples left, 0 none left. */
    private int entityStatus(JSONObject c, JSONObject u) {
        JSONObject entity = first(applications(u, "entity", c));
        if (entity != null) {
            return entity.getIntValue("status");
        }
        return c.getIntValue("entityInventory") > 0 ? 1 : 0;
    }

    /** The last 7 days, oldest first. */
    private List<JSONObject> salesChart(JSONObject c) {
        JSONArray sales = c.getJSONArray("dailySales");
        List<JSONObject> chart = new ArrayList<>();
        for (int i = Math.min(7, sales.size()) - 1; i >= 0; i--) {
            chart.add(object("sales", sales.getIntValue(i), "timestr", LocalDate.now().minusDays(i).toString()));
        }
        return chart;
    }

    /** Non-VIPs see the first two hot videos. */
    private List<JSONObject> hotVideo(JSONObject p, JSONObject u) {
        JSONArray videos = data().getJSONObject("hotVideos").getJSONArray(String.valueOf(commodity(p).getIntValue("commodityId")));
        List<JSONObject> list = videos == null ? new ArrayList<>() : objects(videos);
        return vip(u) ? list : list.subList(0, Math.min(2, list.size()));
    }

    private List<JSONObject> commoditiesOf(int merchantId) {
        return objects(data().getJSONArray("commodities")).stream()
                .filter(c -> c.getIntValue("merchantId") == merchantId).collect(Collectors.toList());
    }

    /** merchantCargoNum = the month's sales of the merchant's commodities. */
    private JSONObject merchant(int merchantId) {
        for (JSONObject m : objects(data().getJSONArray("merchants"))) {
            if (m.getIntValue("merchantId") == merchantId) {
                JSONObject merchant = (JSONObject) m.clone();
                merchant.put("merchantCargoNum", commoditiesOf(merchantId).stream().mapToInt(c -> c.getIntValue("sales")).sum());
                return merchant;
            }
        }
        throw new StubServer.ApiError(REFUSED, "店铺不存在");
    }

    /** sortType 1 最新 (listed last first), 2 佣金最高. */
    private JSONObject merchantCommodities(JSONObject p, JSONObject u) {
        Comparator<JSONObject> order = "2".equals(p.getString("sortType"))
                ? Comparator.comparing((JSONObject c) -> new BigDecimal(vipMoney(c))).reversed()
                : Comparator.comparing((JSONObject c) -> c.getString("listDate")).reversed();
        return StubServer.page(commoditiesOf(p.getIntValue("merchantId")).stream().sorted(order)
                .map(c -> item(c, u)).collect(Collectors.toList()), p);
    }

    private JSONObject hotWordsEntry(String word) {
        for (JSONObject w : objects(data().getJSONArray("hotWords"))) {
            if (w.getString("hotWord").equalsIgnoreCase(word)) {
                return w;
            }
        }
        return null;
    }

    /** The 8 words searched most. */
    private List<JSONObject> hotWords() {
        return objects(data().getJSONArray("hotWords")).stream()
                .sorted(Comparator.comparingInt((JSONObject w) -> w.getIntValue("count")).reversed()).limit(8)
                .map(w -> object("hotWord", w.getString("hotWord"))).collect(Collectors.toList());
    }

    /** Commodities whose name holds the words; each search counts for the hot words. */
    private JSONObject search(JSONObject p, JSONObject u) {
        String name = p.getString("name") == null ? "" : p.getString("name").trim().toLowerCase();
        if (!name.isEmpty()) {
            JSONObject word = hotWordsEntry(name);
            if (word == null) {
                data().getJSONArray("hotWords").add(object("hotWord", name, "count", 1));
            } else {
                word.put("count", word.getIntValue("count") + 1);
            }
        }
        return StubServer.page(objects(data().getJSONArray("commodities")).stream()
                .filter(c -> c.getString("commodityName").toLowerCase().contains(name))
                .map(c -> item(c, u)).collect(Collectors.toList()), p);
    }

    /** The user's list under a per-user key, made on first use. */
    private JSONArray mine(String key, JSONObject user) {
        JSONObject byUser = data().getJSONObject(key);
        JSONArray list = byUser.getJSONArray(user.getString("userId"));
        if (list == null) {
            list = new JSONArray();
            byUser.put(user.getString("userId"), list);
        }
        return list;
    }

    /** The user's applications of a type, for one commodity (or all when c is null), newest first. */
    private List<JSONObject> applications(JSONObject user, String type, JSONObject c) {
        if (user == null) {
            return new ArrayList<>();
        }
        List<JSONObject> list = objects(mine("applications", user)).stream()
                .filter(a -> type.equals(a.getString("type")))
                .filter(a -> c == null || a.getIntValue("commodityId") == c.getIntValue("commodityId"))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private static JSONObject first(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every user's applications of a type for a commodity. */
    private int handedOut(String type, JSONObject c) {
        int n = 0;
        for (Object list : data().getJSONObject("applications").values()) {
            for (JSONObject a : objects((JSONArray) list)) {
                n += type.equals(a.getString("type")) && (c == null || a.getIntValue("commodityId") == c.getIntValue("commodityId")) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Records a claim of a commodity (the first per type and commodity counts in the user's commodityCount and
     * is listed in the Mine tab's "records", as the commodity's item under its tab: 1 素材, 2 视频, 3 实物, 4 链接).
     */
    private JSONObject record(JSONObject user, String type, JSONObject c, Object... fields) {
        JSONObject a = type.equals("video") || type.equals("entity") ? null : first(applications(user, type, c));
        if (a == null) {
            a = object(fields);
            a.put("type", type);
            a.put("commodityId", c.getIntValue("commodityId"));
            a.put("createTime", now());
            mine("applications", user).add(a);
            mine("records", user).add(item(c, user).fluentPut("type", RECORD_TYPES.indexOf(type) + 1)
                    .fluentPut("createTime", a.getString("createTime")));
            JSONObject counts = user.getJSONObject("commodityCount");
            counts.put(type, String.valueOf(counts.getIntValue(type) + 1));
        }
        return a;
    }

    private static void needVip(JSONObject user, String what) {
        if (!vip(StubServer.needUser(user))) {
            throw new StubServer.ApiError(REFUSED, "开通VIP后才能" + what);
        }
    }

    /** false when the commodity has no 素材 to hand out. */
    private Object sucai(JSONObject p, JSONObject u) {
        needVip(u, "获取素材");
        JSONObject c = commodity(p);
        if (empty(c.getString("baiduUrl"))) {
            return false;
        }
        record(u, "sucai", c);
        return true;
    }

    /** One sample application and one free video a day (code 121 when used up). */
    private boolean notToday(JSONObject user, String type) {
        String today = LocalDate.now().toString();
        boolean done = applications(user, type, null).stream()
                .anyMatch(a -> a.getString("createTime").startsWith(today) && !"1".equals(a.getString("videoType")));
        if (done) {
            throw new StubServer.ApiError(TODAY, type.equals("entity") ? "今日实物已申请,明日再来!" : "今日免费视频已领取,明日再来!");
        }
        return true;
    }

    /** uid = the Douyin account chosen to publish with; the application waits for review (status 2). */
    private Object applyEntity(JSONObject p, JSONObject u) {
        needVip(u, "申请实物");
        JSONObject c = commodity(p);
        if (!applications(u, "entity", c).isEmpty()) {
            throw new StubServer.ApiError(REFUSED, "该商品已申请过实物");
        }
        notToday(u, "entity");
        if (c.getIntValue("entityInventory") <= 0) {
            throw new StubServer.ApiError(QUOTA, "你来晚了，实物都派放完了！");
        }
        c.put("entityInventory", c.getIntValue("entityInventory") - 1);
        record(u, "entity", c, "status", 2, "dyId", p.getString("uid"), "addressId", p.getString("addressId"));
        return true;
    }

    private Object logistics(JSONObject p, JSONObject u) {
        JSONObject entity = first(applications(StubServer.needUser(u), "entity", commodity(p)));
        if (entity == null || entity.getJSONObject("logistics") == null) {
            throw new StubServer.ApiError(REFUSED, "暂无物流信息");
        }
        return entity.getJSONObject("logistics");
    }

    /**
     * Free (one a day) or paid (price payMoney, taken from the recharge balance first, code 140 when short)
     * from the commodity's stock (code 6 when gone). Finished videos are handed out in claim order; past
     * them a video is still being made (videoComplete 0, no videoUrl).
     */
    private Object claimVideo(JSONObject p, JSONObject u, boolean paid) {
        needVip(u, "领取视频");
        JSONObject c = commodity(p);
        String stock = paid ? "videoInventoryPay" : "videoInventoryFree";
        if (c.getIntValue("videoApplyStatus") != 1 || c.getIntValue(stock) <= 0) {
            throw new StubServer.ApiError(QUOTA, paid ? "付费视频已售完" : "免费视频已领完");
        }
        if (paid) {
            pay(u, new BigDecimal(c.getString("payMoney")));
        } else {
            notToday(u, "video");
        }
        c.put(stock, c.getIntValue(stock) - 1);
        JSONArray made = c.getJSONArray("videos");
        int handed = handedOut("video", c);
        String url = handed < made.size() ? made.getString(handed) : null;
        JSONObject video = record(u, "video", c, "videoId", String.valueOf(5001 + handedOut("video", null)),
                "videoType", paid ? "1" : "0", "videoComplete", url == null ? "0" : "1", "videoUrl", url, "downloadStatus", "0");
        return object("videoId", video.getString("videoId"), "videoUrl", url);
    }

    private static void pay(JSONObject user, BigDecimal price) {
        JSONObject balance = user.getJSONObject("balance");
        BigDecimal recharge = new BigDecimal(balance.getString("rechargeMoney"));
        BigDecimal money = new BigDecimal(balance.getString("money"));
        if (recharge.add(money).compareTo(price) < 0) {
            throw new StubServer.ApiError(BALANCE, "余额不足");
        }
        BigDecimal fromRecharge = recharge.min(price);
        balance.put("rechargeMoney", recharge.subtract(fromRecharge).setScale(2).toPlainString());
        balance.put("money", money.subtract(price.subtract(fromRecharge)).setScale(2).toPlainString());
    }

    /** The download list: the user's videos of the commodity (string values). */
    private List<JSONObject> videos(JSONObject p, JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : applications(StubServer.needUser(u), "video", commodity(p))) {
            JSONObject video = new JSONObject(true);
            for (String key : new String[]{"videoId", "videoUrl", "videoComplete", "videoType", "auditStatus", "downloadStatus", "createTime"}) {
                if (a.get(key) != null) {
                    video.put(key, a.getString(key));
                }
            }
            list.add(video);
        }
        return list;
    }

    private JSONObject video(JSONObject u, String videoId) {
        for (JSONObject a : applications(StubServer.needUser(u), "video", null)) {
            if (a.getString("videoId").equals(videoId)) {
                return a;
            }
        }
        throw new StubServer.ApiError(REFUSED, "视频不存在");
    }

    /** The newest video downloaded but not yet registered with its published Douyin link (code 122 when none). */
    private JSONObject lastVideo(JSONObject u) {
        for (JSONObject a : applications(u, "video", null)) {
            if ("1".equals(a.getString("downloadStatus")) && a.getString("shareUrl") == null) {
                return object("videoId", a.getString("videoId"), "commodityId", a.getString("commodityId"));
            }
        }
        throw new StubServer.ApiError(NO_PENDING, "暂无待登记的视频");
    }

    /** Registers the published video (picked from the account's videos, or typed in by hand): review starts (auditStatus 0). */
    private Object videoIn(JSONObject p, JSONObject u) {
        JSONObject video = video(u, p.getString("videoId"));
        Matcher link = LINK.matcher(String.valueOf(p.getString("shareUrl")));
        if (!link.find()) {
            throw new StubServer.ApiError(REFUSED, "请填写正确的抖音分享链接");
        }
        for (String key : new String[]{"commentCount", "diggCount", "shareCount", "videoTitle", "videoCover"}) {
            video.put(key, p.getString(key));
        }
        video.put("shareUrl", link.group());
        video.put("auditStatus", "0");
        return true;
    }

    /**
     * 商品检索: a Douyin share link (or text holding one), at most 10 for VIPs and 1 otherwise (code 6). A link of
     * a known commodity video is in promotion (promotionStatus 1) and gets its cover.
     */
    private Object addRetrieve(JSONObject p, JSONObject u) {
        JSONArray list = mine("retrieves", StubServer.needUser(u));
        Matcher link = LINK.matcher(String.valueOf(p.getString("shareUrl")));
        if (!link.find()) {
            throw new StubServer.ApiError(REFUSED, "请粘贴正确的抖音视频链接");
        }
        if (list.size() >= (vip(u) ? 10 : 1)) {
            throw new StubServer.ApiError(QUOTA, "数量限制");
        }
        String url = link.group();
        if (objects(list).stream().anyMatch(r -> url.equals(r.getString("videoUrl")))) {
            throw new StubServer.ApiError(REFUSED, "该链接已添加");
        }
        JSONObject hot = null;
        for (Object videos : data().getJSONObject("hotVideos").values()) {
            for (JSONObject v : objects((JSONArray) videos)) {
                hot = url.equals(v.getString("shareUrl")) ? v : hot;
            }
        }
        int id = 1;
        for (Object userList : data().getJSONObject("retrieves").values()) {
            for (JSONObject r : objects((JSONArray) userList)) {
                id = Math.max(id, r.getIntValue("id") + 1);
            }
        }
        list.add(0, object("id", id, "videoImg", hot == null ? "" : hot.getString("videoImg"), "videoUrl", url,
                "createTime", now(), "promotionStatus", hot == null ? 0 : 1));
        return true;
    }
}
