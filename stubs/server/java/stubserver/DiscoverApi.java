/* Backend stand-in for this app (stubs/server): the endpoints of one part of the app, registered on the
   StubServer; replies are computed from the state seeded from data.json and from what is sent. */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Discover tab, Douyin account reports, VIP purchase, the like H5 login and the web pages' calls.
 * Data keys: vipPrices, reportTags, reports (per userId), orders, shareConfig (per type), invited (per userId);
 * a scan binding adds to douyinAccounts / taobaoAccounts (per userId). A VIP may query one report free a day;
 * paid orders take effect when Alipay's notice of payment arrives (the PayTask stand-in sends it).
 */
final class DiscoverApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A report query is analysed this long after it was made; until then it is "查询中". */
    private static final int REPORT_MINUTES = 5;
    private static final String REPORT_PAGE = "https://h5.service.example/douzhuanH5/report?queryId=";
    private static final String DIGG_KEY = "digg-stand-in";

    private DiscoverApi() {
    }

    static void register(StubServer server) {
        // order number → the payer's user record, for Alipay's notice (which carries no user)
        Map<String, JSONObject> payers = new HashMap<>();
        Set<String> usedCodes = new HashSet<>();
        // Alipay's notice of payment, posted to the order's notify_url
        server.handle("notify/alipay/order", (p, u) -> {
            if ("TRADE_SUCCESS".equals(p.getString("trade_status"))) {
                paid(server, p.getString("out_trade_no"), payers.get(p.getString("out_trade_no")));
            }
            return "success";
        });

        server.handle("pri/setting/vip", (p, u) -> server.data().getJSONArray("vipPrices"));
        server.handle("pri/pay/buyVipAli", (p, u) -> order(server, payers, u, vipOrder(server, p, u), true));
        server.handle("pri/pay/buyVipWx", (p, u) -> order(server, payers, u, vipOrder(server, p, u), false));

        server.handle("pri/report/tags", (p, u) -> server.data().getJSONArray("reportTags"));
        server.handle("pri/report/todayQuery", (p, u) -> isVip(StubServer.needUser(u)) && !freeUsedToday(server, u));
        server.handle("pri/report/queryFree", (p, u) -> {
            JSONObject report = reportQuery(server, p, u);
            if (!isVip(u)) {
                throw new StubServer.ApiError(6, "开通VIP每天可免费查询1次");
            }
            if (freeUsedToday(server, u)) {
                throw new StubServer.ApiError(6, "今日免费查询次数已用完");
            }
            report.put("free", true);
            return String.valueOf(addReport(server, u, report));
        });
        server.handle("pri/report/queryPayAli", (p, u) -> order(server, payers, u, reportOrder(server, p, u), true));
        server.handle("pri/report/queryPayWx", (p, u) -> order(server, payers, u, reportOrder(server, p, u), false));
        server.handle("pri/report/history", (p, u) -> history(server, StubServer.needUser(u)));

        server.handle("pri/index/digg/login", (p, u) -> {
            String phone = StubServer.needUser(u).getString("userPhone");
            return Map.of("sign", md5("username=" + phone + "&is_app=1&key=" + DIGG_KEY));
        });
        server.handle("pri/user/invited", (p, u) -> perUser(server, "invited", StubServer.needUser(u)));
        server.handle("pri/setting/share", (p, u) -> {
            JSONObject config = server.data().getJSONObject("shareConfig").getJSONObject(p.getString("type"));
            Map<String, String> share = new HashMap<>();
            if (config != null) {
                share.put("shareTitle", config.getString("shareTitle"));
                share.put("shareMsg", config.getString("shareMsg").replace("{userName}",
                        StubServer.needUser(u).getString("userName")));
            }
            return share;
        });
        server.handle("oauth/douyinScan", (p, u) -> {
            StubServer.needUser(u);
            String code = oneTimeCode(usedCodes, "dy:", p.getString("code"));
            JSONObject account = new JSONObject(true);
            account.put("dyId", "dy" + code);
            account.put("nickname", "抖音用户" + code.substring(Math.max(0, code.length() - 4)));
            account.put("avatar", "");
            account.put("shortId", String.valueOf(Math.abs(code.hashCode())));
            account.put("uniqueId", "dy" + code);
            account.put("tbOauth", false);
            bind(server, "douyinAccounts", u, "dyId", account);
            u.getJSONObject("bind").put("douyinBind", 1);
            return true;
        });
        server.handle("oauth/taobaoScan2", (p, u) -> {
            StubServer.needUser(u);
            String code = oneTimeCode(usedCodes, "tb:", p.getString("code"));
            JSONObject account = new JSONObject(true);
            account.put("tbUid", "tb" + code);
            account.put("tbName", "淘宝联盟" + code.substring(Math.max(0, code.length() - 4)));
            account.put("adzoneId", p.getString("more"));
            account.put("tbOauth", true);
            bind(server, "taobaoAccounts", u, "tbUid", account);
            u.getJSONObject("bind").put("taobaoBind", 1);
            return true;
        });
    }

    private static boolean isVip(JSONObject user) {
        return user.getIntValue("vipLevel") > 0;
    }

    /** The user's list under a per-user key, made when missing. */
    private static JSONArray perUser(StubServer server, String key, JSONObject user) {
        JSONObject all = server.data().getJSONObject(key);
        if (all == null) {
            all = new JSONObject(true);
            server.data().put(key, all);
        }
        JSONArray list = all.getJSONArray(user.getString("userId"));
        if (list == null) {
            list = new JSONArray();
            all.put(user.getString("userId"), list);
        }
        return list;
    }

    /** An authorization code is good for one binding only. */
    private static String oneTimeCode(Set<String> used, String kind, String code) {
        if (code == null || code.isEmpty() || !used.add(kind + code)) {
            throw new StubServer.ApiError(2, "授权码无效，请重新授权");
        }
        return code;
    }

    /** Adds the account to the user's bound ones, or refreshes it when it is bound already. */
    private static void bind(StubServer server, String key, JSONObject user, String idField, JSONObject account) {
        JSONArray accounts = perUser(server, key, user);
        accounts.removeIf(a -> account.getString(idField).equals(((JSONObject) a).getString(idField)));
        accounts.add(account);
    }

    // ---- reports

    private static boolean freeUsedToday(StubServer server, JSONObject user) {
        String today = LocalDate.now().toString();
        return perUser(server, "reports", user).stream().map(r -> (JSONObject) r)
                .anyMatch(r -> r.getBooleanValue("free") && r.getString("createTime").startsWith(today));
    }

    /** A query of one of the user's bound Douyin accounts with one or two of the report tags. */
    private static JSONObject reportQuery(StubServer server, JSONObject p, JSONObject user) {
        StubServer.needUser(user);
        List<String> tags = Arrays.asList(String.valueOf(p.getString("tags")).split("#"));
        if (tags.size() > 2 || new HashSet<>(tags).size() < tags.size()
                || !server.data().getJSONArray("reportTags").containsAll(tags)) {
            throw new StubServer.ApiError(2, "请选择1-2个报告标签");
        }
        JSONObject account = perUser(server, "douyinAccounts", user).stream().map(a -> (JSONObject) a)
                .filter(a -> a.getString("dyId").equals(p.getString("uid"))).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(130, "请先绑定抖音账号"));
        JSONObject report = new JSONObject(true);
        report.put("uid", account.getString("dyId"));
        report.put("dyName", account.getString("nickname"));
        report.put("dyAvatar", account.getString("avatar"));
        report.put("tags", String.join("#", tags));
        return report;
    }

    private static int addReport(StubServer server, JSONObject user, JSONObject report) {
        JSONArray reports = perUser(server, "reports", user);
        int queryId = 1;
        for (Object list : server.data().getJSONObject("reports").values()) {
            for (Object r : (JSONArray) list) {
                queryId = Math.max(queryId, ((JSONObject) r).getIntValue("queryId") + 1);
            }
        }
        report.put("queryId", queryId);
        report.put("createTime", LocalDateTime.now().format(TIME));
        reports.add(report);
        return queryId;
    }

    /** The user's reports grouped by account, newest first; a report has its result REPORT_MINUTES after the query. */
    private static List<JSONObject> history(StubServer server, JSONObject user) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        List<Object> reports = new ArrayList<>(perUser(server, "reports", user));
        reports.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        for (Object o : reports) {
            JSONObject r = (JSONObject) o;
            JSONObject group = groups.computeIfAbsent(r.getString("uid"), uid -> {
                JSONObject g = new JSONObject(true);
                g.put("dyName", r.getString("dyName"));
                g.put("dyAvatar", r.getString("dyAvatar"));
                g.put("list", new JSONArray());
                return g;
            });
            boolean done = LocalDateTime.parse(r.getString("createTime"), TIME).plusMinutes(REPORT_MINUTES)
                    .isBefore(LocalDateTime.now());
            JSONObject item = new JSONObject(true);
            item.put("queryId", r.get("queryId"));
            item.put("queryStatus", done ? 1 : 0);
            item.put("createTime", r.get("createTime"));
            item.put("queryResult", done ? REPORT_PAGE + r.get("queryId") : null);
            group.getJSONArray("list").add(item);
        }
        return new ArrayList<>(groups.values());
    }

    // ---- payments

    private static JSONObject vipOrder(StubServer server, JSONObject p, JSONObject user) {
        StubServer.needUser(user);
        JSONObject price = server.data().getJSONArray("vipPrices").stream().map(v -> (JSONObject) v)
                .filter(v -> v.getIntValue("vipType") == p.getIntValue("vipType")
                        && v.getString("vipLevel").equals(p.getString("vipLevel")))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(2, "会员套餐不存在"));
        JSONObject order = new JSONObject(true);
        order.put("kind", "vip");
        order.put("subject", "开通会员");
        order.put("money", price.getString("vipRealPrice"));
        order.put("vipLevel", price.getIntValue("vipLevel"));
        order.put("days", price.getIntValue("days"));
        return order;
    }

    private static JSONObject reportOrder(StubServer server, JSONObject p, JSONObject user) {
        JSONObject order = reportQuery(server, p, user);
        order.put("kind", "report");
        order.put("subject", "抖音账号分析报告");
        order.put("money", server.data().getJSONObject("settings").getString("reportMoney"));
        return order;
    }

    /** Records the order unpaid and returns what the app's pay step reads: Alipay's order string or WeChat's PayReq fields. */
    private static String order(StubServer server, Map<String, JSONObject> payers, JSONObject user, JSONObject order,
                                boolean ali) {
        JSONArray orders = server.data().getJSONArray("orders");
        String time = LocalDateTime.now().format(TIME);
        String orderNo = "DZ" + time.replaceAll("\\D", "") + String.format("%04d", orders.size() + 1);
        order.put("orderNo", orderNo);
        order.put("userId", user.getString("userId"));
        order.put("payType", ali ? "ali" : "wx");
        order.put("status", 0);
        order.put("createTime", time);
        orders.add(order);
        payers.put(orderNo, user);
        JSONObject reply = new JSONObject(true);
        if (ali) {
            reply.put("body", "out_trade_no=" + orderNo + "&total_amount=" + order.getString("money")
                    + "&subject=" + AccountApi.encode(order.getString("subject"))
                    + "&notify_url=" + AccountApi.encode(server.url("notify/alipay/order")));
        } else {
            reply.put("appid", "wx-stand-in");
            reply.put("partnerid", "1900000000");
            reply.put("prepayid", "wx" + orderNo);
            reply.put("package", "Sign=WXPay");
            reply.put("noncestr", md5(orderNo).substring(0, 16));
            reply.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.put("sign", md5(orderNo + order.getString("money")));
        }
        return reply.toJSONString();
    }

    /** Alipay's notice that an order is paid: its effect takes place once (VIP time or the report query). */
    private static void paid(StubServer server, String orderNo, JSONObject user) {
        JSONObject order = server.data().getJSONArray("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getString("orderNo").equals(orderNo) && o.getIntValue("status") == 0)
                .findFirst().orElse(null);
        if (order == null) {
            return;
        }
        order.put("status", 1);
        if ("vip".equals(order.getString("kind"))) {
            LocalDate from = LocalDate.now();
            String vipDate = user.getString("vipDate");
            if (isVip(user) && vipDate != null && !vipDate.isEmpty() && LocalDate.parse(vipDate).isAfter(from)) {
                from = LocalDate.parse(vipDate);
            }
            user.put("vipLevel", Math.max(user.getIntValue("vipLevel"), order.getIntValue("vipLevel")));
            user.put("vipDate", from.plusDays(order.getIntValue("days")).toString());
        } else {
            JSONObject report = new JSONObject(true);
            for (String key : new String[]{"uid", "dyName", "dyAvatar", "tags"}) {
                report.put(key, order.get(key));
            }
            report.put("orderNo", orderNo);
            addReport(server, user, report);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
