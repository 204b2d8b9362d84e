// Local backend for tests and the start command: stands in for the app's remote HTTP servers (BaseUrl, Url, Url2, Url3,
// Url5 path prefixes, all served on one port) and for the Aliyun OSS object store (PutObject/GetObject, path-style).
// All state (users, tokens, SMS codes, passwords, stored objects) lives in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalBackend {
    /** Path prefixes of the app's servers (BASE_URL, URL/URL2/URL3, URL5, and the first-charge pay path). */
    static final String[] PREFIXES = {"/yuesejiaoyou/uiface", "/yuese-appserver-new", "/yuese.external", "/appserver-new"};
    /** The app's SMS request signature: MD5(phone + deviceId + time + salt), salt as it stands in LoginVm. */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    /** Routes answered only for a signed-in user (request header "token"). */
    static final Set<String> AUTHED = Set.of("/process/userdata/getInfo", "/userext/bandPhone", "/userext/completingInfo",
            "/userext/changeSwitch", "/process/userdata/getGirlOtherInfo", "/user_vip/vip_info", "/ar?update_platform",
            "/aliyunOSS/getOSSKey");
    public static final String BUCKET = "app-bucket";
    public static final String OSS_KEY_ID = "local-key-id";
    public static final String OSS_KEY_SECRET = "local-key-secret";

    /** A user account as the server keeps it. */
    public static class Account {
        public int id;
        public String phone = "", pass, nickname = "", photo = "", gender = "", city = "", price = "0";
        public String token, unionid, openid, inviteCode, channelCode, registerTime;
        public int isV, isAgent, videoSwitch = 1;
    }

    static class StoredObject {
        byte[] data;
        String contentType, etag;
        long modified;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> properties = new HashMap<>();
    private final Map<String, String> ossKeys = new HashMap<>(Map.of(OSS_KEY_ID, OSS_KEY_SECRET));
    private final Map<String, String> ossTokens = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private String control = "1";
    private int nextId = 10001;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        LocalBackend backend = new LocalBackend();
        System.out.println(backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // ---- helpers for tests ----

    /** The last SMS code issued for this phone number (there is no real SMS), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Creates a user with a password and nickname, as if registered earlier. */
    public synchronized Account addUser(String phone, String pass, String nickname) {
        Account a = newUser();
        a.phone = phone;
        a.pass = pass;
        a.nickname = nickname;
        return a;
    }

    /** The user holding this phone number, or null. */
    public synchronized Account user(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    /** The user holding this token, or null. */
    public synchronized Account userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Sets a server property, answered by /property/getPropertyByKey. */
    public synchronized void setProperty(String key, String value) {
        properties.put(key, value);
    }

    /** Sets the review switch answered by /ar?mode2=android_version ("0" = under review / test mode). */
    public synchronized void setControl(String type) {
        control = type;
    }

    /** Bytes stored in the object store, or null. */
    public synchronized byte[] object(String bucket, String key) {
        StoredObject o = objects.get(bucket + "/" + key);
        return o == null ? null : o.data;
    }

    // ---- HTTP ----

    static class Reply {
        int status = 200;
        String contentType = "application/json;charset=utf-8";
        byte[] body = new byte[0];
        Map<String, String> headers = new HashMap<>();
    }

    static class Req {
        String method, path, route;
        HttpExchange ex;
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        byte[] body;

        String p(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return params.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req();
            req.ex = ex;
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath();
            req.body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(req.body, StandardCharsets.UTF_8).trim();
            if (ct.contains("json") || text.startsWith("{")) {
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                if (e != null && e.isJsonObject()) req.json = e.getAsJsonObject();
            } else if (ct.contains("x-www-form-urlencoded")) {
                parseForm(text, req.params);
            }
            synchronized (this) {
                reply = route(req);
            }
        } catch (Exception e) {
            reply = envelope(500, "服务器错误: " + e, null);
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean noBody = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!noBody) os.write(reply.body);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private Reply route(Req req) throws Exception {
        String path = req.path;
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix + "/")) {
                path = path.substring(prefix.length());
                req.route = req.params.containsKey("mode2") ? path + "?" + req.params.get("mode2") : path;
                return api(req);
            }
        }
        return oss(req);
    }

    private Reply api(Req req) throws Exception {
        switch (req.route) {
            case "/userext/sendingSMS": return sendSms(req);
            case "/userext/phoneRegister": return phoneRegister(req);
            case "/userext/login": return login(req);
            case "/userext/forgetPass": return forgetPass(req);
            case "/userext/wxlogin": return wxLogin(req, true);
            case "/userext/validationLogin": return wxLogin(req, false);
            case "/process/userdata/phoneAutoLoginV2": return phoneAutoLogin(req);
            case "/ar?android_version": return json(Map.of("type", control));
            case "/setting/version": return envelope(0, "已是最新版本", null);
            case "/property/getPropertyByKey": return getProperties(req);
        }
        Account me = userByToken(req.header("token"));
        if (me == null) return AUTHED.contains(req.route) ? envelope(401, "请先登录", null) : notFound(req);
        switch (req.route) {
            case "/process/userdata/getInfo": return ok(userJson(me));
            case "/userext/bandPhone": return bandPhone(req, me);
            case "/userext/completingInfo": return completingInfo(req, me);
            case "/userext/changeSwitch":
                me.videoSwitch = Integer.parseInt(req.p("switchStatus"));
                return ok(Map.of("online", me.videoSwitch));
            case "/process/userdata/getGirlOtherInfo": return ok(Map.of("isLocation", false, "isVideo", false));
            case "/user_vip/vip_info": return envelope(1, "不是VIP", null);
            case "/ar?update_platform": return json(Map.of("success", "1"));
            case "/aliyunOSS/getOSSKey": return ossKey();
        }
        if (req.route.startsWith("/userdynamic")) return moments(req, me);
        return notFound(req);
    }

    private Reply notFound(Req req) {
        return envelope(404, "not found: " + req.route, null);
    }

    // ---- sign-in ----

    private Reply sendSms(Req req) throws Exception {
        String phone = req.p("phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) return envelope(1, "手机号格式错误", null);
        String sign = md5(phone + req.p("deviceId") + req.p("time") + SIGN_SALT);
        if (!sign.equalsIgnoreCase(String.valueOf(req.header("sign")))) return envelope(1, "签名错误", null);
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok("验证码已发送");
    }

    private boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    private Reply phoneRegister(Req req) {
        String phone = req.p("phone");
        if (!codeOk(phone, req.p("vCode"))) return envelope(1, "验证码错误", null);
        smsCodes.remove(phone);
        Account a = user(phone);
        if (a == null) {
            a = newUser();
            a.phone = phone;
            a.inviteCode = req.p("inviteCode");
            a.channelCode = req.p("channelCode");
        }
        return ok(userJson(signIn(a)));
    }

    private Reply login(Req req) {
        String account = req.p("account");
        Account a = account == null ? null : user(account);
        if (a == null || a.pass == null || !a.pass.equals(req.p("pass"))) return envelope(1, "账号或密码错误", null);
        return ok(userJson(signIn(a)));
    }

    private Reply forgetPass(Req req) {
        String phone = req.p("phone");
        if (!codeOk(phone, req.p("vCode"))) return envelope(1, "验证码错误", null);
        Account a = user(phone);
        if (a == null) return envelope(1, "该手机号未注册", null);
        String pass = req.p("password");
        if (pass == null || pass.isEmpty()) return envelope(1, "请输入密码", null);
        smsCodes.remove(phone);
        a.pass = pass;
        return ok("密码已修改");
    }

    private Reply bandPhone(Req req, Account me) {
        String phone = req.p("phone");
        if (!codeOk(phone, req.p("vCode"))) return envelope(1, "验证码错误", null);
        Account other = user(phone);
        if (other != null && other != me) return envelope(1, "该手机号已绑定其他账号", null);
        smsCodes.remove(phone);
        me.phone = phone;
        return ok("绑定成功");
    }

    /** wxlogin creates the account for an unknown unionid; validationLogin answers 10059 instead. */
    private Reply wxLogin(Req req, boolean create) {
        String unionid = req.p("unionid");
        if (unionid == null || unionid.isEmpty()) return envelope(1, "缺少unionid", null);
        Account a = users.values().stream().filter(u -> unionid.equals(u.unionid)).findFirst().orElse(null);
        if (a == null) {
            if (!create) return envelope(10059, "该账号未注册", null);
            a = newUser();
            a.unionid = unionid;
            a.openid = req.p("openid");
            a.nickname = Objects.toString(req.p("nickname"), "");
            a.photo = Objects.toString(req.p("headimgurl"), "");
            String g = Objects.toString(req.p("gender"), "");
            a.gender = g.equals("1") ? "男" : g.equals("2") ? "女" : g;
            a.inviteCode = req.p("inviteCode");
            a.channelCode = req.p("channelCode");
        }
        return ok(userJson(signIn(a)));
    }

    /** The one-key-login stand-in hands over the carrier-verified phone number itself as accessToken. */
    private Reply phoneAutoLogin(Req req) {
        String phone = req.p("accessToken");
        if (phone == null || !phone.matches("1\\d{10}")) return envelope(1, "一键登录失败", null);
        Account a = user(phone);
        if (a == null) {
            a = newUser();
            a.phone = phone;
            a.inviteCode = req.p("invitecode");
            a.channelCode = req.p("channelCode");
        }
        return ok(userJson(signIn(a)));
    }

    private Reply completingInfo(Req req, Account me) {
        String nickname = req.p("nickname"), photo = req.p("photo");
        if (nickname == null || nickname.trim().isEmpty()) return envelope(1, "请输入昵称", null);
        if (photo == null || photo.isEmpty()) return envelope(1, "请上传头像", null);
        me.nickname = nickname.trim();
        me.photo = photo;
        me.gender = Objects.toString(req.p("gender"), me.gender);
        return ok("保存成功");
    }

    private Account newUser() {
        Account a = new Account();
        a.id = nextId++;
        a.registerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        users.put(a.id, a);
        return a;
    }

    /** Issues a fresh token; the previous one stops working. */
    private Account signIn(Account a) {
        if (a.token != null) tokens.remove(a.token);
        a.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(a.token, a.id);
        return a;
    }

    private Map<String, Object> userJson(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("username", a.phone);
        m.put("nickname", a.nickname);
        m.put("photo", a.photo);
        m.put("gender", a.gender);
        m.put("price", a.price);
        m.put("phonenum", a.phone);
        m.put("token", a.token);
        m.put("city", a.city);
        m.put("inviteNum", String.valueOf(a.id));
        m.put("registerTime", a.registerTime);
        m.put("isV", a.isV);
        m.put("isAgent", a.isAgent);
        m.put("videoSwitch", a.videoSwitch);
        return m;
    }

    private Reply getProperties(Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        JsonElement keys = req.json.get("myKeys");
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement k : keys.getAsJsonArray()) {
                String v = properties.get(k.getAsString());
                if (v != null) data.put(k.getAsString(), Map.of("myKey", k.getAsString(), "myValue", v));
            }
        }
        return ok(data);
    }

    // ---- object store (Aliyun OSS REST, path-style: /{bucket}/{key}) ----

    private Reply ossKey() {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "");
        String secret = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString();
        ossKeys.put(id, secret);
        ossTokens.put(id, token);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AccessKeyId", id);
        m.put("AccessKeySecret", secret);
        m.put("SecurityToken", token);
        m.put("Expiration", utc.format(new Date(System.currentTimeMillis() + 3600_000)));
        m.put("bucket", BUCKET);
        m.put("endpoint", baseUrl);
        return ok(m);
    }

    private Reply oss(Req req) throws Exception {
        String path = URLDecoder.decode(req.path.replace("+", "%2B"), StandardCharsets.UTF_8);
        int slash = path.indexOf('/', 1);
        if (slash < 0 || slash == path.length() - 1) return ossError(404, "NoSuchKey", "not found");
        String name = path.substring(1);
        switch (req.method) {
            case "PUT": {
                if (!signatureOk(req)) return ossError(403, "SignatureDoesNotMatch", "signature does not match");
                StoredObject o = new StoredObject();
                o.data = req.body;
                o.contentType = Objects.toString(req.header("Content-Type"), "application/octet-stream");
                o.etag = "\"" + hex(MessageDigest.getInstance("MD5").digest(req.body)).toUpperCase() + "\"";
                o.modified = System.currentTimeMillis();
                objects.put(name, o);
                Reply r = new Reply();
                r.headers.put("ETag", o.etag);
                r.headers.put("x-oss-request-id", UUID.randomUUID().toString());
                return r;
            }
            case "GET":
            case "HEAD": {
                StoredObject o = objects.get(name);
                if (o == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
                Reply r = new Reply();
                r.body = o.data;
                r.contentType = o.contentType;
                r.headers.put("ETag", o.etag);
                SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("GMT"));
                r.headers.put("Last-Modified", f.format(new Date(o.modified)));
                return r;
            }
        }
        return ossError(405, "MethodNotAllowed", "method not allowed");
    }

    /** Checks the OSS V1 header signature: "OSS keyId:base64(hmac-sha1(secret, stringToSign))". */
    private boolean signatureOk(Req req) throws Exception {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) return false;
        String keyId = auth.substring(4, auth.lastIndexOf(':'));
        String secret = ossKeys.get(keyId);
        if (secret == null || !Objects.equals(ossTokens.get(keyId), req.header("x-oss-security-token"))) return false;
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        req.ex.getRequestHeaders().forEach((k, v) -> {
            if (k.toLowerCase().startsWith("x-oss-")) ossHeaders.put(k.toLowerCase(), String.join(",", v));
        });
        StringBuilder sts = new StringBuilder(req.method).append('\n')
                .append(Objects.toString(req.header("Content-MD5"), "")).append('\n')
                .append(Objects.toString(req.header("Content-Type"), "")).append('\n')
                .append(Objects.toString(req.header("Date"), "")).append('\n');
        ossHeaders.forEach((k, v) -> sts.append(k).append(':').append(v.trim()).append('\n'));
        sts.append(URLDecoder.decode(req.path.replace("+", "%2B"), StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String sig = Base64.getEncoder().encodeToString(mac.doFinal(sts.toString().getBytes(StandardCharsets.UTF_8)));
        return auth.substring(auth.lastIndexOf(':') + 1).equals(sig);
    }

    private Reply ossError(int status, String code, String message) {
        Reply r = new Reply();
        r.status = status;
        r.contentType = "application/xml";
        r.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
        return r;
    }

    // ---- moments (posts go through review; likes, comments and pins are kept per post) ----

    /** A moment as the server keeps it. */
    public static class Moment {
        public int id, userId;
        public String content, picUrl, createTime;
        public boolean reviewed, pinned;
        public final Set<Integer> likes = new HashSet<>();
        public final List<Map<String, Object>> comments = new ArrayList<>();
    }

    private final Map<Integer, Moment> moments = new LinkedHashMap<>();
    private int nextMomentId = 1;

    /** Passes review for every pending moment and comment (the review is a back-office job). */
    public synchronized void reviewMoments() {
        for (Moment m : moments.values()) {
            m.reviewed = true;
            m.comments.forEach(c -> c.put("reviewed", true));
        }
    }

    /** Pins a moment to the top banner. */
    public synchronized void pinMoment(int id) {
        moments.get(id).pinned = true;
    }

    /** The moments held for a user, newest first. */
    public synchronized List<Moment> moments(int userId) {
        List<Moment> list = new ArrayList<>();
        for (Moment m : moments.values()) if (m.userId == userId) list.add(0, m);
        return list;
    }

    private Reply moments(Req req, Account me) {
        String id = req.p("dynamicId");
        Moment m = id == null ? null : moments.get(Integer.parseInt(id));
        switch (req.route) {
            case "/userdynamic/list":
            case "/userdynamic/userList":
            case "/userdynamic/dynamicTop": {
                String uid = req.p("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Moment x : moments.values()) {
                    boolean show = req.route.endsWith("userList") ? String.valueOf(x.userId).equals(uid) && (x.reviewed || x.userId == me.id)
                            : x.reviewed && (!req.route.endsWith("dynamicTop") || x.pinned);
                    if (show) list.add(0, momentJson(x, me));
                }
                if (req.route.endsWith("dynamicTop")) return ok(list);
                return ok(page(list, req.p("page"), req.p("size")));
            }
            case "/userdynamic/addDynamic": {
                Moment n = new Moment();
                n.id = nextMomentId++;
                n.userId = me.id;
                n.content = req.p("content");
                List<String> pics = new ArrayList<>();
                JsonElement urls = req.json.get("picUrl");
                if (urls != null && urls.isJsonArray()) urls.getAsJsonArray().forEach(u -> pics.add(u.getAsString()));
                n.picUrl = String.join(",", pics);
                n.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                moments.put(n.id, n);
                return ok(n.id);
            }
        }
        if (m == null) return envelope(1, "动态不存在", null);
        switch (req.route) {
            case "/userdynamiczan/dianZan": m.likes.add(me.id); return ok(m.likes.size());
            case "/userdynamiczan/cancelZan": m.likes.remove(me.id); return ok(m.likes.size());
            case "/userdynamic/delete":
                if (m.userId != me.id) return envelope(1, "只能删除自己的动态", null);
                moments.remove(m.id);
                return ok(m.id);
            case "/userdynamiccomment/save": {
                if (req.p("content") == null || req.p("content").isEmpty()) return envelope(1, "请输入评论信息", null);
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("content", req.p("content"));
                c.put("nickName", me.nickname);
                c.put("headUrl", me.photo);
                c.put("gender", me.gender);
                c.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                c.put("reviewed", false);
                m.comments.add(c);
                return ok(m.comments.size());
            }
            case "/userdynamiccomment/getListByDynamicId": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : m.comments) if (Boolean.TRUE.equals(c.get("reviewed"))) list.add(0, c);
                return ok(page(list, req.p("page"), "10"));
            }
        }
        return notFound(req);
    }

    private Map<String, Object> momentJson(Moment x, Account me) {
        Account u = users.get(x.userId);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", x.id);
        j.put("userId", x.userId);
        j.put("nickName", u.nickname);
        j.put("headUrl", u.photo);
        j.put("gender", u.gender);
        j.put("content", x.content);
        j.put("picUrl", x.picUrl);
        j.put("createTime", x.createTime);
        j.put("commentNum", x.comments.stream().filter(c -> Boolean.TRUE.equals(c.get("reviewed"))).count());
        j.put("zanNum", x.likes.size());
        j.put("isZan", x.likes.contains(me.id) ? 1 : 0);
        j.put("isV", u.isV);
        return j;
    }

    private static <T> List<T> page(List<T> list, String page, String size) {
        int p = page == null ? 1 : Integer.parseInt(page), n = size == null ? 10 : Integer.parseInt(size);
        int from = Math.min(list.size(), (p - 1) * n);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + n)));
    }

    // ---- replies ----

    private Reply ok(Object data) {
        return envelope(0, "success", data);
    }

    private Reply envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return json(m);
    }

    private Reply json(Object body) {
        Reply r = new Reply();
        r.body = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static String md5(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
