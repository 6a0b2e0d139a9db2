/* Backend stand-in for this app (stubs/server): a small HTTP server on 127.0.0.1 that answers the app's
   endpoints (POST <root>/douzhuan/app/<path from ApiServices>) in the app's wire format, with a key pair
   of its own. Every reply is computed from the state it holds, seeded from data.json, and from what is sent. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Request: body = Base64 of the JSON of the form fields, RSA-encrypted with {@link #publicKey()} (empty body
 * when there are no fields); header userKey names the logged-in user. Reply: HTTP 200
 * {"code":0,"msg":..,"data":Base64 of the data JSON encrypted with the private key}, or on an error
 * {"code":n,"msg":..} without data (1 = needs login; 401/402 = the account is frozen/logged off, msg = its userId).
 */
public class StubServer {

    private static final String ROOT = "/douzhuan/app/";
    /** The UserDetailBean properties copied from a user record into UserBean.user. */
    private static final String[] USER_FIELDS = {"userId", "userKey", "userName", "userPhone", "userProfile",
            "userEmail", "vipLevel", "vipDate", "userStatus", "contactStatus"};
    /** The app's ApiCallback.CODE_ACCOUNT_FROZEN / CODE_ACCOUNT_LOGGED_OFF. */
    static final int ACCOUNT_FROZEN = 401;
    static final int ACCOUNT_LOGGED_OFF = 402;

    /** One endpoint: the decrypted fields and the caller's user record (null when not logged in) → reply data. */
    interface Handler {
        Object handle(JSONObject params, JSONObject user);
    }

    /** A reply with a non-zero code and no data. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final KeyPair keys;
    private final Path dataFile;
    /** data.json as seeded: every domain reads and changes its own part of it. */
    private JSONObject data;
    private final List<JSONObject> users = new ArrayList<>();
    /** phone → the SMS code last issued and not yet used */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    /** The "version" header of the request being answered (the app's version code, e.g. 230). */
    private int appVersion;

    public StubServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reload();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }

        handlers.put("pri/setting/all", (p, u) -> data.getJSONObject("settings"));
        handlers.put("pri/setting/index", (p, u) -> data.getJSONObject("homeIndex"));
        handlers.put("pri/login/sendCode", (p, u) -> sendCode(p.getString("phone")));
        handlers.put("pri/login/phone", (p, u) -> login(p.getString("phone"), p.getString("code")));
        handlers.put("pri/user/info2", (p, u) -> userBean(needUser(u)));
        handlers.put("pri/login/registration", (p, u) -> {
            needUser(u).put("registrationId", p.getString("registrationId"));
            return true;
        });
        HomeApi.register(this);
        ContentApi.register(this);
        DataApi.register(this);
        DiscoverApi.register(this);
        MineApi.register(this);
        AccountApi.register(this);
    }

    /** Seeds the state anew from the data file, as a restart would, keeping the key pair. */
    public synchronized void reload() throws IOException {
        data = JSON.parseObject(Files.readString(dataFile));
        users.clear();
        codes.clear();
        for (Object user : data.getJSONArray("users")) {
            users.add((JSONObject) user);
        }
    }

    /** Adds an endpoint: path after /douzhuan/app/, e.g. "pri/index/banners". */
    void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** One page of a list as the app's paged beans read it: list, pageNum, pages, total (pageNum/pageSize sent). */
    static JSONObject page(List<?> all, JSONObject params) {
        int pageNum = Math.max(1, params.getIntValue("pageNum"));
        int pageSize = params.getIntValue("pageSize") > 0 ? params.getIntValue("pageSize") : 10;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        JSONObject page = new JSONObject(true);
        page.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        page.put("pageNum", pageNum);
        page.put("pages", (all.size() + pageSize - 1) / pageSize);
        page.put("total", all.size());
        return page;
    }

    /** The seeded state (data.json), changed in place by the endpoints. */
    JSONObject data() {
        return data;
    }

    /** The user record with this userId, or null. */
    JSONObject user(String userId) {
        return users.stream().filter(u -> u.getString("userId").equals(userId)).findFirst().orElse(null);
    }

    /** The full URL of one of this server's paths, e.g. a notify_url handed to a payment service. */
    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT + path;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The X.509 public key, Base64 without line breaks: the key the app encrypts with and decrypts with. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The SMS code currently issued to a phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = path.startsWith(ROOT) ? handlers.get(path.substring(ROOT.length())) : null;
        int status = 200;
        String body;
        if (handler == null) {
            status = 404;
            body = "no endpoint " + path;
        } else {
            try {
                body = reply(handler, exchange);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                body = e.toString();
            }
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized String reply(Handler handler, HttpExchange exchange) throws Exception {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        // notify/...: a payment service reports a paid order as a plain form, not in the app's wire format
        JSONObject params = request.isEmpty() ? new JSONObject()
                : exchange.getRequestURI().getPath().startsWith(ROOT + "notify/") ? form(request)
                : JSON.parseObject(Rsa.decrypt(request, keys.getPrivate()));
        JSONObject reply = new JSONObject(true);
        String version = exchange.getRequestHeaders().getFirst("version");
        appVersion = version == null ? 0 : Integer.parseInt(version);
        try {
            Object data = handler.handle(params, active(userByKey(exchange.getRequestHeaders().getFirst("userKey"))));
            reply.put("code", 0);
            reply.put("msg", "成功");
            reply.put("data", Rsa.encrypt(JSON.toJSONString(data), keys.getPrivate()));
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
        }
        return reply.toJSONString();
    }

    private static JSONObject form(String body) {
        JSONObject fields = new JSONObject();
        for (String field : body.split("&")) {
            int equals = field.indexOf('=');
            fields.put(URLDecoder.decode(field.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(field.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The app version of the request being answered; 0 when the header is missing. */
    int appVersion() {
        return appVersion;
    }

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new ApiError(2, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return true;
    }

    /**
     * The code is used up by a successful login. A new phone gets a user made from the "newUser" template;
     * a returning user keeps the userKey it has (so other sessions stay valid) and gets one only if it has none.
     */
    private Object login(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new ApiError(3, "验证码错误");
        }
        codes.remove(phone);
        JSONObject user = users.stream().filter(u -> phone.equals(u.getString("userPhone"))).findFirst()
                .orElseGet(() -> addUser(phone));
        active(user);
        if (user.getString("userKey") == null) {
            user.put("userKey", UUID.randomUUID().toString().replace("-", ""));
        }
        return userBean(user);
    }

    private JSONObject addUser(String phone) {
        JSONObject user = JSON.parseObject(data.getJSONObject("newUser").toJSONString());
        int id = users.stream().mapToInt(u -> u.getIntValue("userId")).max().orElse(10000) + 1;
        user.put("userId", String.valueOf(id));
        user.put("userPhone", phone);
        user.put("userName", user.getString("userName") + phone.substring(7));
        user.put("messages", MineApi.welcomeMessages(data));
        users.add(user);
        return user;
    }

    private JSONObject userByKey(String userKey) {
        if (userKey == null || userKey.isEmpty()) {
            return null;
        }
        return users.stream().filter(u -> userKey.equals(u.getString("userKey"))).findFirst().orElse(null);
    }

    /** A user record marked "frozen" or "deregistered" (data.json) is answered with that code and its userId as msg. */
    private static JSONObject active(JSONObject user) {
        if (user != null && user.getBooleanValue("frozen")) {
            throw new ApiError(ACCOUNT_FROZEN, user.getString("userId"));
        }
        if (user != null && user.getBooleanValue("deregistered")) {
            throw new ApiError(ACCOUNT_LOGGED_OFF, user.getString("userId"));
        }
        return user;
    }

    static JSONObject needUser(JSONObject user) {
        if (user == null) {
            throw new ApiError(1, "请先登录");
        }
        return user;
    }

    /** The UserBean of a user record; userMessages are the user's unread messages (msgStatus 0). */
    static JSONObject userBean(JSONObject user) {
        JSONObject detail = new JSONObject(true);
        for (String field : USER_FIELDS) {
            detail.put(field, user.get(field));
        }
        JSONArray unread = new JSONArray();
        for (Object message : user.getJSONArray("messages")) {
            if (((JSONObject) message).getIntValue("msgStatus") == 0) {
                unread.add(message);
            }
        }
        JSONObject bean = new JSONObject(true);
        bean.put("user", detail);
        bean.put("commodityCount", user.get("commodityCount"));
        bean.put("userMessages", unread);
        bean.put("bind", user.get("bind"));
        bean.put("balance", user.get("balance"));
        return bean;
    }

    /** Arguments: [port, default 8900; 0 = any free port] [data file, default stubs/server/data.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8900;
        StubServer stub = new StubServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        port = stub.start(port);
        System.out.println("port " + port);
        System.out.println("publicKey " + stub.publicKey());
    }
}
