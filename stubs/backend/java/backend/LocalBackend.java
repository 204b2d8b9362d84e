// Local backend for tests and the start command: stands in for the app's remote HTTP servers (BaseUrl, Url, Url2, Url3,
// Url5 path prefixes, all served on one port) and for the Aliyun OSS object store (PutObject/GetObject, path-style).
// All state (users, tokens, SMS codes, passwords, stored objects, prize draws) lives in memory.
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
    static final String[] PREFIXES = {"/yuesejiaoyou/uiface", "/yuese-appserver-new", "/yuese.external"};
    /** The app's SMS request signature: MD5(phone + deviceId + time + salt), salt as it stands in LoginVm. */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    /** Routes answered only for a signed-in user (request header "token"). */
    static final Set<String> AUTHED = Set.of("/process/userdata/getInfo", "/userext/bandPhone", "/userext/completingInfo",
            "/userext/changeSwitch", "/process/userdata/getGirlOtherInfo", "/user_vip/vip_info", "/ar?update_platform",
            "/aliyunOSS/getOSSKey", "/visit/step", "/visit/step_from", "/visit/step_to",
            "/userExp/level/selectOne", "/adv/watch/last", "/userext/getMyPictures", "/userext/addPictures", "/userext/updateById",
            "/adv/exchange/vip", "/process/userdata/getZhuboInfo", "/videooraudio/offForVideoOrAudio",
            "/freevideooraudionew/offForVideoOrAudio",
            // IM
            "/message/getRongYunUserSign", "/chatSet/sendMessgae", "/chatSet/getChatFilters",
            "/userExp/level/modifyAirBubbles", "/videoNotes/list");
    public static final String BUCKET = "app-bucket";
    public static final String OSS_KEY_ID = "local-key-id";
    public static final String OSS_KEY_SECRET = "local-key-secret";

    /** A user account as the server keeps it. */
    public static class Account {
        public int id;
        public String phone = "", pass, nickname = "", photo = "", gender = "", city = "", price = "0";
        public String token, unionid, openid, inviteCode, channelCode, registerTime;
        public int isV, isAgent, videoSwitch = 1;
        /** A host's image labels: "text@#colour" entries separated by 卍. */
        public String imageLabel = "";
        /** Coin balance; gifts are paid from it. */
        public int money;
        /** Points (exchangeable for VIP cards), experience and VIP experience (100 a level). */
        public int score;
        public double exp, vipExp;
        /** End of the VIP membership (ms since epoch); 0 = never a member. */
        public long vipEnd;
        /** Profile pictures: {picUrl, status}; status 3 marks the home-page cover. */
        public List<Map<String, Object>> pictures = new ArrayList<>();
        /** Coins this user's inviter (inviteCode = the inviter's id) has earned from this user. */
        public int inviteReward;
        /** Calls made to this user, and how many of them were answered (the anchors' connection rate). */
        public int calls, answeredCalls;
        /** Chat bubble style chosen (index into the app's list of 7). */
        public int airBubbles;
        /** Free call cards left (a free call uses one when it connects). */
        public int freeCalls;
        /** Money topped up so far (yuan); the first-charge offer is for users with none. */
        public int rechargeAll;
        /** Users this user blocked; privacy switches (0/1 each); virtual location. */
        public final Set<Integer> blacks = new LinkedHashSet<>();
        public final Map<String, Object> privacy = new LinkedHashMap<>(Map.of("distanceHidden", 0, "focusHidden", 0,
                "messageRead", 0, "messageRecall", 0, "onlineHidden", 0));
        public final Map<String, Object> location = new LinkedHashMap<>(Map.of("isOpen", 0));
    }

    /** A gift of the catalogue answered by gift_list. */
    public static class Gift {
        public int id, price;
        public String name, photo, gif;

        Gift(int id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
            photo = "";
            gif = "";
        }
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
    private final List<Gift> gifts = new ArrayList<>(List.of(new Gift(1, "玫瑰", 10), new Gift(2, "巧克力", 50),
            new Gift(3, "钻戒", 520)));
    /** Top-up options answered by payprice: {coins, price in yuan}. */
    private final int[][] payPrices = {{60, 6}, {300, 30}, {1000, 100}};
    /** The image labels a host picks from when verifying (the old server's evalue_search2). */
    public final List<Map<String, Object>> labels = new ArrayList<>(List.of(
            Map.of("record", "温柔", "color", "#FF7BAC"), Map.of("record", "活泼", "color", "#FFB74D"),
            Map.of("record", "知性", "color", "#7E8CFF")));
    /** VIP cards answered by /sys_vip/list (cost in fen). */
    private final List<Map<String, Object>> vipPlans = List.of(
            Map.of("id", 1, "cost", 3000, "originCost", 4500, "give", 0, "score", 3000, "timeCount", 1, "vipType", "MONTH", "vipDesc", "月卡"),
            Map.of("id", 2, "cost", 8800, "originCost", 13500, "give", 100, "score", 9000, "timeCount", 3, "vipType", "MONTH", "vipDesc", "季卡"),
            Map.of("id", 3, "cost", 29800, "originCost", 54000, "give", 500, "score", 30000, "timeCount", 1, "vipType", "YEAR", "vipDesc", "年卡"));
    private final List<Map<String, Object>> sentGifts = new ArrayList<>();
    /** Points a reward video watched to the end earns (赚积分). */
    public int videoScore = 10;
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
        if (req.params.containsKey("Action")) return vod(req);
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
            case "/setting/version": return version(req);
            case "/property/getPropertyByKey": return getProperties(req);
            case "/ar?gift_list": return giftList();
            case "/rp?payprice": return payPrices();
            case "/process/userdata/getZhubo": return anchors(req);
            case "/sys_vip/list": return ok(Map.of("list", vipPlans));
            case "/memberC01178?evalue_search2": return json(labels);
            case "/rp?wxpaymj01":
            case "/rp?wxpayTx":
            case "/rp?wxpayMl":
            case "/rp?wxpaymj03": return json(Map.of("retcode", "-1", "retmsg", "支付暂不可用"));
            case "/ar?videolist": return videoList(req);
            case "/videotable/getVideos":
                return ok(Map.of("list", page(videoRows(userByToken(req.header("token")), v -> String.valueOf(v.type).equals(req.p("type"))), req.p("page"), "10")));
            // pay, wallet, sharing, report (each answers 401 itself without a signed-in user)
            case "/rp?zfbpay":
            case "/codepay/pay":
            case "/h5/wxpay_vip":
            case "/h5/wxpay": return payOrder(req);
            case "/pay": return payPage(req);
            case "/memberB?report":
            case "/userext/setMyPrice":
            case "/incomedetail/getSharaInfo":
            case "/cashwithdrawl/getSharaInfos":
            case "/cashwithdrawl/tuijianrenApplyForCash":
            case "/memberC01178?vliao_zongjine":
            case "/memberC01178?shouruzhubo_tjr":
            case "/memberC01178?shouruzhubo":
            case "/memberC01178?tixianzhubo":
            case "/memberC01178?zhichuzhubo": return money(req);
            // home lists and rank
            case "/process/userdata/hotSort": return hotSort();
            case "/ar?activity_search": return json(activityBanners);
            case "/process/userdata/homePageTop": return homePageTop();
            case "/census/getInfo": return ok(Map.of("list", board(intParam(req, "type"), intParam(req, "mold"))));
        }
        if (req.route.startsWith("/adv/score/census/")) return scoreBoard();
        Account me = userByToken(req.header("token"));
        if (me == null) return AUTHED.contains(req.route) ? envelope(401, "请先登录", null) : notFound(req);
        switch (req.route) {
            case "/memberB?setlike":
            case "/ar?guanzhu":
            case "/videotable/payForVideo":
            case "/memberC01178?i_like":
            case "/memberC01178?i_buy":
            case "/xiaoxi?del_video": return videoAction(req, me);
            case "/memberB?addvideo":
            case "/memberB?addvideo_ff": return upVideo(req, me);
            case "/process/userdata/getFreeVideoCount":
            case "/process/userdata/getPayVideoCount":
                int pay = req.route.endsWith("getPayVideoCount") ? 1 : 0;
                return ok(String.valueOf(videos.values().stream().filter(v -> v.userId == me.id && v.ispay == pay).count()));
            case "/process/userdata/getInfo": return ok(userJson(me));
            case "/userext/bandPhone": return bandPhone(req, me);
            case "/userext/completingInfo": return completingInfo(req, me);
            case "/userext/changeSwitch":
                me.videoSwitch = Integer.parseInt(req.p("switchStatus"));
                return ok(Map.of("online", onlineOf(me)));
            case "/process/userdata/getGirlOtherInfo": return ok(Map.of("isLocation", false, "isVideo", false));
            case "/user_vip/vip_info": return vipInfo(me);
            case "/adv/exchange/vip": return exchangeVip(req, me);
            case "/ar?update_platform": return json(Map.of("success", "1"));
            case "/aliyunOSS/getOSSKey": return ossKey();
            case "/process/userdata/redEnvelope": return sendGift(req, me);
            case "/userExp/level/selectOne": return userExp(req, me);
            case "/userext/getMyPictures": return ok(Map.of("pictures", me.pictures));
            case "/userext/addPictures": return addPicture(req, me);
            case "/userext/updateById": {
                if (req.p("nickname") != null) me.nickname = req.p("nickname");
                if (req.p("photo") != null) me.photo = req.p("photo");
                return ok("修改成功");
            }
            case "/adv/watch/last": return ok(Map.of("score", me.score, "freeNum", me.freeCalls, "isUse", 0));
            case "/adv/watch/end":
                me.score += videoScore;
                return ok(Map.of("score", me.score));
            case "/visit/step": return addStep(req, me);
            case "/visit/step_from": return steps(req, me, true);
            case "/visit/step_to": return steps(req, me, false);
            case "/process/userdata/getZhuboInfo": return zhuboInfo(req, me);
            case "/videooraudio/offForVideoOrAudio": return hangUp(req, me, false);
            case "/freevideooraudionew/offForVideoOrAudio": return hangUp(req, me, true);
            // host verification
            case "/userext/renzheng": return verify(req, me);
            // first charge and rank awards
            case "/incomedetail/firstCharge": return ok(Map.of("result", me.isV == 1 || me.rechargeAll > 0 ? 1 : 0));
            case "/census/userRewardAmount": return ok(award(me, Math.max(1, intParam(req, "type")), Math.max(1, intParam(req, "mold"))));
            case "/census/rewards": return claimAward(req, me);
            // IM
            case "/message/getRongYunUserSign": return ok(Map.of("sign", String.valueOf(me.id)));
            case "/chatSet/sendMessgae": return chargeMessage(req, me);
            case "/chatSet/getChatFilters": return ok(Map.of("chatFilers", chatFilters));
            case "/userExp/level/modifyAirBubbles":
                me.airBubbles = intParam(req, "airBubbles");
                return ok("保存成功");
            case "/videoNotes/list": return callNotes(req, me);
            // calls
            case "/adv/freeCallRestriction": return ok(Map.of("isUse", me.freeCalls, "freeNum", me.freeCalls));
            case "/videooraudio/applyForVideoOrAudio":
            case "/videooraudio/applyForYuanfenVideo": return applyCall(req, me, false);
            case "/freevideooraudionew/applyForVideoOrAudio": return applyCall(req, me, true);
            case "/videooraudio/kehuCheck":
            case "/videooraudio/kehuCheckYuanfen":
            case "/freevideooraudionew/kehuCheck":
            case "/videooraudio/payForOnlineVideoOrAudio":
            case "/videooraudio/payForYuanfenOnlineVideo":
            case "/freevideooraudionew/payForOnlineVideoOrAudio": return chargeCall(me);
            case "/videooraudio/getVideoNotesIdByRoomId":
            case "/freevideooraudionew/getVideoNotesIdByRoomId": {
                Call c = callByRoom(req.p("roomId"), me);
                return c == null ? envelope(1, "通话不存在", null) : ok(c.id);
            }
            case "/evaluatelist/getEvaluateInfo": return evaluateInfo(req);
            case "/evaluatelist/save": return evaluateSave(req, me);
            case "/aliyunOSS/getJianhuang": return screenshotCheck(req, me);
            // user pages
            case "/ar?gerenzhongxin":
            case "/ar?zhubozhongxin": return personalCentre(req, me);
            case "/memberC01178?getfocusdetail":
            case "/memberC01178?wodefensi": return followList(req, me);
            case "/guard/list": return guardList(req, me);
            case "/guard/guardZhubo": return guard(req, me);
            case "/userext/getZhuboLabAll": return labelsOf(req);
            case "/userext/queryZhuboGiftInfo": return giftsOf(req);
            case "/userext/isMyBlack": return ok(Map.of("isBlack", me.blacks.contains(intParam(req, "userId")) ? 1 : 0));
            case "/userext/setToBlack": me.blacks.add(intParam(req, "targetId")); return ok("拉黑成功");
            case "/userext/cancelBlack": me.blacks.remove(intParam(req, "targetId")); return ok("取消成功");
            case "/userext/getMyBlackList": return blackList(req, me);
            case "/userext/withdrawAccount": return withdraw(me);
            case "/userExp/level/queryPrivacy": return ok(me.privacy);
            case "/userExp/level/modifyPrivacy": return modifyPrivacy(req, me);
            case "/userext/queryVirtualLocation": return ok(me.location);
            case "/userext/modifyVirtualLocation": return modifyLocation(req, me);
            case "/userdynamic/getMyDynamic": return myMoments(req, me);
            case "/userext/deletePictures": return deletePicture(req, me);
        }
        if (req.route.startsWith("/delight/")) return lottery(req, me);
        if (req.route.startsWith("/userdynamic")) return moments(req, me);
        return notFound(req);
    }

    // ---- visit records: one row per (visitor, visited) with a count and the last time ----

    static class Visit {
        int fromId, toId, num;
        String time;
    }

    private final List<Visit> visits = new ArrayList<>();

    private Reply addStep(Req req, Account me) {
        int to = Integer.parseInt(req.p("toId"));
        if (to == me.id || !users.containsKey(to)) return envelope(1, "用户不存在", null);
        Visit v = visits.stream().filter(x -> x.fromId == me.id && x.toId == to).findFirst().orElse(null);
        if (v == null) {
            v = new Visit();
            v.fromId = me.id;
            v.toId = to;
            visits.add(v);
        }
        v.num++;
        v.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        visits.remove(v);
        visits.add(0, v);
        return ok(v.num);
    }

    /** Who visited me (from) or whom I visited (to), newest first, 10 a page. */
    private Reply steps(Req req, Account me, boolean from) {
        int page = req.p("page") == null ? 1 : Integer.parseInt(req.p("page"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Visit v : visits) {
            if ((from ? v.toId : v.fromId) != me.id) continue;
            Account other = users.get(from ? v.fromId : v.toId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", other.id);
            m.put("nickname", other.nickname);
            m.put("photo", other.photo);
            m.put("isVip", 0);
            m.put("time", v.time);
            m.put("num", v.num);
            rows.add(m);
        }
        return ok(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
    }

    // ---- calls: the host's card for the call screen, and hang-up reports ----

    private final List<Map<String, Object>> hangUps = new ArrayList<>();

    /** The host's call card; data.result is the JSON text of the host (price, guard and follow flags). */
    private Reply zhuboInfo(Req req, Account me) {
        Account host = users.get(intParam(req, "zhuboId"));
        if (host == null) return envelope(1, "用户不存在", null);
        Map<String, Object> m = userJson(host);
        m.remove("token");
        userPage(m, host, me);
        return ok(Map.of("result", gson.toJson(m)));
    }

    private Reply hangUp(Req req, Account me, boolean free) {
        hangUps.add(new LinkedHashMap<>(Map.of("userId", me.id, "status", Objects.toString(req.p("status"), ""),
                "free", free, "time", System.currentTimeMillis())));
        Call call = activeCall(me.id);
        if (call != null) call.endTime = System.currentTimeMillis();
        return ok("已挂断");
    }

    /** Hang-up reports received, oldest first: {userId, status, free, time}. */
    public synchronized List<Map<String, Object>> hangUps() {
        return new ArrayList<>(hangUps);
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
        m.put("is_v", String.valueOf(a.isV));
        m.put("jieting", jieting(a));
        m.put("isAgent", a.isAgent);
        m.put("videoSwitch", a.videoSwitch);
        m.put("money", String.valueOf(a.money));
        return m;
    }

    /** Anchors (isV 1) by list type, 10 a page: type 1 and 3 (new arrivals) newest first, other types oldest first. */
    private Reply anchors(Req req) {
        int page = Math.max(1, (int) Double.parseDouble(Objects.toString(req.p("page"), "1")));
        List<Account> list = new ArrayList<>();
        for (Account a : users.values()) if (a.isV == 1) list.add(a);
        if ("1".equals(req.p("type")) || "3".equals(req.p("type"))) Collections.reverse(list);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10))) {
            rows.add(anchorRow(a));
        }
        return ok(Map.of("list", rows));
    }

    /** Levels of the asked user (or of the caller): level = experience / 100, ordinary up to 100, VIP up to 10. */
    private Reply userExp(Req req, Account me) {
        String id = req.p("userId");
        Account a = id == null ? me : users.get((int) Double.parseDouble(id));
        if (a == null) return envelope(1, "用户不存在", null);
        int level = Math.min(100, (int) (a.exp / 100)), vipLevel = Math.min(10, (int) (a.vipExp / 100));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.id);
        m.put("ordinaryExp", a.exp);
        m.put("ordinaryLevel", level);
        m.put("ordinaryNextLevel", Math.min(100, level + 1));
        m.put("ordinaryCurrentExp", level * 100);
        m.put("ordinaryNextExp", Math.min(100, level + 1) * 100);
        m.put("vipExp", a.vipExp);
        m.put("vipLevel", vipLevel);
        m.put("vipNextLevel", Math.min(10, vipLevel + 1));
        m.put("vipCurrentExp", vipLevel * 100);
        m.put("vipNextExp", Math.min(10, vipLevel + 1) * 100);
        m.put("airBubbles", a.airBubbles);
        return ok(m);
    }

    /** Adds a picture; status 4 asks for it to become the cover (3), and the old cover turns ordinary (1). */
    private Reply addPicture(Req req, Account me) {
        String url = req.p("pictures");
        if (url == null || url.isEmpty()) return envelope(1, "请上传图片", null);
        int status = (int) Double.parseDouble(Objects.toString(req.p("status"), "1"));
        if (status == 4) {
            for (Map<String, Object> p : me.pictures) if (Integer.valueOf(3).equals(p.get("status"))) p.put("status", 1);
            status = 3;
        }
        Map<String, Object> pic = new LinkedHashMap<>();
        pic.put("picUrl", url);
        pic.put("status", status);
        me.pictures.add(pic);
        return ok("上传成功");
    }

    private Reply vipInfo(Account me) {
        if (me.vipEnd <= System.currentTimeMillis()) return envelope(1, "不是VIP", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", me.id);
        m.put("effect", 1);
        m.put("vipType", 1);
        m.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(me.vipEnd)));
        return ok(m);
    }

    /** Buys a VIP card with points: refused when the points do not cover the card's score price. */
    private Reply exchangeVip(Req req, Account me) {
        Map<String, Object> plan = vipPlans.stream().filter(v -> String.valueOf(v.get("id")).equals(req.p("vipId")))
                .findFirst().orElse(null);
        if (plan == null) return envelope(1, "会员卡不存在", null);
        int price = (Integer) plan.get("score");
        if (me.score < price) return envelope(1, "积分不足", null);
        me.score -= price;
        int days = (Integer) plan.get("timeCount") * ("DAY".equals(plan.get("vipType")) ? 1 : "YEAR".equals(plan.get("vipType")) ? 365 : 30);
        me.vipEnd = Math.max(me.vipEnd, System.currentTimeMillis()) + days * 86_400_000L;
        return ok("兑换成功");
    }

    private Reply getProperties(Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        JsonElement keys = req.json.get("myKeys");
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement k : keys.getAsJsonArray()) {
                String v = properties.get(k.getAsString());
                if (v != null) data.put(k.getAsString(), Map.of("myKey", k.getAsString(), "myValue", v, "status", 1));
            }
        }
        return ok(data);
    }

    // ---- lottery (prize draws: tickets from watched videos, records, favourites, winners' shares, messages) ----

    /** A prize draw. way 1 draws once rules (a number) of people joined; otherwise rules is "yyyy-MM-dd HH:mm". */
    public static class Prize {
        public long id;
        public String title, name, cover = "", rules, details = "", buyLinks = "", zone, drawnAt;
        public int way;
        public Integer winnerId;
    }

    /** One user's entry in a draw: tickets held and result (1 pending, 2 lost, 3 won). */
    static class Entry {
        long id, prizeId;
        int userId, tickets, winStatus = 1, watchesToday;
        String joinTime, watchDay;
        long lastWatch;
    }

    public static final int WATCH_COOLDOWN_SEC = 300, WATCHES_PER_DAY = 10;
    private final Map<Long, Prize> prizes = new LinkedHashMap<>();
    private final List<Entry> entries = new ArrayList<>();
    private final List<Map<String, Object>> favourites = new ArrayList<>(), shares = new ArrayList<>(), lotteryMsgs = new ArrayList<>(),
            banners = new ArrayList<>();
    private long nextLotteryId = 1;

    /** Adds an open prize to a zone ("daily", "limit" or "new"), as the operator would. */
    public synchronized Prize addPrize(String title, int way, String rules, String zone) {
        Prize p = new Prize();
        p.id = nextLotteryId++;
        p.title = p.name = title;
        p.way = way;
        p.rules = rules;
        p.zone = zone;
        prizes.put(p.id, p);
        return p;
    }

    /** Adds a banner to the lottery carousel. */
    public synchronized void addBanner(String imgPath, String jumpPath) {
        banners.add(new LinkedHashMap<>(Map.of("caId", nextLotteryId++, "imgPath", imgPath, "jumpPath", jumpPath, "createTime", now())));
    }

    /** How many users joined this draw. */
    public synchronized int prizeEntries(long prizeId) {
        return entriesOf(prizeId).size();
    }

    /** How many winners' shares were posted. */
    public synchronized int shareCount() {
        return shares.size();
    }

    /** Draws a prize now: the winner is picked at random, weighted by tickets. */
    public synchronized void draw(long prizeId) {
        draw(prizeId, null);
    }

    /** Draws a prize now for the given entrant, or (null) at random, weighted by tickets. */
    public synchronized void draw(long prizeId, Integer winnerId) {
        Prize p = prizes.get(prizeId);
        List<Entry> in = entriesOf(prizeId);
        if (p == null || p.drawnAt != null || in.isEmpty()) return;
        int n = random.nextInt(in.stream().mapToInt(e -> e.tickets).sum());
        Entry won = in.get(0);
        for (Entry e : in) {
            if (winnerId == null ? (n -= e.tickets) < 0 : e.userId == winnerId) { won = e; break; }
        }
        p.winnerId = won.userId;
        p.drawnAt = now();
        for (Entry e : in) {
            e.winStatus = e == won ? 3 : 2;
            String text = e == won ? "恭喜您抽中【" + p.title + "】，快去晒单吧" : "很遗憾，您参与的【" + p.title + "】未中奖";
            lotteryMsgs.add(new LinkedHashMap<>(Map.of("msgId", nextLotteryId++, "userId", e.userId, "content", text, "isRead", 0,
                    "prizeId", p.id, "sendTime", p.drawnAt, "title", "系统消息", "winStatus", e.winStatus)));
        }
    }

    private Reply lottery(Req req, Account me) throws Exception {
        for (Prize p : new ArrayList<>(prizes.values())) {
            if (p.drawnAt == null && p.way != 1 && timeUp(p.rules)) draw(p.id);
        }
        Prize p = req.p("prizeId") == null ? null : prizes.get(Long.parseLong(req.p("prizeId")));
        Entry mine = p == null ? null : entry(p.id, me.id);
        switch (req.route) {
            case "/delight/athleticEvents/getInfo":
                return p == null ? envelope(1, "奖品不存在", null) : ok(prizeJson(p, me));
            case "/delight/athleticEvents/dailyWelfare/list": return prizeList(req, me, "daily", -1);
            case "/delight/athleticEvents/limitLottery/list": return prizeList(req, me, "limit", -1);
            case "/delight/athleticEvents/newZone/list": return prizeList(req, me, "new", -1);
            case "/delight/athleticEvents/guessYouLike/list": return prizeList(req, me, null, p == null ? -1 : p.id);
            case "/delight/athleticEvents/participateNext":
                return prizes.values().stream().filter(x -> x.drawnAt == null && entry(x.id, me.id) == null).findFirst()
                        .map(x -> ok(Map.of("prizeId", x.id))).orElse(envelope(1, "暂无可参与的抽奖", null));
            case "/delight/joinRecord/getCoupleInfo":
                return ok(Map.of("couple", entries.stream().noneMatch(e -> e.userId == me.id)));
            case "/delight/joinRecord/marquee/list":
                return ok(prizes.values().stream().filter(x -> x.winnerId != null).map(x -> winnerJson(x)).toList());
            case "/delight/joinRecord/joinTotalNum/list":
            case "/delight/joinRecord/rankDesc/list": {
                if (p == null) return envelope(1, "奖品不存在", null);
                List<Entry> in = entriesOf(p.id);
                if (req.route.contains("rankDesc")) in.sort((a, b) -> b.tickets - a.tickets);
                int total = in.stream().mapToInt(e -> e.tickets).sum();
                List<Object> rows = new ArrayList<>();
                for (Entry e : in) {
                    Account u = users.get(e.userId);
                    rows.add(Map.of("userId", e.userId, "nickname", u.nickname, "photo", u.photo, "joinTime", e.joinTime,
                            "joinNum", String.valueOf(e.tickets), "totalJoinNum", String.valueOf(total), "theOdds", (double) e.tickets / total));
                }
                Map<String, Object> m = new LinkedHashMap<>(Map.of("code", 0, "msg", "success", "total", in.size()));
                m.put("data", page(rows, req));
                return json(m);
            }
            case "/delight/joinRecord/await/list":
            case "/delight/joinRecord/list": {
                int status = req.route.endsWith("await/list") ? 1 : Integer.parseInt(req.p("winStatus"));
                List<Object> rows = new ArrayList<>();
                for (Entry e : entries) {
                    if (e.userId == me.id && e.winStatus == status) rows.add(prizeJson(prizes.get(e.prizeId), me));
                }
                return ok(page(rows, req));
            }
            case "/delight/watchDetail/timeInterval":
                if (p == null) return envelope(1, "奖品不存在", null);
                return ok(Map.of("isWatch", mine == null || !today().equals(mine.watchDay) || mine.watchesToday < WATCHES_PER_DAY,
                        "interval", mine == null ? 0 : Math.max(0, WATCH_COOLDOWN_SEC - (System.currentTimeMillis() - mine.lastWatch) / 1000)));
            case "/delight/watchDetail/over": return watchOver(p, mine, me);
            case "/delight/enshrine/add":
                if (p == null) return envelope(1, "奖品不存在", null);
                if (favourites.stream().anyMatch(f -> f.get("userId").equals(me.id) && f.get("prizeId").equals(p.id))) return envelope(1, "已收藏", null);
                favourites.add(new LinkedHashMap<>(Map.of("ensId", nextLotteryId++, "userId", me.id, "prizeId", p.id, "createTime", now())));
                return ok("收藏成功");
            case "/delight/enshrine/list": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> f : favourites) {
                    if (!f.get("userId").equals(me.id)) continue;
                    Map<String, Object> m = prizeJson(prizes.get((Long) f.get("prizeId")), me);
                    m.putAll(f);
                    m.put("isContinue", prizes.get((Long) f.get("prizeId")).drawnAt == null);
                    rows.add(m);
                }
                return ok(page(rows, req));
            }
            case "/delight/enshrine/remove": {
                long ensId = Long.parseLong(req.p("ensId"));
                return favourites.removeIf(f -> f.get("ensId").equals(ensId) && f.get("userId").equals(me.id)) ? ok("已删除") : envelope(1, "收藏不存在", null);
            }
            case "/delight/baskSingle/list": {
                List<Object> rows = new ArrayList<>(shares);
                Collections.reverse(rows);
                return ok(page(rows, req));
            }
            case "/delight/baskSingle/add":
                if (p == null || !Objects.equals(p.winnerId, me.id)) return envelope(1, "只有中奖用户可以晒单", null);
                if (shares.stream().anyMatch(x -> x.get("prizeId").equals(p.id))) return envelope(1, "已晒过单", null);
                Map<String, Object> share = winnerJson(p);
                share.putAll(Map.of("baskId", nextLotteryId++, "createTime", now(), "sunImages", Objects.toString(req.p("sunImages"), ""),
                        "sunComment", Objects.toString(req.p("sunComment"), ""), "createName", me.nickname));
                shares.add(share);
                return ok("晒单成功");
            case "/delight/joinMsg/list": {
                List<Object> rows = new ArrayList<>();
                for (int i = lotteryMsgs.size() - 1; i >= 0; i--) {
                    if (lotteryMsgs.get(i).get("userId").equals(me.id)) rows.add(lotteryMsgs.get(i));
                }
                return ok(page(rows, req));
            }
            case "/delight/carousel/list": return ok(banners);
        }
        return notFound(req);
    }

    /** A watched video adds one ticket (the first one joins the draw), within the cooldown and daily limit. */
    private Reply watchOver(Prize p, Entry mine, Account me) {
        if (p == null || p.drawnAt != null) return envelope(1, "抽奖已结束", null);
        if (mine == null) {
            mine = new Entry();
            mine.id = nextLotteryId++;
            mine.prizeId = p.id;
            mine.userId = me.id;
            mine.joinTime = now();
            entries.add(mine);
        } else if (System.currentTimeMillis() - mine.lastWatch < WATCH_COOLDOWN_SEC * 1000L) {
            return envelope(1, "请稍后再试", null);
        }
        if (!today().equals(mine.watchDay)) {
            mine.watchDay = today();
            mine.watchesToday = 0;
        }
        if (mine.watchesToday >= WATCHES_PER_DAY) return envelope(1, "今日次数已用完", null);
        mine.watchesToday++;
        mine.tickets++;
        mine.lastWatch = System.currentTimeMillis();
        if (p.way == 1 && entriesOf(p.id).size() >= Integer.parseInt(p.rules.trim())) draw(p.id);
        return ok("获得奖票");
    }

    private Reply prizeList(Req req, Account me, String zone, long except) {
        List<Object> rows = new ArrayList<>();
        for (Prize p : prizes.values()) {
            if (p.drawnAt == null && p.id != except && (zone == null || zone.equals(p.zone))) rows.add(prizeJson(p, me));
        }
        return ok(page(rows, req));
    }

    private Map<String, Object> prizeJson(Prize p, Account me) {
        List<Entry> in = entriesOf(p.id);
        Entry mine = entry(p.id, me.id);
        int total = in.stream().mapToInt(e -> e.tickets).sum();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("prizeId", p.id);
        m.put("prizeTitle", p.title);
        m.put("prizeName", p.name);
        m.put("prizeCover", p.cover);
        m.put("lotteryWay", p.way);
        m.put("lotteryRules", p.rules);
        m.put("graphicDetails", p.details);
        m.put("buyLinks", p.buyLinks);
        m.put("joinOfNum", in.size());
        m.put("haveGot", mine == null ? 0 : mine.tickets);
        m.put("videoNum", mine == null ? 0 : mine.tickets);
        m.put("friendPower", 0);
        m.put("theOdds", mine == null || total == 0 ? 0.0 : (double) mine.tickets / total);
        m.put("winnersId", p.winnerId);
        Account w = p.winnerId == null ? null : users.get(p.winnerId);
        m.put("winnersName", w == null ? null : w.nickname);
        m.put("winnersPhoto", w == null ? null : w.photo);
        return m;
    }

    private Map<String, Object> winnerJson(Prize p) {
        Account w = users.get(p.winnerId);
        return new LinkedHashMap<>(Map.of("prizeId", p.id, "prizeName", p.name, "prizeTitle", p.title, "prizeCover", p.cover,
                "lotteryWay", p.way, "userId", w.id, "nickname", w.nickname, "photo", w.photo, "winStatus", 3, "joinTime", p.drawnAt));
    }

    private List<Entry> entriesOf(long prizeId) {
        List<Entry> in = new ArrayList<>();
        for (Entry e : entries) if (e.prizeId == prizeId) in.add(e);
        return in;
    }

    private Entry entry(long prizeId, int userId) {
        for (Entry e : entries) if (e.prizeId == prizeId && e.userId == userId) return e;
        return null;
    }

    private static List<Object> page(List<Object> rows, Req req) {
        int size = Integer.parseInt(Objects.toString(req.p("pageSize"), "10"));
        int from = (Integer.parseInt(Objects.toString(req.p("pageNum"), "1")) - 1) * size;
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static boolean timeUp(String rules) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(rules).getTime() <= System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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
        // The Expiration is only reported: signatureOk keeps accepting these keys for as long as
        // the backend runs, unlike STS credentials, which OSS refuses once expired.
        m.put("Expiration", utc.format(new Date(System.currentTimeMillis() + 3600_000)));
        m.put("bucket", BUCKET);
        m.put("endpoint", baseUrl);
        return ok(m);
    }

    private Reply oss(Req req) throws Exception {
        String path = URLDecoder.decode(req.path.replace("+", "%2B"), StandardCharsets.UTF_8);
        int slash = path.indexOf('/', 1);
        // A bare bucket path gets NoSuchKey here, whereas OSS runs the bucket-level operation on
        // it, such as listing the bucket's objects for a GET.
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
                // Any bucket name is accepted and filled on the first PUT, unlike OSS, which
                // answers NoSuchBucket for a bucket that does not exist.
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
        // DELETE also gets 405 here, unlike OSS, where DeleteObject removes the object.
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
        // The Date header is only signed, never compared with the clock, unlike OSS, which refuses
        // a request whose time is too far from its own with RequestTimeTooSkewed.
        StringBuilder sts = new StringBuilder(req.method).append('\n')
                .append(Objects.toString(req.header("Content-MD5"), "")).append('\n')
                .append(Objects.toString(req.header("Content-Type"), "")).append('\n')
                .append(Objects.toString(req.header("Date"), "")).append('\n');
        ossHeaders.forEach((k, v) -> sts.append(k).append(':').append(v.trim()).append('\n'));
        // Only the decoded path is signed as the canonical resource, whereas OSS also signs the
        // query's sub-resources, such as acl, after it.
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

    // ---- gifts and top-up ----

    private Reply giftList() {
        return json(gifts);
    }

    private Reply payPrices() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] p : payPrices) list.add(Map.of("v_num", String.valueOf(p[0]), "price", String.valueOf(p[1])));
        return json(list);
    }

    /** Sends giftId x num to zhuboId, paid from the sender's coins; refused when they do not cover it. */
    private Reply sendGift(Req req, Account me) {
        Gift gift = gifts.stream().filter(g -> String.valueOf(g.id).equals(req.p("giftId"))).findFirst().orElse(null);
        String to = req.p("zhuboId");
        if (gift == null || to == null || !users.containsKey(Integer.parseInt(to))) return envelope(1, "礼物或用户不存在", null);
        int num = req.p("num") == null ? 1 : Integer.parseInt(req.p("num"));
        if (num < 1) return envelope(1, "数量错误", null);
        int cost = gift.price * num;
        if (me.money < cost) return envelope(2, "余额不足", null);
        me.money -= cost;
        sentGifts.add(Map.of("from", me.id, "to", Integer.parseInt(to), "giftId", gift.id, "num", num, "time", System.currentTimeMillis()));
        return ok(Map.of("money", me.money));
    }

    /** Gifts sent so far, each {from, to, giftId, num}. */
    public synchronized List<Map<String, Object>> sentGifts() {
        return new ArrayList<>(sentGifts);
    }

    // ---- short videos: each kept with its owner and type, newest first in lists ----

    /** A short video as the server keeps it; videoId is the id of the media on the video service. */
    public static class Video {
        public int id, userId, type, ispay, price = 10;
        public String videoId, videoPhoto;
        public final Set<Integer> likes = new HashSet<>(), buyers = new HashSet<>();
    }

    /** Follows: follower id to the ids followed. */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();

    private final Map<Integer, Video> videos = new LinkedHashMap<>();
    private int nextVideoId = 1;

    /** Adds a reviewed short video of a user. */
    public synchronized Video addVideo(int userId, String videoId, String videoPhoto, int type) {
        Video v = new Video();
        v.id = nextVideoId++;
        v.userId = userId;
        v.videoId = videoId;
        v.videoPhoto = videoPhoto;
        v.type = type;
        videos.put(v.id, v);
        return v;
    }

    /** The videos that pass the filter, newest first, as the viewer (or nobody) sees them. */
    private List<Object> videoRows(Account me, java.util.function.Predicate<Video> filter) {
        List<Object> rows = new ArrayList<>();
        for (Video v : videos.values()) {
            if (!filter.test(v)) continue;
            Account u = users.get(v.userId);
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("id", v.id);
            j.put("videoId", v.videoId);
            j.put("videoPhoto", v.videoPhoto);
            j.put("userid", String.valueOf(v.userId));
            j.put("nickname", u == null ? "" : u.nickname);
            j.put("photo", u == null ? "" : u.photo);
            j.put("price", String.valueOf(v.price));
            j.put("likeNum", String.valueOf(v.likes.size()));
            j.put("iszan", me != null && v.likes.contains(me.id) ? 1 : 0);
            j.put("isguanzhu", me != null && follows.getOrDefault(me.id, Set.of()).contains(v.userId) ? 1 : 0);
            j.put("ispay", v.ispay == 1 && me != null && v.buyers.contains(me.id) ? 2 : v.ispay);
            j.put("status", 1);
            rows.add(0, j);
        }
        return rows;
    }

    /** One user's videos. param1 "13": param2 page, param3 user, and a closing empty row the grids drop;
     *  param1 "10": param2 user, param3 page. The old server (uiface) answers the bare array. */
    private Reply videoList(Req req) {
        boolean grid = "13".equals(req.p("param1"));
        String owner = req.p(grid ? "param3" : "param2");
        List<Object> rows = page(videoRows(userByToken(req.header("token")), v -> owner.equals(String.valueOf(v.userId))),
                req.p(grid ? "param2" : "param3"), "10");
        if (grid) rows.add(Map.of());
        return req.path.startsWith("/yuesejiaoyou/uiface") ? json(rows) : ok(Map.of("list", rows));
    }

    /** A user's own video: param2 is its VideoId from CreateUploadVideo, once uploaded; addvideo_ff adds it as paid. */
    private Reply upVideo(Req req, Account me) {
        String videoId = req.p("param2");
        if (videoId == null || vodObject(videoId) == null) return json(Map.of("success", "0"));
        addVideo(me.id, videoId, "", 1).ispay = req.route.endsWith("_ff") ? 1 : 0;
        return json(Map.of("success", "1"));
    }

    /** Like toggles, follow toggles, buying a paid video, deleting one's own video (by its videoId), and the liked / bought
     *  grids (old server, bare array closed by an empty row). */
    private Reply videoAction(Req req, Account me) {
        if (req.route.startsWith("/memberC01178")) {
            boolean liked = req.route.endsWith("i_like");
            List<Object> rows = page(videoRows(me, v -> (liked ? v.likes : v.buyers).contains(me.id)), req.p("param2"), "10");
            rows.add(Map.of());
            return json(rows);
        }
        if (req.route.equals("/ar?guanzhu")) {
            int to = Integer.parseInt(req.p("param2"));
            Set<Integer> mine = follows.computeIfAbsent(me.id, k -> new HashSet<>());
            if ("1".equals(req.p("param3"))) mine.remove(to);
            else mine.add(to);
            return json(Map.of("success", mine.contains(to) ? "1" : "0"));
        }
        String id = req.p(req.route.equals("/memberB?setlike") || req.route.equals("/xiaoxi?del_video") ? "param2" : "videoId");
        Video v = id == null ? null : req.route.equals("/xiaoxi?del_video")
                ? videos.values().stream().filter(x -> id.equals(x.videoId)).findFirst().orElse(null)
                : videos.get(Integer.parseInt(id));
        if (v == null) return envelope(1, "视频不存在", null);
        if (req.route.equals("/xiaoxi?del_video")) {
            boolean own = v.userId == me.id;
            if (own) videos.remove(v.id);
            return json(Map.of("success", own ? "1" : "0"));
        }
        if (req.route.equals("/memberB?setlike")) {
            if (!v.likes.remove(me.id)) v.likes.add(me.id);
            return json(Map.of("success", v.likes.contains(me.id) ? "1" : "0"));
        }
        if (v.ispay == 1 && !v.buyers.contains(me.id)) {
            if (me.money < v.price) return json(Map.of("code", "0", "msg", "余额不足", "data", "{\"result\":0}"));
            me.money -= v.price;
            v.buyers.add(me.id);
        }
        return json(Map.of("code", "0", "msg", "success", "data", "{\"result\":1}"));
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
                n.picUrl = pics.isEmpty() ? null : String.join(",", pics);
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

    // ---- pay, wallet, sharing ----
    // No payment service is reached: money orders are kept and stay unpaid, so they grant nothing.

    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> withdrawals = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    /** Invite reward settings answered by getSharaInfo unless set as server properties. */
    private static final Map<String, String> SHARE_RATES = Map.of("share_reg_boy", "10", "share_cz_boy", "10",
            "share_reg_girl", "10", "share_tx_girl", "5");

    /** Orders made so far, oldest first: {orderid, userId, route, price, paid}. */
    public synchronized List<Map<String, Object>> orders() {
        return new ArrayList<>(orders);
    }

    /** Reports received, oldest first: {from, to, reason}. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    /** A money order (Alipay, code pay, WeChat H5): kept unpaid, answered in the form its route's caller reads. */
    private Reply payOrder(Req req) {
        Account me = userByToken(req.header("token"));
        if (me == null) return envelope(401, "请先登录", null);
        double price;
        try {
            price = Double.parseDouble(Objects.toString(req.p("param3"), Objects.toString(req.p("price"), req.p("payPrice"))));
        } catch (RuntimeException e) {
            return envelope(1, "金额错误", null);
        }
        String id = String.valueOf(orders.size() + 1), page = baseUrl + PREFIXES[1] + "/pay?orderid=" + id;
        orders.add(new LinkedHashMap<>(Map.of("orderid", id, "userId", me.id, "route", req.route, "price", price, "paid", false)));
        if (req.route.equals("/rp?zfbpay")) return json(Map.of("orderInfo", "out_trade_no=" + id + "&total_amount=" + price));
        if (req.route.equals("/codepay/pay")) return ok(Map.of("orderuid", me.id, "uid", me.id, "istype", "2",
                "orderid", id, "price", price, "return_url", page, "goodsname", "order " + id, "notify_url", page, "key", ""));
        return ok(Map.of("mweb_url", page, "referer", baseUrl));
    }

    /** The pay page of an order: it only tells the order's state, which is never paid. */
    private Reply payPage(Req req) {
        Map<String, Object> o = orders.stream().filter(x -> x.get("orderid").equals(req.p("orderid"))).findFirst().orElse(null);
        Reply r = new Reply();
        r.contentType = "text/html;charset=utf-8";
        r.body = ("<html><body><p>" + (o == null ? "订单不存在" : "订单 " + o.get("orderid") + "：￥" + o.get("price") + "，未支付")
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply money(Req req) {
        Account me = userByToken(req.header("token"));
        if (me == null) return envelope(401, "请先登录", null);
        List<Account> invited = new ArrayList<>();
        for (Account a : users.values()) if (String.valueOf(me.id).equals(a.inviteCode)) invited.add(a);
        int earned = invited.stream().mapToInt(a -> a.inviteReward).sum();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> w : withdrawals) if (w.get("userId").equals(me.id)) mine.add(w);
        int balance = earned - mine.stream().mapToInt(w -> (Integer) w.get("cash")).sum();
        List<Map<String, Object>> rows = new ArrayList<>();
        int total = 0;
        switch (req.route) {
            case "/memberB?report": {
                Account target = users.get(intParam(req, "param2"));
                if (target == null) return envelope(1, "用户不存在", null);
                reports.add(Map.of("from", me.id, "to", target.id, "reason", Objects.toString(req.p("param3"), "")));
                return ok("举报成功");
            }
            case "/userext/setMyPrice": {
                if (me.isV != 1) return envelope(1, "仅主播可设置价格", null);
                int price = wholeNumber(req.p("price"));
                if (price <= 0) return envelope(1, "请输入正确的价格", null);
                me.price = String.valueOf(price);
                return ok("设置成功");
            }
            case "/incomedetail/getSharaInfo": {
                Map<String, Object> m = new LinkedHashMap<>(Map.of("sharaTotalMoney", earned, "sharaCount", invited.size()));
                SHARE_RATES.forEach((k, v) -> m.put(k, properties.getOrDefault(k, v)));
                return ok(m);
            }
            case "/cashwithdrawl/getSharaInfos":
                for (Account a : invited) rows.add(Map.of("targetId", a.id, "targetNick", a.nickname, "targetHead", a.photo,
                        "memo", "", "createTime", a.registerTime, "type", 1, "num", String.valueOf(a.inviteReward)));
                return ok(rows);
            case "/cashwithdrawl/tuijianrenApplyForCash": {
                int cash = wholeNumber(req.p("money"));
                if (cash <= 0) return envelope(1, "请输入正确的金额", null);
                if (cash > balance) return envelope(1, "余额不足", null);
                withdrawals.add(Map.of("userId", me.id, "cash", cash, "status", "审核中", "time", now()));
                return ok("提现申请已提交");
            }
            case "/memberC01178?vliao_zongjine": return json(List.of(Map.of("money", balance)));
            case "/memberC01178?shouruzhubo_tjr":
                for (Account a : invited) rows.add(Map.of("nickname", a.nickname, "photo", a.photo, "ableMoney", a.inviteReward));
                total = earned;
                break;
            case "/memberC01178?tixianzhubo":
                for (Map<String, Object> w : mine) rows.add(Map.of("cash", w.get("cash"), "status", w.get("status"), "time", w.get("time")));
                total = earned - balance;
                break;
            default: // income: gifts received; bill (zhichuzhubo): gifts sent
                boolean income = req.route.endsWith("shouruzhubo");
                for (Map<String, Object> g : sentGifts) {
                    if (!g.get(income ? "to" : "from").equals(me.id)) continue;
                    Account other = users.get((Integer) g.get(income ? "from" : "to"));
                    Gift gift = gifts.stream().filter(x -> g.get("giftId").equals(x.id)).findFirst().orElseThrow();
                    int num = (Integer) g.get("num"), coins = gift.price * num;
                    rows.add(Map.of("nickname", other.nickname, "photo", other.photo,
                            "type", (income ? "收到礼物 " : "送出礼物 ") + gift.name + " x" + num, "num", String.valueOf(coins)));
                    total += coins;
                }
        }
        rows.add(Map.of("totlePage", String.valueOf(total)));
        return json(rows);
    }

    // ---- home, rank, first charge, update check ----

    /** Connection rate: the share of calls to the user that were answered ("100%" before any call). */
    private static String jieting(Account a) {
        return (a.calls == 0 ? 100 : a.answeredCalls * 100 / a.calls) + "%";
    }

    // ---- chat ----

    /** The paid-chat answer's signature salt, as it stands in ConversationFragmentEx. */
    static final String CHAT_SIGN_SALT = "YOUR_SIGN_SALT";
    /** Coins a chat message costs when the sender has no points (a point pays for one message). */
    public int chatPrice = 1;
    /** Words a chat message may not hold (answered by getChatFilters; the app masks them before sending). */
    public final List<String> chatFilters = new ArrayList<>(List.of("微信"));

    /**
     * Charges a chat message to zhuboId: a point, else chatPrice coins (anchors write free); data.result 1 sent,
     * 0 not enough, 4 the receiver blocked the sender, 5 a filtered word. Answered raw, with mSign = md5(oldSign + salt + data) as the app checks it.
     */
    private Reply chargeMessage(Req req, Account me) throws Exception {
        Account to = users.get(intParam(req, "zhuboId"));
        if (to == null) return envelope(1, "用户不存在", null);
        String content = Objects.toString(req.p("content"), "");
        int result = 1;
        if (to.blacks.contains(me.id)) result = 4;
        else if (chatFilters.stream().anyMatch(content::contains)) result = 5;
        else if (me.isV == 1) result = 1;
        else if (me.score > 0) me.score--;
        else if (me.money >= chatPrice) me.money -= chatPrice;
        else result = 0;
        Map<String, Object> data = Map.of("result", result);
        String oldSign = UUID.randomUUID().toString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", result == 0 ? "余额不足" : result == 4 ? "您被对方拉黑了" : "success");
        m.put("data", data);
        m.put("oldSign", oldSign);
        m.put("mSign", md5(oldSign + "&" + CHAT_SIGN_SALT + "&" + gson.toJson(data)));
        return json(m);
    }

    /** My ended calls (the call routes record them), as caller or anchor, newest first, 10 a page; num is the minutes
     *  charged ("0" = not answered), status the talk time. */
    private Reply callNotes(Req req, Account me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call c = calls.get(i);
            if (c.endTime == 0 || c.callerId != me.id && c.anchorId != me.id) continue;
            Account other = users.get(c.callerId == me.id ? c.anchorId : c.callerId);
            long seconds = c.startTime == 0 ? 0 : (c.endTime - c.startTime) / 1000;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", c.type);
            m.put("roomId", c.roomId);
            m.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.applyTime)));
            m.put("nickname", other == null ? "" : other.nickname);
            m.put("num", String.valueOf(c.minutes));
            m.put("status", String.format("%02d:%02d", seconds / 60, seconds % 60));
            m.put("userId", c.callerId);
            m.put("zhuboId", c.anchorId);
            m.put("price", c.price);
            m.put("audioPrice", c.price);
            rows.add(m);
        }
        return ok(Map.of("list", page(rows, req.p("page"), "10")));
    }

    // ---- calls ----

    /** A call from the caller's apply to its end; /videoNotes/list lists these. */
    public static class Call {
        /** type 1 video, 2 audio; minutes charged so far. */
        public int id, callerId, anchorId, type, minutes;
        public boolean free;
        /** price: coins a minute when applied; rating: the caller's tags, comma-joined, or null. */
        public String roomId, price, rating;
        /** ms; startTime 0 until the first charge (the call connected), endTime 0 until it ends. */
        public long applyTime, startTime, endTime;
    }

    public static final int FREE_CALL_SECONDS = 60;
    private final List<Call> calls = new ArrayList<>();

    /** Calls so far, oldest first. */
    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** This user's call not ended yet (as caller or anchor), or null. */
    private Call activeCall(int userId) {
        for (Call c : calls) if (c.endTime == 0 && (c.callerId == userId || c.anchorId == userId)) return c;
        return null;
    }

    private Call callByRoom(String roomId, Account me) {
        for (Call c : calls) if (c.roomId.equals(roomId) && (c.callerId == me.id || c.anchorId == me.id)) return c;
        return null;
    }

    /** result 1 placed, 2 too few coins for a minute (or no free call card), 3 the anchor is in a call; refused
     *  outright when the anchor is signed out or has switched calls off. */
    private Reply applyCall(Req req, Account me, boolean free) {
        Account anchor = users.get(intParam(req, "toId"));
        if (anchor == null || anchor.isV != 1) return envelope(1, "主播不存在", null);
        if (anchor.videoSwitch != 1 || !tokens.containsValue(anchor.id)) return envelope(1, "对方暂时无法接听", null);
        if (activeCall(anchor.id) != null) return ok(Map.of("result", 3));
        int price = (int) Double.parseDouble(anchor.price);
        if (free ? me.freeCalls < 1 : me.money < price) return ok(Map.of("result", 2));
        Call c = new Call();
        c.id = calls.size() + 1;
        c.callerId = me.id;
        c.anchorId = anchor.id;
        c.type = "2".equals(req.p("type")) ? 2 : 1;
        c.free = free;
        c.roomId = Objects.toString(req.p("roomId"), "");
        c.price = String.valueOf(price);
        c.applyTime = System.currentTimeMillis();
        calls.add(c);
        anchor.calls++;
        return ok(Map.of("result", 1));
    }

    /** Charges the caller each started minute of the connected call and credits the anchor. result 1 paid, 2 less
     *  than two minutes left, 0 the coins (or the free minute) ran out, or no call: the call ends. */
    private Reply chargeCall(Account me) {
        Call c = activeCall(me.id);
        if (c == null) return ok(Map.of("result", 0));
        Account caller = users.get(c.callerId), anchor = users.get(c.anchorId);
        long now = System.currentTimeMillis();
        if (c.startTime == 0) {
            c.startTime = now;
            anchor.answeredCalls++;
            if (c.free) caller.freeCalls--;
        }
        if (c.free) {
            if (now - c.startTime < FREE_CALL_SECONDS * 1000L) return ok(Map.of("result", 1));
            c.endTime = now;
            return ok(Map.of("result", 0));
        }
        int price = Integer.parseInt(c.price);
        for (long due = (now - c.startTime) / 60_000 + 1; c.minutes < due; c.minutes++) {
            if (caller.money < price) {
                c.endTime = now;
                return ok(Map.of("result", 0));
            }
            caller.money -= price;
            anchor.money += price;
        }
        return ok(Map.of("result", caller.money < 2 * price ? 2 : 1));
    }

    /** The rating tags (the labels hosts pick from), each with how often callers gave it to this anchor. */
    private Reply evaluateInfo(Req req) {
        String anchorId = Objects.toString(req.p("zhuboId"), "");
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map<String, Object> label : labels) {
            Map<String, Object> t = new LinkedHashMap<>(label);
            t.put("count", calls.stream().filter(c -> String.valueOf(c.anchorId).equals(anchorId) && c.rating != null
                    && Arrays.asList(c.rating.split(",")).contains(label.get("record"))).count());
            tags.add(t);
        }
        return ok(tags);
    }

    /** The caller rates a connected call once, with tags of the list. */
    private Reply evaluateSave(Req req, Account me) {
        Call c = callByRoom(Objects.toString(req.p("roomId"), ""), me);
        String record = Objects.toString(req.p("record"), "");
        if (c == null || c.callerId != me.id || c.startTime == 0) return envelope(1, "通话不存在", null);
        if (c.rating != null) return envelope(1, "已评价", null);
        if (record.isEmpty() || !Arrays.stream(record.split(",")).allMatch(r -> labels.stream().anyMatch(l -> r.equals(l.get("record")))))
            return envelope(1, "请选择评价", null);
        c.rating = record;
        return envelope(0, "评价成功", null);
    }

    /** The porn check of an anchor's call screenshot (no image review here: a stored picture of a running call
     *  passes as "normal"). */
    private Reply screenshotCheck(Req req, Account me) {
        Call c = activeCall(me.id);
        String url = Objects.toString(req.p("imgUrl"), "");
        String key = url.isEmpty() ? "" : java.net.URI.create(url).getPath().substring(1);
        if (c == null || !c.roomId.equals(req.p("roomId"))) return envelope(1, "通话不存在", null);
        if (!objects.containsKey(key)) return envelope(1, "图片不存在", null);
        return ok(Map.of("porn", "normal"));
    }

    /** Banners of the home lists: {photo, photo_item}; photo_item "2" opens sharing, "3" the rank, else a web page. */
    public final List<Map<String, Object>> activityBanners = new ArrayList<>(List.of(
            Map.of("photo", "", "photo_item", "3"), Map.of("photo", "", "photo_item", "2")));
    /** Coins a type-1 board pays to its first three at the end of a day or week. */
    static final int[] RANK_REWARDS = {100, 50, 20};
    /** Rank awards asked for so far: {id, userId, type, mold, start}; claimed ones hold received=1. */
    private final List<Map<String, Object>> awards = new ArrayList<>();
    private String latestVersion = "1.0", updateWhat = "", updateMode = "0";
    private int latestVersionCode = 1;

    /** Sets the newest release that /setting/version answers (isupdate "1" forces it, "3" hides it). */
    public synchronized void setLatestVersion(String version, int code, String whatsNew, String mode) {
        latestVersion = version;
        latestVersionCode = code;
        updateWhat = whatsNew;
        updateMode = mode;
    }

    /** A typed whole number; 0 when it is missing or not one. */
    private static int wholeNumber(String s) {
        try {
            return Integer.parseInt(Objects.toString(s, ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One anchor as the home lists read it. */
    private Map<String, Object> anchorRow(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("nickname", a.nickname);
        m.put("photo", a.photo);
        m.put("price", a.price);
        m.put("city", a.city);
        m.put("online", tokens.containsValue(a.id) ? 1 : 4);
        m.put("jieting", jieting(a));
        return m;
    }

    /** Hot list tops: the week's two best-earning anchors, and the two best connection rates among anchors called. */
    private Reply hotSort() {
        List<Map<String, Object>> earnings = new ArrayList<>(), rate = new ArrayList<>();
        board(1, 2).stream().limit(2).forEach(row -> earnings.add(anchorRow(users.get((Integer) row.get("uid")))));
        users.values().stream().filter(a -> a.isV == 1 && a.calls > 0)
                .sorted(Comparator.comparingInt((Account a) -> a.answeredCalls * 100 / a.calls).reversed())
                .limit(2).forEach(a -> rate.add(anchorRow(a)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("weeklyEarnings", earnings);
        m.put("connectionRate", rate);
        return ok(m);
    }

    /** Anchors shown at the top of the home page: those with VIP membership, highest VIP experience first. */
    private Reply homePageTop() {
        List<Map<String, Object>> rows = new ArrayList<>();
        users.values().stream().filter(a -> a.isV == 1 && a.vipEnd > System.currentTimeMillis())
                .sorted(Comparator.comparingDouble((Account a) -> a.vipExp).reversed()).forEach(a -> {
                    Map<String, Object> m = anchorRow(a);
                    m.put("orderTotal", a.calls);
                    m.put("signature", "");
                    m.put("vipExp", (int) a.vipExp);
                    m.put("vipLevel", Math.min(10, (int) (a.vipExp / 100)));
                    rows.add(m);
                });
        return ok(rows);
    }

    /** [start, end) in ms of a rank period: mold 1 today, 5 yesterday, 2 this week, 3 last week (weeks from Monday). */
    private static long[] period(int mold) {
        java.time.ZonedDateTime day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault());
        java.time.ZonedDateTime week = day.minusDays(day.getDayOfWeek().getValue() - 1);
        java.time.ZonedDateTime start = mold == 5 ? day.minusDays(1) : mold == 2 ? week : mold == 3 ? week.minusWeeks(1) : day;
        java.time.ZonedDateTime end = mold == 2 || mold == 3 ? start.plusWeeks(1) : start.plusDays(1);
        return new long[]{start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli()};
    }

    /**
     * A rank board from the gifts of the period: type 1 receivers by coins (with the rewards of the top three),
     * type 3 receivers by gifts, type 2 senders by coins spent. Rows {uid, nickname, photo, money, rewardAmount}.
     */
    private List<Map<String, Object>> board(int type, int mold) {
        long[] span = period(mold);
        Map<Integer, Long> sums = new HashMap<>();
        for (Map<String, Object> g : sentGifts) {
            long t = (Long) g.get("time");
            if (t < span[0] || t >= span[1]) continue;
            int n = (Integer) g.get("num");
            long coins = gifts.stream().filter(x -> g.get("giftId").equals(x.id)).mapToLong(x -> (long) x.price * n).sum();
            sums.merge((Integer) g.get(type == 2 ? "from" : "to"), type == 3 ? n : coins, Long::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        sums.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed()).forEach(e -> {
            Account a = users.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", a.id);
            m.put("nickname", a.nickname);
            m.put("photo", a.photo);
            m.put("money", String.valueOf(e.getValue()));
            m.put("rewardAmount", String.valueOf(type == 1 && rows.size() < 3 ? RANK_REWARDS[rows.size()] : 0));
            rows.add(m);
        });
        return rows;
    }

    /** The points board: users holding points, most first. */
    private Reply scoreBoard() {
        List<Map<String, Object>> rows = new ArrayList<>();
        users.values().stream().filter(a -> a.score > 0).sorted(Comparator.comparingInt((Account a) -> a.score).reversed())
                .forEach(a -> rows.add(new LinkedHashMap<>(Map.of("uid", a.id, "nickname", a.nickname, "photo", a.photo, "score", a.score))));
        return ok(rows);
    }

    /** The caller's place on a board for a period: coins, the reward of its rank, and whether it was claimed. */
    private Map<String, Object> award(Account me, int type, int mold) {
        long start = period(mold)[0];
        Map<String, Object> rec = awards.stream().filter(r -> r.get("userId").equals(me.id) && r.get("type").equals(type)
                && r.get("mold").equals(mold) && r.get("start").equals(start)).findFirst().orElse(null);
        if (rec == null) {
            rec = new LinkedHashMap<>(Map.of("id", awards.size() + 1, "userId", me.id, "type", type, "mold", mold, "start", start, "received", 0));
            awards.add(rec);
        }
        List<Map<String, Object>> rows = board(type, mold);
        Map<String, Object> mine = rows.stream().filter(r -> r.get("uid").equals(me.id)).findFirst().orElse(null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rec.get("id"));
        m.put("userId", me.id);
        m.put("type", type);
        m.put("mold", mold);
        m.put("money", mine == null ? 0 : Long.parseLong((String) mine.get("money")));
        m.put("rewardAmount", mine == null ? "0" : mine.get("rewardAmount"));
        m.put("receiveStatus", rec.get("received"));
        m.put("photo", me.photo);
        m.put("nickname", me.nickname);
        return m;
    }

    /** Pays a closed period's reward to its anchor once. */
    private Reply claimAward(Req req, Account me) {
        int id = intParam(req, "censusId");
        Map<String, Object> rec = id < 1 || id > awards.size() ? null : awards.get(id - 1);
        if (rec == null || !rec.get("userId").equals(me.id)) return envelope(1, "奖励不存在", null);
        int mold = (Integer) rec.get("mold");
        if (period(mold)[1] > System.currentTimeMillis()) return envelope(1, "榜单尚未结束", null);
        Map<String, Object> a = award(me, (Integer) rec.get("type"), mold);
        int reward = Integer.parseInt((String) a.get("rewardAmount"));
        if (reward == 0) return envelope(1, "暂无奖励", null);
        if (rec.get("received").equals(1)) return envelope(1, "已领取", null);
        rec.put("received", 1);
        me.money += reward;
        a.put("receiveStatus", 1);
        return ok(a);
    }

    /** The newest release for the asked app type; the download sits in the object store under apk/. */
    private Reply version(Req req) {
        String type = Objects.toString(req.p("type"), "yuese"), key = "apk/" + type + "-" + latestVersion + ".apk";
        byte[] apk = object(BUCKET, key);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", latestVersionCode);
        m.put("type", type);
        m.put("vsion", latestVersion);
        m.put("versionCode", latestVersionCode);
        m.put("isupdate", updateMode);
        m.put("downurl", baseUrl + "/" + BUCKET + "/" + key);
        m.put("packetSize", String.valueOf(apk == null ? 0 : apk.length));
        m.put("updateWhat", updateWhat);
        return ok(m);
    }

    // ---- short-video media: the VOD OpenAPI's CreateUploadVideo and GetPlayInfo, over the object store ----

    /** VideoIds handed out by CreateUploadVideo, each with its object's key in BUCKET. */
    private final Map<String, String> vodKeys = new HashMap<>();

    private Reply vod(Req req) {
        // The action is answered without checking an AccessKeyId or a Signature parameter, unlike
        // the VOD OpenAPI, which rejects requests that are not signed.
        switch (req.p("Action")) {
            case "CreateUploadVideo": {
                String videoId = UUID.randomUUID().toString().replace("-", ""), key = "videos/" + videoId + ".mp4";
                String keyId = "STS." + UUID.randomUUID().toString().replace("-", "");
                String secret = UUID.randomUUID().toString().replace("-", ""), token = UUID.randomUUID().toString();
                ossKeys.put(keyId, secret);
                ossTokens.put(keyId, token);
                vodKeys.put(videoId, key);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("RequestId", UUID.randomUUID().toString());
                m.put("VideoId", videoId);
                m.put("UploadAddress", base64(Map.of("Endpoint", baseUrl, "Bucket", BUCKET, "FileName", key)));
                m.put("UploadAuth", base64(Map.of("AccessKeyId", keyId, "AccessKeySecret", secret, "SecurityToken", token)));
                return json(m);
            }
            case "GetPlayInfo": {
                String videoId = req.p("VideoId");
                // Play info is answered with Status Normal as soon as the object is stored,
                // whereas VOD answers it only once the upload has been transcoded into playable
                // streams.
                StoredObject o = vodObject(videoId);
                if (o == null) return vodError(404, "InvalidVideo.NotFound", "The video does not exist.");
                String key = vodKeys.get(videoId);
                Map<String, Object> base = new LinkedHashMap<>();
                base.put("VideoId", videoId);
                base.put("Title", key);
                base.put("CoverURL", "");
                base.put("Status", "Normal");
                base.put("MediaType", "video");
                base.put("CreationTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(o.modified)));
                Map<String, Object> play = new LinkedHashMap<>();
                play.put("PlayURL", baseUrl + "/" + BUCKET + "/" + key);
                play.put("Format", "mp4");
                play.put("Size", o.data.length);
                play.put("Status", "Normal");
                return json(Map.of("RequestId", UUID.randomUUID().toString(), "VideoBase", base,
                        "PlayInfoList", Map.of("PlayInfo", List.of(play))));
            }
        }
        return vodError(400, "InvalidAction.NotFound", "Specified api is not found.");
    }

    /** The stored media of a VideoId, or null while it is not uploaded. */
    private StoredObject vodObject(String videoId) {
        String key = videoId == null ? null : vodKeys.get(videoId);
        return key == null ? null : objects.get(BUCKET + "/" + key);
    }

    private String base64(Object o) {
        return Base64.getEncoder().encodeToString(gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Reply vodError(int status, String code, String message) {
        Reply r = json(Map.of("RequestId", UUID.randomUUID().toString(), "Code", code, "Message", message));
        r.status = status;
        return r;
    }

    // ---- user pages ----

    /** Guards: host id -> (guarding user id -> guard value). */
    private final Map<Integer, Map<Integer, Integer>> guards = new HashMap<>();
    /** Coins a guard costs (the app's guard pop offers "守护值+188(188悦币)"). */
    public static final int GUARD_PRICE = 188;

    private static int intParam(Req req, String name) {
        return (int) Double.parseDouble(Objects.toString(req.p(name), "0"));
    }

    private Set<Integer> followsOf(int id) {
        return follows.getOrDefault(id, Set.of());
    }

    private List<Account> fansOf(int id) {
        List<Account> list = new ArrayList<>();
        for (Account a : users.values()) if (followsOf(a.id).contains(id)) list.add(a);
        return list;
    }

    /** 1 online, 3 do not disturb (video switch off), 4 signed out. */
    private int onlineOf(Account a) {
        return !tokens.containsValue(a.id) ? 4 : a.videoSwitch == 0 ? 3 : 1;
    }

    /** What a user page shows of a host as the viewer sees it: counts, levels, follow, guard and block state. */
    private void userPage(Map<String, Object> m, Account host, Account viewer) {
        int viewerId = viewer.id;
        m.put("isFocus", String.valueOf(followsOf(host.id).size()));
        m.put("isguanzhu", String.valueOf(fansOf(host.id).size()));
        m.put("user_is_guanzhu", followsOf(viewerId).contains(host.id) ? 1 : 0);
        m.put("is_guard", guards.getOrDefault(host.id, Map.of()).containsKey(viewerId) ? 1 : 0);
        m.put("isBlack", host.blacks.contains(viewerId) ? 1 : 0);
        m.put("online", onlineOf(host));
        m.put("ordinaryLevel", Math.min(100, (int) (host.exp / 100)));
        m.put("vipExp", host.vipExp);
        m.put("vipLevel", Math.min(10, (int) (host.vipExp / 100)));
        m.put("isVip", host.vipEnd > System.currentTimeMillis() ? 1 : 0);
        m.put("visitorNum", visits.stream().filter(v -> v.toId == host.id).count());
        m.put("momentsNum", moments.values().stream().filter(x -> x.userId == host.id).count());
        m.put("image_label", host.imageLabel);
    }

    /** The old server's personal centre: a one-row array for the user in param1 (or the caller). */
    private Reply personalCentre(Req req, Account me) {
        Account a = users.getOrDefault(intParam(req, "param1"), me);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("nickname", a.nickname);
        m.put("photo", a.photo);
        m.put("price", a.price);
        m.put("audio_price", a.price);
        m.put("money", String.valueOf(a.money));
        m.put("sum", followsOf(a.id).size());
        m.put("fans_num", fansOf(a.id).size());
        m.put("online", onlineOf(a));
        m.put("video_switch", a.videoSwitch);
        m.put("myrenzheng", a.isV);
        return json(List.of(m));
    }

    /** Whom I follow (getfocusdetail) or who follows me (wodefensi), as a bare array; is_vip 0 marks a VIP as the list shows it. */
    private Reply followList(Req req, Account me) {
        List<Account> list = new ArrayList<>();
        if (req.route.endsWith("wodefensi")) list.addAll(fansOf(me.id));
        else for (int id : followsOf(me.id)) if (users.containsKey(id)) list.add(users.get(id));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : list) {
            rows.add(Map.of("id", a.id, "nickname", a.nickname, "photo", a.photo,
                    "is_vip", a.vipEnd > System.currentTimeMillis() ? 0 : 1, "qinmvalue", "0"));
        }
        return json(rows);
    }

    /** A host's guards (zhuboId given) or the hosts I guard, highest guard value first. */
    private Reply guardList(Req req, Account me) {
        Integer host = req.p("zhuboId") == null ? null : intParam(req, "zhuboId");
        List<Map<String, Object>> rows = new ArrayList<>();
        guards.forEach((zhubo, byUser) -> byUser.forEach((kehu, num) -> {
            if (host != null ? zhubo.equals(host) : kehu == me.id) {
                Account shown = users.get(host != null ? kehu : zhubo);
                if (shown == null) return;
                rows.add(new LinkedHashMap<>(Map.of("headUrl", shown.photo, "nickName", shown.nickname, "zhuboId", zhubo,
                        "kehuId", kehu, "guardNum", num)));
            }
        }));
        rows.sort((x, y) -> (Integer) y.get("guardNum") - (Integer) x.get("guardNum"));
        return ok(Map.of("list", page(rows, req.p("page"), "20")));
    }

    /** Guarding a host costs GUARD_PRICE coins (code 500 when the balance is short) and adds as much guard value. */
    private Reply guard(Req req, Account me) {
        Account host = users.get(intParam(req, "zhuboId"));
        if (host == null || host.id == me.id) return envelope(1, "主播不存在", null);
        if (me.money < GUARD_PRICE) return envelope(500, "余额不足", null);
        me.money -= GUARD_PRICE;
        host.money += GUARD_PRICE;
        guards.computeIfAbsent(host.id, k -> new LinkedHashMap<>()).merge(me.id, GUARD_PRICE, Integer::sum);
        return ok("守护成功");
    }

    /** A host's call ratings: a rated call counts as good (the rating gives tags, no bad mark), and how often each tag was given. */
    private Reply labelsOf(Req req) {
        int host = intParam(req, "zhuboId"), good = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Call c : calls) {
            if (c.anchorId != host || c.rating == null) continue;
            good++;
            for (String tag : c.rating.split(",")) counts.merge(tag, 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((name, num) -> list.add(Map.of("name", name, "num", num)));
        return ok(Map.of("goodNum", String.valueOf(good), "badNum", "0", "list", list));
    }

    /** Gifts a host received, summed per gift: {count, list of {img, photo, name, price, num}}. */
    private Reply giftsOf(Req req) {
        int host = intParam(req, "zhuboId"), count = 0;
        Map<Integer, Integer> byGift = new LinkedHashMap<>();
        for (Map<String, Object> g : sentGifts) {
            if (!Integer.valueOf(host).equals(g.get("to"))) continue;
            byGift.merge((Integer) g.get("giftId"), (Integer) g.get("num"), Integer::sum);
            count += (Integer) g.get("num");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Gift gift : gifts) {
            if (byGift.containsKey(gift.id)) list.add(Map.of("img", gift.photo, "photo", gift.photo, "name", gift.name,
                    "price", String.valueOf(gift.price), "num", byGift.get(gift.id)));
        }
        return ok(Map.of("count", count, "list", list));
    }

    private Reply blackList(Req req, Account me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : me.blacks) {
            Account a = users.get(id);
            if (a != null) rows.add(Map.of("userId", a.id, "nickName", a.nickname, "headUrl", a.photo));
        }
        return ok(Map.of("list", page(rows, req.p("page"), "20")));
    }

    /** Deleting the account: the user, its sign-in and its follows are gone. */
    private Reply withdraw(Account me) {
        users.remove(me.id);
        tokens.values().removeIf(id -> id == me.id);
        follows.remove(me.id);
        follows.values().forEach(s -> s.remove(me.id));
        return ok("注销成功");
    }

    /** Privacy switches are a privilege of VIP level 8 and up. */
    private Reply modifyPrivacy(Req req, Account me) {
        if (Math.min(10, (int) (me.vipExp / 100)) < 8 || me.vipEnd <= System.currentTimeMillis()) return envelope(1, "贵族等级不足", null);
        Map<String, Object> p = me.privacy;
        for (String k : new ArrayList<>(p.keySet())) if (req.p(k) != null) p.put(k, intParam(req, k));
        return ok(p);
    }

    private Reply modifyLocation(Req req, Account me) {
        Map<String, Object> m = me.location;
        for (String k : List.of("virtualProvince", "virtualCity")) if (req.p(k) != null) m.put(k, req.p(k));
        for (String k : List.of("virtualLatitude", "virtualLongitude")) if (req.p(k) != null) m.put(k, Double.parseDouble(req.p(k)));
        m.put("isOpen", intParam(req, "isOpen"));
        return ok("修改成功");
    }

    private Reply myMoments(Req req, Account me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Moment x : moments(me.id)) list.add(momentJson(x, me));
        return ok(page(list, req.p("page"), req.p("size")));
    }

    private Reply deletePicture(Req req, Account me) {
        String url = req.p("pictures");
        if (!me.pictures.removeIf(p -> p.get("picUrl").equals(url))) return envelope(1, "图片不存在", null);
        return ok("删除成功");
    }

    // ---- host verification ----

    /** The fields of a verification request that must not be blank (photos, ID card sides, video). */
    static final List<String> VERIFY_FIELDS = List.of("picture", "xcimg", "idCardUrl", "idCardBackUrl", "videoId",
            "nickname", "phonenum", "height", "weight", "constellation", "sexname", "wxnum", "label", "signature");
    private final Map<Integer, Map<String, String>> verifications = new LinkedHashMap<>();

    /** Records a user's request to be verified as a host; it waits for review (status 0). */
    private Reply verify(Req req, Account me) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String field : VERIFY_FIELDS) {
            String value = req.p(field);
            if (value == null || value.isBlank()) return envelope(1, "资料不完整: " + field, null);
            form.put(field, value);
        }
        form.put("videoPhoto", req.p("videoPhoto"));
        form.put("age", req.p("age"));
        form.put("intro", req.p("intro"));
        form.put("status", "0");
        form.put("time", now());
        verifications.put(me.id, form);
        return ok("提交成功");
    }

    /** The user's verification request as received, or null. */
    public synchronized Map<String, String> verification(int userId) {
        return verifications.get(userId);
    }
}
