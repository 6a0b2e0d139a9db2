/* Backend stand-in for this app (stubs/server): the endpoints of one part of the app, registered on the
   StubServer; replies are computed from the state seeded from data.json and from what is sent. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The Mine tab: user banners, profile edits, the user's commodity records, messages, shipping addresses,
 * guides, customer service and the version check. Per-user state lives in "addresses" and "records"
 * (userId → list; a record's "type" is the tab of R.array.record: 1 素材, 2 视频, 3 实物, 4 链接, asked 0 = all)
 * and in the user record: "messages" (a new user gets the "welcomeMessages") and "updatePrompted".
 */
final class MineApi {

    /** The address list screen greys its add button at this many addresses. */
    private static final int MAX_ADDRESSES = 5;
    private static final String EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    private static final Comparator<Object> NEWEST_FIRST =
            Comparator.comparing((Object o) -> ((JSONObject) o).getString("createTime")).reversed();

    private MineApi() {
    }

    static void register(StubServer server) {
        server.handle("pri/user/banners", (p, u) -> server.data().getJSONArray("userBanners").stream()
                .filter(b -> shownTo((JSONObject) b, u)).collect(Collectors.toList()));
        server.handle("pri/setting/guide", (p, u) -> server.data().getJSONArray("guides"));
        server.handle("pri/setting/wx", (p, u) -> server.data().getJSONArray("customerService").stream()
                .map(c -> (JSONObject) c).filter(c -> c.getIntValue("type") == p.getIntValue("type")).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(2, "暂无客服")));
        server.handle("pri/setting/version", (p, u) ->
                version(server.data().getJSONObject("version"), server.appVersion(), u));
        server.handle("pri/user/edit", (p, u) -> edit(StubServer.needUser(u), p));
        server.handle("pri/user/commoditys", (p, u) -> {
            int type = p.getIntValue("type");
            return StubServer.page(own(server, "records", StubServer.needUser(u)).stream()
                    .filter(r -> type == 0 || ((JSONObject) r).getIntValue("type") == type)
                    .sorted(NEWEST_FIRST).collect(Collectors.toList()), p);
        });

        server.handle("pri/user/messages", (p, u) -> {
            List<Object> messages = new ArrayList<>(StubServer.needUser(u).getJSONArray("messages"));
            messages.sort(NEWEST_FIRST);
            return StubServer.page(messages, p);
        });
        server.handle("pri/user/readMessage", (p, u) -> {
            StubServer.needUser(u).getJSONArray("messages").forEach(m -> ((JSONObject) m).put("msgStatus", 1));
            return true;
        });
        server.handle("pri/user/messageDetail", (p, u) -> find(StubServer.needUser(u).getJSONArray("messages"),
                "id", p.getString("id"), "消息不存在"));

        server.handle("pri/user/address/list", (p, u) -> own(server, "addresses", StubServer.needUser(u)));
        server.handle("pri/user/address/save", (p, u) ->
                saveAddress(server.data(), own(server, "addresses", StubServer.needUser(u)), p));
        server.handle("pri/user/address/delete", (p, u) -> {
            JSONArray addresses = own(server, "addresses", StubServer.needUser(u));
            return addresses.remove(find(addresses, "addressId", p.getString("addressId"), "地址不存在"));
        });
    }

    /** A new user's inbox: the "welcomeMessages", unread, dated now. */
    static JSONArray welcomeMessages(JSONObject data) {
        JSONArray messages = JSON.parseArray(data.getJSONArray("welcomeMessages").toJSONString());
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        messages.forEach(m -> ((JSONObject) m).fluentPut("msgStatus", 0).put("createTime", now));
        return messages;
    }

    /** "showTo": "vip" / "nonVip" banners only for (non-)members; others for everyone. */
    private static boolean shownTo(JSONObject banner, JSONObject user) {
        boolean vip = user != null && user.getIntValue("vipLevel") > 0;
        String showTo = banner.getString("showTo");
        return !("vip".equals(showTo) && !vip) && !("nonVip".equals(showTo) && vip);
    }

    /** The caller's list under a per-user key (userId → list), made empty on first use. */
    private static JSONArray own(StubServer server, String key, JSONObject user) {
        return (JSONArray) server.data().getJSONObject(key)
                .computeIfAbsent(user.getString("userId"), id -> new JSONArray());
    }

    private static JSONObject find(JSONArray list, String idKey, String id, String missing) {
        return list.stream().map(o -> (JSONObject) o).filter(o -> o.getString(idKey).equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(2, missing));
    }

    /** Only the fields sent change: profile (avatar URL) and email. */
    private static Object edit(JSONObject user, JSONObject p) {
        String email = p.getString("email");
        if (email != null && !email.matches(EMAIL)) {
            throw new StubServer.ApiError(2, "请输入正确的邮箱");
        }
        if (p.containsKey("profile")) {
            user.put("userProfile", p.getString("profile"));
        }
        if (email != null) {
            user.put("userEmail", email);
        }
        return true;
    }

    /** addressId -1 adds (at most MAX_ADDRESSES), any other id edits that address of the caller. */
    private static Object saveAddress(JSONObject data, JSONArray addresses, JSONObject p) {
        String phone = p.getString("userPhone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(2, "手机号格式不正确");
        }
        JSONObject address;
        if ("-1".equals(p.getString("addressId"))) {
            if (addresses.size() >= MAX_ADDRESSES) {
                throw new StubServer.ApiError(2, "最多添加" + MAX_ADDRESSES + "个收货地址");
            }
            int id = data.getJSONObject("addresses").values().stream().flatMap(l -> ((JSONArray) l).stream())
                    .mapToInt(a -> ((JSONObject) a).getIntValue("addressId")).max().orElse(0) + 1;
            address = new JSONObject(true).fluentPut("addressId", String.valueOf(id));
            addresses.add(address);
        } else {
            address = find(addresses, "addressId", p.getString("addressId"), "地址不存在");
        }
        for (String field : new String[]{"userName", "userPhone", "addressIndex", "addressDetail"}) {
            address.put(field, p.getString(field));
        }
        return true;
    }

    /**
     * newStatus "1" when the app's version header is below the latest versionCode; updateStatus "1" (forced)
     * below minVersionCode, else "0" (prompt) the first time a user is told of this version and "2"
     * (only the badge on About) after that.
     */
    private static Object version(JSONObject latest, int current, JSONObject user) {
        JSONObject reply = new JSONObject(true);
        reply.put("versionName", latest.getString("versionName"));
        reply.put("updateMsg", latest.getString("updateMsg"));
        reply.put("downloadLink", latest.getString("downloadLink"));
        reply.put("newStatus", current < latest.getIntValue("versionCode") ? "1" : "0");
        String status = current < latest.getIntValue("minVersionCode") ? "1" : "0";
        if (user != null && "0".equals(status)) {
            if (latest.getIntValue("versionCode") == user.getIntValue("updatePrompted")) {
                status = "2";
            }
            user.put("updatePrompted", latest.getIntValue("versionCode"));
        }
        reply.put("updateStatus", status);
        return reply;
    }
}
