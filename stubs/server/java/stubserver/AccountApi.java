/* Backend stand-in for this app (stubs/server): the endpoints of one part of the app, registered on the
   StubServer; replies are computed from the state seeded from data.json and from what is sent. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wallet, bound Douyin and Taobao-league accounts, teams. Per-user data (keyed by userId):
 * walletRecords {recharges, deposits, returns}, rebates, douyinAccounts and taobaoAccounts (DouYinScreenBean
 * shaped); groups is one list of teams {groupId, groupName, groupAvatar, groupCode, headerId, groupStatus,
 * applies, members, watches: {userId: [dyId]}}. The user record's balance and bind flags follow every change.
 */
final class AccountApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
    private static final String[] GROUP_FIELDS = {"groupId", "groupName", "groupAvatar", "groupCode"};

    private AccountApi() {
    }

    static void register(StubServer server) {
        registerWallet(server);
        registerAccounts(server);
        registerTeam(server);
    }

    private static void registerWallet(StubServer server) {
        server.handle("pri/pay/buyMoneyAli", (p, u) -> {
            StubServer.needUser(u);
            BigDecimal money = new BigDecimal(p.getIntValue("money"));
            if (money.signum() <= 0) {
                throw new StubServer.ApiError(2, "充值金额有误");
            }
            JSONObject order = new JSONObject(true);
            order.put("orderNo", "R" + LocalDateTime.now().format(ORDER) + u.getString("userId"));
            order.put("money", money.setScale(2).toPlainString());
            order.put("createTime", now());
            order.put("paid", false);
            records(server, u, "recharges").add(0, order);
            // Alipay's order string: the stand-in PayTask reports payment to notify_url
            String body = "method=alipay.trade.app.pay&out_trade_no=" + order.getString("orderNo")
                    + "&total_amount=" + order.getString("money") + "&subject=" + encode("抖赚钱包充值")
                    + "&notify_url=" + encode(server.url("notify/alipay"));
            return JSON.toJSONString(Collections.singletonMap("body", body));
        });
        server.handle("notify/alipay", (p, u) -> {
            if ("TRADE_SUCCESS".equals(p.getString("trade_status"))) {
                for (Map.Entry<String, Object> entry : server.data().getJSONObject("walletRecords").entrySet()) {
                    for (Object o : ((JSONObject) entry.getValue()).getJSONArray("recharges")) {
                        JSONObject order = (JSONObject) o;
                        if (order.getString("orderNo").equals(p.getString("out_trade_no")) && !order.getBooleanValue("paid")) {
                            order.put("paid", true);
                            JSONObject payer = server.user(entry.getKey());
                            addMoney(payer, "rechargeMoney", order.getBigDecimal("money"));
                        }
                    }
                }
            }
            return "success";
        });
        server.handle("pri/user/rechargeList", (p, u) -> StubServer.page(records(server, StubServer.needUser(u),
                "recharges").stream().filter(o -> ((JSONObject) o).getBooleanValue("paid")).collect(Collectors.toList()), p));
        server.handle("pri/user/deposit", (p, u) -> {
            StubServer.needUser(u);
            int money = p.getIntValue("money");
            if (isBlank(p.getString("aliAccount")) || isBlank(p.getString("aliName"))) {
                throw new StubServer.ApiError(2, "请填写支付宝账号和真实姓名");
            }
            int least = JSON.parseArray(server.data().getJSONObject("settings").getString("withdrawMoney"), Integer.class)
                    .stream().min(Integer::compare).orElse(1);
            if (money < least) {
                throw new StubServer.ApiError(2, "最低提现金额为" + least + "元");
            }
            BigDecimal amount = new BigDecimal(money);
            if (amount.compareTo(u.getJSONObject("balance").getBigDecimal("money")) > 0) {
                throw new StubServer.ApiError(140, "余额不足");
            }
            addMoney(u, "money", amount.negate());
            JSONObject deposit = new JSONObject(true);
            deposit.put("depositMoney", money);
            deposit.put("tradeOrder", "D" + LocalDateTime.now().format(ORDER) + u.getString("userId"));
            deposit.put("remark", "");
            deposit.put("createTime", now());
            deposit.put("depositStatus", 0);
            deposit.put("aliAccount", p.getString("aliAccount"));
            deposit.put("aliName", p.getString("aliName"));
            records(server, u, "deposits").add(0, deposit);
            return true;
        });
        server.handle("pri/user/depositList", (p, u) -> StubServer.page(records(server, StubServer.needUser(u), "deposits"), p));
        server.handle("pri/user/returnRecordList", (p, u) -> StubServer.page(records(server, StubServer.needUser(u), "returns"), p));
        server.handle("pri/user/videoInList", (p, u) -> StubServer.page(list(server, "rebates", StubServer.needUser(u)), p));
        server.handle("pri/user/videoInDetail", (p, u) -> find(list(server, "rebates", StubServer.needUser(u)), "videoId",
                p.getString("videoId"), 2, "返利记录不存在"));
    }

    private static void registerAccounts(StubServer server) {
        server.handle("pri/user/douyin/list", (p, u) -> list(server, "douyinAccounts", StubServer.needUser(u)));
        server.handle("pri/user/douyin/del", (p, u) -> {
            JSONArray accounts = list(server, "douyinAccounts", StubServer.needUser(u));
            accounts.remove(find(accounts, "dyId", p.getString("dyId"), 130, "该抖音号未绑定"));
            u.getJSONObject("bind").put("douyinBind", accounts.isEmpty() ? 0 : 1);
            return true;
        });
        // no Douyin open platform here to trade the code for the account: the code stands for its open id
        server.handle("oauth/douyinSdk", (p, u) -> {
            StubServer.needUser(u);
            String code = p.getString("code");
            if (isBlank(code)) {
                throw new StubServer.ApiError(130, "抖音授权失败，请重试");
            }
            String openId = String.format("%08x", code.hashCode());
            return bindDouyin(server, u, openId, "抖音用户" + openId.substring(0, 4), "", openId, openId, null);
        });
        // DyAuthActivity: the creator site's cookie and its user info {status_code, user: {uid, nickname, ...}}
        server.handle("oauth/douyinCreator", (p, u) -> {
            StubServer.needUser(u);
            JSONObject info = isBlank(p.getString("user")) ? null : JSON.parseObject(p.getString("user"));
            JSONObject dy = info == null || info.getIntValue("status_code") != 0 ? null : info.getJSONObject("user");
            if (isBlank(p.getString("cookie")) || dy == null || isBlank(dy.getString("uid"))) {
                throw new StubServer.ApiError(130, "抖音授权已失效，请重新扫码");
            }
            return bindDouyin(server, u, dy.getString("uid"), dy.getString("nickname"), dy.getString("avatar_url"),
                    dy.getString("short_id"), dy.getString("unique_id"), p.getString("cookie"));
        });
        server.handle("pri/user/dyTb", (p, u) -> {
            JSONObject account = find(list(server, "douyinAccounts", StubServer.needUser(u)), "dyId", p.getString("dyid"),
                    130, "该抖音号未绑定");
            JSONObject tb = find(list(server, "taobaoAccounts", u), "tbUid", p.getString("tbUid"), 16, "该淘宝联盟账号未授权");
            account.put("tbUid", tb.getString("tbUid"));
            account.put("tbName", tb.getString("tbName"));
            account.put("tbOauth", tb.getBooleanValue("tbOauth"));
            return true;
        });
        server.handle("pri/user/taobaoList", (p, u) -> list(server, "taobaoAccounts", StubServer.needUser(u)));
        server.handle("pri/user/delTaobao", (p, u) -> {
            JSONArray accounts = list(server, "taobaoAccounts", StubServer.needUser(u));
            String tbUid = p.getString("tbUid");
            accounts.remove(find(accounts, "tbUid", tbUid, 16, "该淘宝联盟账号未授权"));
            for (Object o : list(server, "douyinAccounts", u)) {
                JSONObject account = (JSONObject) o;
                if (tbUid.equals(account.getString("tbUid"))) {
                    account.put("tbUid", null);
                    account.put("tbName", null);
                    account.put("tbOauth", false);
                }
            }
            u.getJSONObject("bind").put("taobaoBind", accounts.isEmpty() ? 0 : 1);
            return true;
        });
        // a team member asks the leader to link a Douyin account to Taobao: a message to the leader
        server.handle("pri/user/sendMsgToGroup", (p, u) -> {
            JSONObject bind = StubServer.needUser(u).getJSONObject("bind");
            JSONObject leader = bind.getIntValue("groupBind") == 1 ? server.user(bind.getString("groupUserId")) : null;
            if (leader == null) {
                throw new StubServer.ApiError(2, "您还未加入团队");
            }
            JSONArray messages = leader.getJSONArray("messages");
            JSONObject message = new JSONObject(true);
            message.put("id", messages.stream().mapToInt(m -> ((JSONObject) m).getIntValue("id")).max().orElse(0) + 1);
            message.put("msgTitle", "团队成员提醒");
            message.put("msgContent", u.getString("userName") + " 提醒您为抖音号「" + p.getString("dyName") + "」绑定淘宝联盟");
            message.put("createTime", now());
            message.put("msgStatus", 0);
            messages.add(0, message);
            return true;
        });
    }

    private static void registerTeam(StubServer server) {
        server.handle("pri/group/list/apply", (p, u) -> members(server, led(server, u).getJSONArray("applies")));
        server.handle("pri/group/list/member", (p, u) -> members(server, led(server, u).getJSONArray("members")));
        server.handle("pri/group/header/pass", (p, u) -> {
            JSONObject group = led(server, u);
            String userId = p.getString("userId");
            if (!group.getJSONArray("applies").remove(userId)) {
                throw new StubServer.ApiError(2, "该申请已处理");
            }
            JSONObject member = server.user(userId);
            if ("1".equals(p.getString("status"))) {
                group.getJSONArray("members").add(userId);
                member.getJSONObject("bind").put("groupBind", 1);
            } else {
                leave(member);
            }
            return true;
        });
        server.handle("pri/group/header/expel", (p, u) -> {
            JSONObject group = led(server, u);
            String userId = p.getString("userId");
            if (!group.getJSONArray("members").remove(userId)) {
                throw new StubServer.ApiError(2, "该用户不是团队成员");
            }
            group.getJSONObject("watches").remove(userId);
            leave(server.user(userId));
            return true;
        });
        server.handle("pri/group/header/douyin2", (p, u) -> {
            JSONObject group = led(server, u);
            String userId = p.getString("userId");
            if (!group.getJSONArray("members").contains(userId)) {
                throw new StubServer.ApiError(2, "该用户不是团队成员");
            }
            JSONArray watched = group.getJSONObject("watches").getJSONArray(userId);
            JSONArray accounts = new JSONArray();
            for (Object o : list(server, "douyinAccounts", server.user(userId))) {
                JSONObject account = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("dyId", account.getString("dyId"));
                item.put("nickname", account.getString("nickname"));
                item.put("avatar", account.getString("avatar"));
                item.put("watch", watched != null && watched.contains(account.getString("dyId")));
                accounts.add(item);
            }
            return accounts;
        });
        server.handle("pri/group/header/douyinWatch2", (p, u) -> {
            JSONObject group = led(server, u);
            String userId = p.getString("userId");
            if (!group.getJSONArray("members").contains(userId)) {
                throw new StubServer.ApiError(2, "该用户不是团队成员");
            }
            JSONArray watched = (JSONArray) group.getJSONObject("watches").computeIfAbsent(userId, k -> new JSONArray());
            watched.remove(p.getString("dyId"));
            if (p.getBooleanValue("watch")) {
                watched.add(p.getString("dyId"));
            }
            return true;
        });
        // the leader's team is disbanded (offered for an expired team, groupStatus -1): everyone leaves it
        server.handle("pri/group/disGroup", (p, u) -> {
            JSONObject group = led(server, u);
            for (String key : new String[]{"applies", "members"}) {
                for (Object userId : group.getJSONArray(key)) {
                    leave(server.user((String) userId));
                }
            }
            server.data().getJSONArray("groups").remove(group);
            leave(u);
            u.getJSONObject("bind").put("groupStatus", 0);
            return true;
        });
        server.handle("pri/group/apply/search", (p, u) -> {
            StubServer.needUser(u);
            for (Object o : server.data().getJSONArray("groups")) {
                JSONObject group = (JSONObject) o;
                if (group.getString("groupCode").equalsIgnoreCase(p.getString("code")) && group.getIntValue("groupStatus") == 1) {
                    JSONObject info = new JSONObject(true);
                    for (String field : new String[]{"groupId", "groupName", "groupAvatar"}) {
                        info.put(field, group.get(field));
                    }
                    return info;
                }
            }
            return null;
        });
        server.handle("pri/group/apply/in", (p, u) -> {
            JSONObject bind = StubServer.needUser(u).getJSONObject("bind");
            if (bind.getIntValue("groupBind") != 0 || u.getIntValue("vipLevel") >= 3) {
                throw new StubServer.ApiError(2, "您已加入或申请了团队");
            }
            JSONObject group = find(server.data().getJSONArray("groups"), "groupId", p.getString("groupId"), 2, "团队不存在");
            group.getJSONArray("applies").add(u.getString("userId"));
            for (String field : GROUP_FIELDS) {
                bind.put(field, group.get(field));
            }
            bind.put("groupUserId", group.getString("headerId"));
            bind.put("groupBind", 2);
            return true;
        });
        server.handle("pri/group/apply/out", (p, u) -> {
            JSONObject bind = StubServer.needUser(u).getJSONObject("bind");
            if (bind.getIntValue("groupBind") == 0) {
                throw new StubServer.ApiError(2, "您还未加入团队");
            }
            JSONObject group = find(server.data().getJSONArray("groups"), "groupId", bind.getString("groupId"), 2, "团队不存在");
            group.getJSONArray("applies").remove(u.getString("userId"));
            group.getJSONArray("members").remove(u.getString("userId"));
            group.getJSONObject("watches").remove(u.getString("userId"));
            leave(u);
            return true;
        });
    }

    /** The leader's team; a team leader (vipLevel 3) who has none yet gets a new one with an invite code. */
    private static JSONObject led(StubServer server, JSONObject user) {
        String userId = StubServer.needUser(user).getString("userId");
        JSONArray groups = server.data().getJSONArray("groups");
        for (Object o : groups) {
            if (userId.equals(((JSONObject) o).getString("headerId"))) {
                return (JSONObject) o;
            }
        }
        if (user.getIntValue("vipLevel") < 3) {
            throw new StubServer.ApiError(2, "您还不是团长");
        }
        JSONObject group = JSON.parseObject("{\"applies\":[],\"members\":[],\"watches\":{},\"groupStatus\":1}");
        group.put("groupId", String.valueOf(groups.stream().mapToInt(g -> ((JSONObject) g).getIntValue("groupId")).max().orElse(0) + 1));
        group.put("groupName", user.getString("userName") + "的团队");
        group.put("groupAvatar", user.getString("userProfile"));
        group.put("groupCode", "DZ" + userId);
        group.put("headerId", userId);
        groups.add(group);
        for (String field : GROUP_FIELDS) {
            user.getJSONObject("bind").put(field, group.get(field));
        }
        user.getJSONObject("bind").put("groupStatus", 1);
        return group;
    }

    /** The user is no longer in or applying to a team. */
    private static void leave(JSONObject user) {
        JSONObject bind = user.getJSONObject("bind");
        for (String field : GROUP_FIELDS) {
            bind.remove(field);
        }
        bind.remove("groupUserId");
        bind.put("groupBind", 0);
    }

    /** TeamMember beans of these userIds. */
    private static JSONArray members(StubServer server, JSONArray userIds) {
        JSONArray members = new JSONArray();
        for (Object userId : userIds) {
            JSONObject user = server.user((String) userId);
            JSONObject member = new JSONObject(true);
            member.put("userId", Integer.parseInt((String) userId));
            member.put("userName", user.getString("userName"));
            member.put("userProfile", user.getString("userProfile"));
            members.add(member);
        }
        return members;
    }

    /** Adds the account to the user's bound Douyin accounts, or authorizes it anew when already bound. */
    private static boolean bindDouyin(StubServer server, JSONObject user, String dyId, String nickname, String avatar,
                                      String shortId, String uniqueId, String cookie) {
        JSONArray accounts = list(server, "douyinAccounts", user);
        JSONObject account = accounts.stream().map(o -> (JSONObject) o).filter(a -> dyId.equals(a.getString("dyId")))
                .findFirst().orElse(null);
        if (account == null) {
            account = new JSONObject(true);
            account.put("dyId", dyId);
            account.put("tbOauth", false);
            accounts.add(account);
        }
        account.put("nickname", nickname);
        account.put("avatar", avatar);
        account.put("shortId", shortId);
        account.put("uniqueId", uniqueId);
        account.put("allCookie", cookie);
        user.getJSONObject("bind").put("douyinBind", 1);
        return true;
    }

    /** The user's list under a per-user data key, e.g. "douyinAccounts". */
    private static JSONArray list(StubServer server, String key, JSONObject user) {
        return (JSONArray) server.data().getJSONObject(key).computeIfAbsent(user.getString("userId"), k -> new JSONArray());
    }

    /** One of the user's wallet record lists: recharges, deposits or returns (newest first). */
    private static JSONArray records(StubServer server, JSONObject user, String kind) {
        JSONObject records = (JSONObject) server.data().getJSONObject("walletRecords").computeIfAbsent(user.getString("userId"),
                k -> JSON.parseObject("{\"recharges\":[],\"deposits\":[],\"returns\":[]}"));
        return records.getJSONArray(kind);
    }

    /** The entry whose field has this value, or an error reply with this code. */
    private static JSONObject find(List<Object> list, String field, String value, int code, String msg) {
        return list.stream().map(o -> (JSONObject) o).filter(o -> value != null && value.equals(o.getString(field))).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(code, msg));
    }

    private static void addMoney(JSONObject user, String field, BigDecimal amount) {
        JSONObject balance = user.getJSONObject("balance");
        balance.put(field, balance.getBigDecimal(field).add(amount).setScale(2).toPlainString());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
