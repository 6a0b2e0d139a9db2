/* Backend stand-in for this app (stubs/server): the endpoints of one part of the app, registered on the
   StubServer; replies are computed from the state seeded from data.json and from what is sent. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data tab: the user's Douyin videos, followed videos, Taobao-league orders and DOU+ records (keys
 * douyinAccounts, douyinVideos, keptVideos, taobaoOrders, douPlus; see "_comment_data" in data.json).
 * Account lists are two groups, [own accounts, accounts shared by the team leader]; nothing fills the second.
 */
final class DataApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern AWEME_IN_URL = Pattern.compile("/video/(\\d+)");
    private static final int VIDEO_PAGE = 10;

    private DataApi() {
    }

    static void register(StubServer server) {
        server.handle("pri/douyin/user/list", (p, u) -> groups(douyinAccounts(server, u)));
        server.handle("pri/douyin/video/list", (p, u) -> videoPage(server, u, p.getString("dyId"), p.getIntValue("cursor")));
        server.handle("pri/douyin/creator/video/list", (p, u) -> creatorVideos(server, u, JSON.parseArray(p.getString("awemes"))));
        server.handle("pri/douyin/video/keep/on", (p, u) -> keepOn(server, u, p));
        server.handle("pri/douyin/video/keep/off", (p, u) -> {
            account(server, u, p.getString("dyid"));
            if (!kept(server, u).removeIf(k -> isKept((JSONObject) k, p.getString("dyid"), p.getString("itemId")))) {
                throw new StubServer.ApiError(2, "未关注该视频");
            }
            return true;
        });
        server.handle("pri/douyin/video/data", (p, u) -> keptVideos(server, u, p.getString("dyId")));
        server.handle("pri/douyin/video/author", (p, u) -> author(server, u, p.getString("dyId")));
        server.handle("pri/douyin/getAwemeId", (p, u) -> awemeId(server, u, p.getString("itemId"), p.getString("shareUrl")));
        server.handle("pri/douyin/video/promotion", (p, u) -> promotion(server, u, p.getString("dyId"), p.getLongValue("awemeId")));
        server.handle("pri/taobao/list", (p, u) -> {
            List<JSONObject> taobao = taobaoAccounts(server, u);
            if (taobao.isEmpty()) {
                throw new StubServer.ApiError(16, "请先授权淘宝联盟");
            }
            return groups(taobao);
        });
        server.handle("pri/taobao/orders", (p, u) -> StubServer.page(orders(server, u, p), p));
        server.handle("pri/taobao/collect", (p, u) -> collect(orders(server, u, p)));
        server.handle("pri/taobao/promotion", (p, u) -> promotionChart(server, u, p));
        server.handle("pri/douyin/douPlus/list", (p, u) -> StubServer.needUser(u).getIntValue("vipLevel") < 1 ? null
                : StubServer.page(douPlusBeans(server, u), p));
        server.handle("pri/douyin/douPlus/detail", (p, u) -> douPlusDetail(server, u, p));
        server.handle("pri/douyin/douPlus/cancelWarn", (p, u) -> {
            JSONObject record = douPlusRecord(server, u, p.getIntValue("id"));
            if (warnStatus(server, u, record) != 3) {
                throw new StubServer.ApiError(2, "该DOU+未处于预警状态");
            }
            record.put("warnCancelled", true);
            return true;
        });
        server.handle("pri/douyin/douPlus/add", (p, u) -> addDouPlus(server, u, p));
    }

    // ---- accounts ----

    /** The caller's bound accounts (Douyin and Taobao-league entries), created empty on first use. */
    private static JSONArray accounts(StubServer server, JSONObject user) {
        return perUser(server, "douyinAccounts", StubServer.needUser(user));
    }

    private static JSONArray perUser(StubServer server, String key, JSONObject user) {
        JSONObject all = server.data().getJSONObject(key);
        if (all == null) {
            server.data().put(key, all = new JSONObject());
        }
        JSONArray list = all.getJSONArray(user.getString("userId"));
        if (list == null) {
            all.put(user.getString("userId"), list = new JSONArray());
        }
        return list;
    }

    private static List<JSONObject> douyinAccounts(StubServer server, JSONObject user) {
        return select(accounts(server, user), a -> a.getString("dyId") != null);
    }

    /** One of the caller's Douyin accounts; 130 when it is not (or no longer) bound. */
    private static JSONObject account(StubServer server, JSONObject user, String dyId) {
        return douyinAccounts(server, user).stream().filter(a -> a.getString("dyId").equals(dyId)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(130, "抖音号未绑定或授权已失效"));
    }

    /**
     * Authorized Taobao-league accounts ("taobaoAccounts", written by the account endpoints), then those only
     * known from a linked Douyin account.
     */
    private static List<JSONObject> taobaoAccounts(StubServer server, JSONObject user) {
        List<JSONObject> taobao = new ArrayList<>();
        List<JSONObject> known = select(perUser(server, "taobaoAccounts", StubServer.needUser(user)), a -> true);
        known.addAll(select(accounts(server, user), a -> linked(a.getString("tbUid"))));
        for (JSONObject a : known) {
            if (taobao.stream().noneMatch(t -> t.getString("tbUid").equals(a.getString("tbUid")))) {
                JSONObject t = new JSONObject(true);
                t.put("tbUid", a.getString("tbUid"));
                t.put("tbName", a.getString("tbName"));
                t.put("avatar", a.getString("dyId") == null ? a.getString("avatar") : "");
                t.put("tbOauth", true);
                taobao.add(t);
            }
        }
        return taobao;
    }

    /** The tbUid when it is one of the caller's Taobao-league accounts; 16 otherwise. */
    private static String taobaoAccount(StubServer server, JSONObject user, String tbUid) {
        if (taobaoAccounts(server, user).stream().noneMatch(a -> a.getString("tbUid").equals(tbUid))) {
            throw new StubServer.ApiError(16, "请先授权淘宝联盟");
        }
        return tbUid;
    }

    private static List<List<JSONObject>> groups(List<JSONObject> own) {
        List<List<JSONObject>> groups = new ArrayList<>();
        groups.add(own);
        groups.add(new ArrayList<>());
        return groups;
    }

    // ---- videos ----

    private static JSONObject author(StubServer server, JSONObject user, String dyId) {
        JSONObject account = account(server, user, dyId);
        JSONObject counts = server.data().getJSONObject("douyinVideos").getJSONObject(dyId);
        JSONObject author = new JSONObject(true);
        author.put("avatar", account.getString("avatar"));
        author.put("nickname", account.getString("nickname"));
        author.put("awemeCount", videos(server, dyId).size());
        author.put("favoritingCount", videos(server, dyId).stream()
                .mapToInt(v -> v.getJSONObject("statistics").getIntValue("digg_count")).sum());
        author.put("followingCount", counts == null ? 0 : counts.getIntValue("followingCount"));
        author.put("followerCount", counts == null ? 0 : counts.getIntValue("followerCount"));
        return author;
    }

    /** The account's videos, newest first. */
    private static List<JSONObject> videos(StubServer server, String dyId) {
        JSONObject author = server.data().getJSONObject("douyinVideos").getJSONObject(dyId);
        List<JSONObject> videos = author == null ? new ArrayList<>() : select(author.getJSONArray("videos"), v -> true);
        videos.sort(Comparator.comparingLong((JSONObject v) -> v.getLongValue("create_time")).reversed());
        return videos;
    }

    /** VideoBean: the page of VIDEO_PAGE videos from the cursor (an offset); keep = the caller follows it. */
    private static JSONObject videoPage(StubServer server, JSONObject user, String dyId, int cursor) {
        account(server, user, dyId);
        List<JSONObject> videos = videos(server, dyId);
        int from = Math.min(cursor, videos.size());
        int to = Math.min(from + VIDEO_PAGE, videos.size());
        JSONArray list = new JSONArray();
        for (JSONObject video : videos.subList(from, to)) {
            JSONObject bean = (JSONObject) video.clone();
            bean.remove("promotion");
            bean.put("keep", kept(server, user).stream().anyMatch(k -> isKept((JSONObject) k, dyId, video.getString("item_id"))));
            list.add(bean);
        }
        JSONObject page = new JSONObject(true);
        page.put("error_code", 0);
        page.put("cursor", to);
        page.put("has_more", to < videos.size());
        page.put("list", list);
        return page;
    }

    /** VideoListBeans of the aweme_list a Douyin creator page returned. */
    private static List<JSONObject> creatorVideos(StubServer server, JSONObject user, JSONArray awemes) {
        JSONArray kept = kept(server, user);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : awemes) {
            JSONObject aweme = (JSONObject) o;
            JSONObject statistics = aweme.getJSONObject("statistics");
            JSONArray covers = (JSONArray) JSONPath.eval(aweme, "$.video.cover.url_list");
            JSONObject bean = new JSONObject(true);
            bean.put("item_id", aweme.getString("aweme_id"));
            bean.put("awemeId", aweme.getLongValue("aweme_id"));
            bean.put("title", aweme.getString("desc"));
            bean.put("cover", covers == null || covers.isEmpty() ? "" : covers.getString(0));
            bean.put("create_time", aweme.getLongValue("create_time"));
            bean.put("share_url", JSONPath.eval(aweme, "$.share_info.share_url"));
            bean.put("statistics", statistics == null ? new JSONObject() : statistics);
            bean.put("keep", kept.stream().anyMatch(k -> aweme.getString("aweme_id").equals(((JSONObject) k).getString("item_id"))));
            list.add(bean);
        }
        return list;
    }

    private static JSONArray kept(StubServer server, JSONObject user) {
        return perUser(server, "keptVideos", StubServer.needUser(user));
    }

    private static boolean isKept(JSONObject keep, String dyId, String itemId) {
        return keep.getString("dyId").equals(dyId) && keep.getString("item_id").equals(itemId);
    }

    /** Follows a video with the snapshot sent; following it again replaces the snapshot. */
    private static boolean keepOn(StubServer server, JSONObject user, JSONObject p) {
        account(server, user, p.getString("dyid"));
        JSONObject statistics = new JSONObject(true);
        statistics.put("comment_count", p.getIntValue("commentCount"));
        statistics.put("digg_count", p.getIntValue("diggCount"));
        statistics.put("share_count", p.getIntValue("shareCount"));
        statistics.put("forward_count", p.getIntValue("forwardCount"));
        JSONObject keep = new JSONObject(true);
        keep.put("dyId", p.getString("dyid"));
        keep.put("nickname", p.getString("nickname"));
        keep.put("item_id", p.getString("itemId"));
        keep.put("awemeId", p.getLongValue("awemeId"));
        keep.put("title", p.getString("title"));
        keep.put("cover", p.getString("cover"));
        keep.put("createTime", p.getLongValue("createTime"));
        keep.put("share_url", p.getString("shareUrl"));
        keep.put("statistics", statistics);
        JSONArray kept = kept(server, user);
        kept.removeIf(k -> isKept((JSONObject) k, keep.getString("dyId"), keep.getString("item_id")));
        kept.add(0, keep);
        return true;
    }

    /** VideoKeepTotalBean: the followed videos of the account, last followed first, with the current counts when known. */
    private static JSONObject keptVideos(StubServer server, JSONObject user, String dyId) {
        account(server, user, dyId);
        JSONArray list = new JSONArray();
        for (JSONObject keep : select(kept(server, user), k -> k.getString("dyId").equals(dyId))) {
            JSONObject bean = (JSONObject) keep.clone();
            videos(server, dyId).stream().filter(v -> v.getString("item_id").equals(keep.getString("item_id")))
                    .findFirst().ifPresent(v -> bean.put("statistics", v.getJSONObject("statistics")));
            bean.put("keep", true);
            list.add(bean);
        }
        JSONObject total = new JSONObject(true);
        total.put("error_code", 0);
        total.put("list", list);
        return total;
    }

    /** {awemeId} of a video: known, or read from its share URL (and kept); empty when neither has it. */
    private static JSONObject awemeId(StubServer server, JSONObject user, String itemId, String shareUrl) {
        StubServer.needUser(user);
        JSONObject video = null;
        for (Object author : server.data().getJSONObject("douyinVideos").values()) {
            for (JSONObject v : select(((JSONObject) author).getJSONArray("videos"), v -> v.getString("item_id").equals(itemId))) {
                video = v;
            }
        }
        Matcher matcher = AWEME_IN_URL.matcher(shareUrl == null ? "" : shareUrl);
        JSONObject reply = new JSONObject();
        if (video != null && video.getLongValue("awemeId") != 0) {
            reply.put("awemeId", video.getLongValue("awemeId"));
        } else if (matcher.find()) {
            reply.put("awemeId", Long.parseLong(matcher.group(1)));
            if (video != null) {
                video.put("awemeId", reply.getLongValue("awemeId"));
            }
        }
        return reply;
    }

    /**
     * DyPromotionBean of a video: null when the account has no Taobao-league account linked, no productId when the
     * video sells nothing, else the product with the count and totals of its orders (not closed) on that account.
     */
    private static JSONObject promotion(StubServer server, JSONObject user, String dyId, long awemeId) {
        String tbUid = account(server, user, dyId).getString("tbUid");
        if (!linked(tbUid)) {
            return null;
        }
        JSONObject product = product(server, dyId, String.valueOf(awemeId));
        JSONObject bean = new JSONObject(true);
        if (product != null) {
            bean.putAll(product);
            List<JSONObject> orders = select(taobaoOrders(server, tbUid),
                    o -> o.getString("itemId").equals(product.getString("productId")) && o.getIntValue("tkStatus") != 13);
            bean.put("count", orders.size());
            bean.put("alipayTotalPriceTotal", money(sum(orders, "itemPrice")));
            bean.put("pubSharePreFeeTotal", money(sum(orders, "pubSharePreFee")));
        }
        return bean;
    }

    private static JSONObject product(StubServer server, String dyId, String awemeId) {
        return videos(server, dyId).stream().filter(v -> v.getString("awemeId").equals(awemeId)).findFirst()
                .map(v -> v.getJSONObject("promotion")).orElse(null);
    }

    // ---- Taobao orders ----

    /** The account's orders made by now (MarketListBean), newest first. */
    private static List<JSONObject> taobaoOrders(StubServer server, String tbUid) {
        List<JSONObject> orders = new ArrayList<>();
        JSONArray seeded = server.data().getJSONObject("taobaoOrders").getJSONArray(tbUid);
        for (JSONObject order : select(seeded == null ? new JSONArray() : seeded, o -> true)) {
            LocalDateTime made = LocalDate.now().minusDays(order.getIntValue("daysAgo")).atTime(LocalTime.parse(order.getString("clock")));
            if (!made.isAfter(LocalDateTime.now())) {
                JSONObject bean = (JSONObject) order.clone();
                bean.remove("daysAgo");
                bean.remove("clock");
                bean.put("tkCreateTime", made.format(TIME));
                bean.put("tbUid", tbUid);
                bean.put("seePrivacy", true);
                orders.add(bean);
            }
        }
        orders.sort(Comparator.comparing((JSONObject o) -> o.getString("tkCreateTime")).reversed());
        return orders;
    }

    /**
     * Orders of one of the caller's Taobao accounts (16 if it is not one) by tkStatus (-1 all) made from startTime
     * on (yesterday: that day only); or, with promotionName, orders of all its accounts whose title has that text.
     */
    private static List<JSONObject> orders(StubServer server, JSONObject user, JSONObject p) {
        String keyword = p.getString("promotionName");
        if (keyword != null) {
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject account : taobaoAccounts(server, user)) {
                orders.addAll(taobaoOrders(server, account.getString("tbUid")));
            }
            return select(orders, o -> o.getString("itemTitle").contains(keyword));
        }
        List<JSONObject> orders = taobaoOrders(server, taobaoAccount(server, user, p.getString("tbUid")));
        int status = p.containsKey("tkStatus") ? p.getIntValue("tkStatus") : -1;
        String from = Objects.toString(p.getString("startTime"), "");
        String to = from.equals(LocalDate.now().minusDays(1).toString()) ? from : LocalDate.now().toString();
        return select(orders, o -> (status == -1 || o.getIntValue("tkStatus") == status)
                && o.getString("tkCreateTime").substring(0, 10).compareTo(from) >= 0
                && o.getString("tkCreateTime").substring(0, 10).compareTo(to) <= 0);
    }

    /** MarketCollectBean of the orders: paid and estimated totals (closed ones apart), settled, refunds, rates. */
    private static JSONObject collect(List<JSONObject> orders) {
        List<JSONObject> open = select(orders, o -> o.getIntValue("tkStatus") != 13);
        int unpaid = select(orders, o -> o.getIntValue("tkStatus") == 0).size();
        List<JSONObject> closed = select(orders, o -> o.getIntValue("tkStatus") == 13);
        JSONObject collect = new JSONObject(true);
        collect.put("alipayTotalPriceTotal", money(sum(open, "itemPrice")));
        collect.put("pubSharePreFeeTotal", money(sum(open, "pubSharePreFee")));
        collect.put("pubShareFeeTotal", money(sum(select(orders, o -> o.getIntValue("tkStatus") == 3), "pubSharePreFee")));
        collect.put("refundFeeTotal", money(sum(closed, "itemPrice")));
        collect.put("unPayCount", unpaid);
        collect.put("unPayRate", money(orders.isEmpty() ? 0 : 100.0 * unpaid / orders.size()));
        collect.put("refundRate", money(orders.isEmpty() ? 0 : 100.0 * closed.size() / orders.size()));
        return collect;
    }

    /** ShopDetailChartBean: the item's orders (not closed) on the date, in all, and per hour (point h = hour h-1). */
    private static JSONObject promotionChart(StubServer server, JSONObject user, JSONObject p) {
        List<JSONObject> orders = select(taobaoOrders(server, taobaoAccount(server, user, p.getString("tbUid"))),
                o -> o.getString("itemId").equals(p.getString("promotionId")) && o.getIntValue("tkStatus") != 13);
        List<JSONObject> onDate = select(orders, o -> o.getString("tkCreateTime").startsWith(p.getString("date")));
        int[] chart = new int[25];
        for (JSONObject order : onDate) {
            chart[Integer.parseInt(order.getString("tkCreateTime").substring(11, 13)) + 1]++;
        }
        JSONObject bean = new JSONObject(true);
        bean.put("dateCount", onDate.size());
        bean.put("totalCount", orders.size());
        bean.put("chart", chart);
        return bean;
    }

    // ---- DOU+ ----

    private static JSONObject douPlusRecord(StubServer server, JSONObject user, int id) {
        return select(perUser(server, "douPlus", StubServer.needUser(user)), r -> r.getIntValue("id") == id).stream()
                .findFirst().orElseThrow(() -> new StubServer.ApiError(2, "DOU+记录不存在"));
    }

    /** DouPlusListBeans, newest first, with the account's name and the warning state. */
    private static List<JSONObject> douPlusBeans(StubServer server, JSONObject user) {
        List<JSONObject> beans = new ArrayList<>();
        for (JSONObject record : select(perUser(server, "douPlus", user), r -> true)) {
            JSONObject bean = (JSONObject) record.clone();
            bean.remove("warnCancelled");
            bean.put("dyName", douyinAccounts(server, user).stream().filter(a -> a.getString("dyId").equals(record.getString("dyAutoId")))
                    .map(a -> a.getString("nickname")).findFirst().orElse(""));
            bean.put("warnStatus", warnStatus(server, user, record));
            beans.add(bean);
        }
        beans.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue("id")).reversed());
        return beans;
    }

    /**
     * 0 not started, 2 ended, else 3 (warning) while the spend so far exceeds the commission earned since the start
     * by the warning value or more and the user has not cancelled the warning, otherwise 1 (monitoring).
     */
    private static int warnStatus(StubServer server, JSONObject user, JSONObject record) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = LocalDateTime.parse(record.getString("startTime"), TIME);
        if (now.isBefore(start)) {
            return 0;
        }
        if (now.isAfter(LocalDateTime.parse(record.getString("endTime"), TIME))) {
            return 2;
        }
        double loss = spend(record, start, now) - income(server, user, record, start, now);
        return loss >= Double.parseDouble(record.getString("warnMoney")) && !record.getBooleanValue("warnCancelled") ? 3 : 1;
    }

    /** DOU+ money spent in [from, to): the amount spread evenly over the run, up to now. */
    private static double spend(JSONObject record, LocalDateTime from, LocalDateTime to) {
        LocalDateTime start = LocalDateTime.parse(record.getString("startTime"), TIME);
        LocalDateTime end = LocalDateTime.parse(record.getString("endTime"), TIME);
        LocalDateTime a = from.isAfter(start) ? from : start;
        LocalDateTime b = to.isBefore(end) ? to : end;
        b = b.isBefore(LocalDateTime.now()) ? b : LocalDateTime.now();
        if (!b.isAfter(a)) {
            return 0;
        }
        return Double.parseDouble(record.getString("money")) * Duration.between(a, b).getSeconds()
                / Duration.between(start, end).getSeconds();
    }

    /** Commission of the orders (not closed) made in [from, to) of the product the video sells, on the account's Taobao. */
    private static double income(StubServer server, JSONObject user, JSONObject record, LocalDateTime from, LocalDateTime to) {
        JSONObject account = douyinAccounts(server, user).stream().filter(a -> a.getString("dyId").equals(record.getString("dyAutoId")))
                .findFirst().orElse(null);
        JSONObject product = product(server, record.getString("dyAutoId"), record.getString("itemId"));
        if (account == null || !linked(account.getString("tbUid")) || product == null) {
            return 0;
        }
        return sum(select(taobaoOrders(server, account.getString("tbUid")), o -> {
            LocalDateTime made = LocalDateTime.parse(o.getString("tkCreateTime"), TIME);
            return o.getString("itemId").equals(product.getString("productId")) && o.getIntValue("tkStatus") != 13
                    && !made.isBefore(from) && made.isBefore(to);
        }), "pubSharePreFee");
    }

    /** DouPlusDetailBean for a date: DOU+ spend and commission per hour, point h = hour h-1 (25 points). */
    private static JSONObject douPlusDetail(StubServer server, JSONObject user, JSONObject p) {
        JSONObject record = douPlusRecord(server, user, p.getIntValue("id"));
        LocalDateTime day = LocalDate.parse(p.getString("time")).atStartOfDay();
        List<Double> put = new ArrayList<>();
        List<Double> income = new ArrayList<>();
        put.add(0.0);
        income.add(0.0);
        for (int hour = 0; hour < 24; hour++) {
            put.add(Math.round(spend(record, day.plusHours(hour), day.plusHours(hour + 1)) * 100) / 100.0);
            income.add(income(server, user, record, day.plusHours(hour), day.plusHours(hour + 1)));
        }
        JSONObject bean = new JSONObject(true);
        bean.put("putChart", put);
        bean.put("pubSharePreFeeChart", income);
        return bean;
    }

    /** Records a DOU+ run of one of the caller's videos (VIP only); times "yyyy-MM-dd HH:mm:ss", end after start. */
    private static boolean addDouPlus(StubServer server, JSONObject user, JSONObject p) {
        if (StubServer.needUser(user).getIntValue("vipLevel") < 1) {
            throw new StubServer.ApiError(2, "开通VIP后才能监控DOU+数据");
        }
        account(server, user, p.getString("uid"));
        JSONArray records = perUser(server, "douPlus", user);
        try {
            if (!LocalDateTime.parse(p.getString("endTime"), TIME).isAfter(LocalDateTime.parse(p.getString("startTime"), TIME))) {
                throw new StubServer.ApiError(2, "投放结束时间不能小于审核通过时间！");
            }
            Double.parseDouble(p.getString("money"));
            Double.parseDouble(p.getString("warnMoney"));
        } catch (DateTimeParseException | NumberFormatException | NullPointerException e) {
            throw new StubServer.ApiError(2, "请填写完整信息！");
        }
        int id = 0;
        for (Object perUser : server.data().getJSONObject("douPlus").values()) {
            for (Object record : (JSONArray) perUser) {
                id = Math.max(id, ((JSONObject) record).getIntValue("id"));
            }
        }
        JSONObject record = new JSONObject(true);
        record.put("id", id + 1);
        record.put("videoId", p.getString("videoId"));
        record.put("dyAutoId", p.getString("uid"));
        record.put("itemId", p.getString("itemId"));
        record.put("title", p.getString("title"));
        record.put("cover", p.getString("cover"));
        record.put("startTime", p.getString("startTime"));
        record.put("endTime", p.getString("endTime"));
        record.put("identity", p.getIntValue("identity"));
        record.put("money", p.getString("money"));
        record.put("playCount", p.getIntValue("playCount"));
        record.put("warnMoney", p.getString("warnMoney"));
        record.put("warnCancelled", false);
        records.add(record);
        return true;
    }

    // ---- helpers ----

    private static List<JSONObject> select(JSONArray array, Predicate<JSONObject> test) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : array) {
            if (test.test((JSONObject) o)) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    private static List<JSONObject> select(List<JSONObject> list, Predicate<JSONObject> test) {
        List<JSONObject> selected = new ArrayList<>(list);
        selected.removeIf(test.negate());
        return selected;
    }

    private static double sum(List<JSONObject> list, String field) {
        return list.stream().mapToDouble(o -> Double.parseDouble(o.getString(field))).sum();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** A tbUid that names a Taobao-league account (empty or "0" = none, as the account list shows it). */
    private static boolean linked(String tbUid) {
        return tbUid != null && !tbUid.isEmpty() && !"0".equals(tbUid);
    }
}
