/*
 * Stands in for the app's own server (ApiConstant.API_HOST) and its IM server
 * (ApiConstant.IM_SERVER_HOST): one small HTTP server on 127.0.0.1 that serves the endpoints the
 * app calls, keeping its state in memory. It also stands in for the SMS gateway: every code it
 * sends is printed to its log.
 *
 * Start on its own: java -cp <gson jar>:<classes> stubserver.StubServer <port> [splash=<code>]
 * [banner=<code>] [reward=<code>], where <code> is the AdEnum code of the network that serves that
 * ad type (0 Baidu, 1 KuaiShou, 2 Tencent, 3 Csj) or none; every type is none unless given.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    private static StubServer running;

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final BigDecimal REWARD_INTEGRAL = new BigDecimal("10");
    private static final BigDecimal REWARD_RED_ENVELOPE = new BigDecimal("0.10");

    private final int port;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    // phone -> {code, expiry in ms}
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    // ad type (AdPostTypeEmun code) -> the ad-management entry that serves it now
    private final Map<String, AdManage> adConfig = new HashMap<>();
    private final Map<Long, AdManage> adManages = new HashMap<>();
    private final Map<Long, Watch> watches = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Map<String, Object>> reportTypes = new ArrayList<>();
    private final List<Option> options = new ArrayList<>();
    private long nextUid = 10001;
    private long nextId = 1;

    static class User {
        long uid;
        String phone;
        String nickname;
        String headImg;
        String birthday = "";
        Long inviterUid;
        // red envelope records, newest first; the balance is their sum
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final Set<String> usedOptions = new HashSet<>();
        int adsSinceWithdraw;
        final List<LocalDate> rewardDays = new ArrayList<>();
        // the days signed, each {signInId, date, createTime}
        final List<Object[]> signs = new ArrayList<>();
        final Set<String> readNotices = new HashSet<>();
    }

    static class AdManage {
        long id;
        String adType;
        String adPlatform;
    }

    static class Watch {
        long id;
        long uid;
        AdManage ad;
        BigDecimal income;
        // AdWatchFlagEnum: "0" watching, "1" closed early, "2" finished
        String flag = "0";
    }

    /**
     * A withdrawal option. once: a user may take it only one time.
     */
    static class Option {
        String viewAdId;
        BigDecimal amount;
        String viewNum;
        transient boolean once;

        Option(String viewAdId, String amount, String viewNum, boolean once) {
            this.viewAdId = viewAdId;
            this.amount = new BigDecimal(amount);
            this.viewNum = viewNum;
            this.once = once;
        }
    }

    private StubServer(int port) {
        this.port = port;
        this.base = "http://127.0.0.1:" + port;
        seed();
    }

    /**
     * Starts the server on 127.0.0.1:port, or returns the one this JVM already runs.
     */
    public static synchronized StubServer start(int port) {
        if (running != null) {
            return running;
        }
        StubServer server = new StubServer(port);
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        System.out.println("StubServer listening on " + server.base);
        running = server;
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length == 0) {
            System.err.println("usage: StubServer <port> [splash=<code>] [banner=<code>] [reward=<code>]");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]));
        Map<String, String> types = Map.of("reward", "1", "splash", "2", "banner", "3");
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            String[] kv = arg.split("=", 2);
            if (kv.length != 2 || !types.containsKey(kv[0])) {
                throw new IllegalArgumentException("expected splash=<code>, banner=<code> or reward=<code>: " + arg);
            }
            server.setAd(types.get(kv[0]), kv[1]);
        }
        Thread.currentThread().join();
    }

    // ---- test controls ----

    /**
     * Sets which network serves an ad type: adType is an AdPostTypeEmun code ("1" reward, "2"
     * splash, "3" banner), adPlatform an AdEnum code ("0".."3"), or null, "", "-1" or "none" for no
     * ad; any other code stands for a network the app does not know. Each setting makes a new
     * ad-management id.
     */
    public synchronized void setAd(String adType, String adPlatform) {
        if (!Arrays.asList("1", "2", "3").contains(adType)) {
            throw new IllegalArgumentException("unknown ad type " + adType);
        }
        if (adPlatform == null || adPlatform.isEmpty() || adPlatform.equals("-1") || adPlatform.equals("none")) {
            adConfig.remove(adType);
            return;
        }
        AdManage ad = new AdManage();
        ad.id = nextId++;
        ad.adType = adType;
        ad.adPlatform = adPlatform;
        adManages.put(ad.id, ad);
        adConfig.put(adType, ad);
    }

    /**
     * The ad-management id that now serves adType, or null when none does.
     */
    public synchronized Long adManageId(String adType) {
        AdManage ad = adConfig.get(adType);
        return ad == null ? null : ad.id;
    }

    /**
     * The ad watches of phone's user, oldest first: each {adManageId, flag}, flag an AdWatchFlagEnum
     * code ("0" watching, "1" closed early, "2" finished).
     */
    public synchronized List<Map<String, Object>> watches(String phone) {
        List<Map<String, Object>> list = new ArrayList<>();
        User u = userFor(phone);
        watches.values().stream().filter(w -> w.uid == u.uid).sorted((a, b) -> Long.compare(a.id, b.id))
                .forEach(w -> list.add(obj("adManageId", w.ad.id, "flag", w.flag)));
        return list;
    }

    /**
     * Records that inviterPhone invited phone (null inviterPhone: invited by nobody). Users not
     * known yet are registered.
     */
    public synchronized void setInviter(String phone, String inviterPhone) {
        userFor(phone).inviterUid = inviterPhone == null ? null : userFor(inviterPhone).uid;
    }

    /**
     * The last code sent to phone and not used yet, or null.
     */
    public synchronized String lastSmsCode(String phone) {
        String[] entry = smsCodes.get(phone);
        return entry == null ? null : entry[0];
    }

    /**
     * The user id of phone, registering the user when it is not known yet.
     */
    public synchronized String registerUser(String phone) {
        return String.valueOf(userFor(phone).uid);
    }

    /**
     * A customer-service change of the user's red envelope balance (record type 5).
     */
    public synchronized void adjustRedEnvelope(String phone, String amount) {
        credit(userFor(phone), new BigDecimal(amount), "5");
    }

    /**
     * The reports kept so far, oldest first.
     */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    // ---- seed data ----

    private void seed() {
        media.put("avatar.png", png(160, 160, 0xF5A623));
        for (int i = 1; i <= 3; i++) {
            media.put("banner" + i + ".png", png(750, 300, new int[]{0xE94B3C, 0x3C8DE9, 0x46B86A}[i - 1]));
        }
        media.put("notice.png", png(200, 200, 0x0B94F4));
        media.put("withdraw-rules.html", ("<html><body><h3>提现说明</h3><p>提现申请提交后由平台审核，"
                + "审核通过后到账。新人专享档位每人仅可提现一次；其余档位需先观看所示次数的激励视频。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        media.put("sign-rules.html", ("<html><body><h3>签到有礼</h3><p>每天签到一次，按天依次累计，"
                + "每满7天额外得红包。</p></body></html>").getBytes(StandardCharsets.UTF_8));

        banners.add(obj("imgUrl", base + "/media/banner1.png", "linkUrl", base + "/media/sign-rules.html"));
        banners.add(obj("imgUrl", base + "/media/banner2.png", "linkUrl", base + "/media/withdraw-rules.html"));
        banners.add(obj("imgUrl", base + "/media/banner3.png", "linkUrl", ""));

        String[] labels = {"色情低俗", "政治敏感", "诈骗", "广告骚扰", "侮辱谩骂", "其他"};
        for (int i = 0; i < labels.length; i++) {
            reportTypes.add(obj("dictLabel", labels[i], "dictValue", String.valueOf(i + 1)));
        }

        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        notices.add(obj("noticeId", "3", "noticeTitle", "提现规则调整",
                "noticeContent", "<p>提现档位与观看次数要求已更新，详情见提现说明。</p>",
                "imgUrl", base + "/media/notice.png", "linkUrl", base + "/media/withdraw-rules.html",
                "createTime", now.minusDays(1).format(iso)));
        notices.add(obj("noticeId", "2", "noticeTitle", "签到有礼",
                "noticeContent", "<p>每天签到领<b>积分</b>，每满7天再领<b>红包</b>。</p>",
                "imgUrl", base + "/media/notice.png", "linkUrl", "",
                "createTime", now.minusDays(3).format(iso)));
        notices.add(obj("noticeId", "1", "noticeTitle", "欢迎使用",
                "noticeContent", "<p>欢迎！看视频、每日签到都可以领红包，红包可提现到微信或支付宝。</p>",
                "imgUrl", base + "/media/notice.png", "linkUrl", "",
                "createTime", now.minusDays(7).format(iso)));

        options.add(new Option("1", "0.3", "0", true));
        options.add(new Option("2", "1", "3", false));
        options.add(new Option("3", "5", "5", false));
        options.add(new Option("4", "10", "10", false));
    }

    private static byte[] png(int w, int h, int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static final String PROTOCOL = "<h3>用户协议</h3>"
            + "<p>欢迎使用本应用。注册或使用本应用即表示您同意本协议。</p>"
            + "<p>1. 账号：您以手机号和短信验证码登录，请妥善保管您的账号，不得转让或出借。</p>"
            + "<p>2. 红包与积分：通过签到、观看激励视频获得的红包与积分仅限本人使用，可按平台规则申请提现；"
            + "以作弊等不正当方式获得的收益，平台有权取消。</p>"
            + "<p>3. 行为规范：不得发布违法、色情、诈骗、骚扰等内容；您可以举报违规用户，平台将核实处理。</p>"
            + "<p>4. 协议变更：平台可修订本协议，修订后继续使用即视为接受。</p>";

    private static final String PRIVACY = "<h3>隐私政策</h3>"
            + "<p>我们重视您的个人信息保护。本政策说明我们收集哪些信息及如何使用。</p>"
            + "<p>1. 收集的信息：手机号（用于登录与验证）、昵称与头像、签到与观看广告的记录、提现申请记录。</p>"
            + "<p>2. 使用目的：提供登录、红包结算与提现、违规处理等服务；广告由第三方广告平台提供，"
            + "其可能依其政策收集设备信息。</p>"
            + "<p>3. 您的权利：您可以修改个人资料、更换绑定手机号。</p>"
            + "<p>4. 联系我们：如有疑问，可通过应用内反馈联系我们。</p>";

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                byte[] file;
                synchronized (this) {
                    file = media.get(path.substring("/media/".length()));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), file);
                }
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            Object answer;
            synchronized (this) {
                answer = route(ex, path, raw);
            }
            if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        gson.toJson(answer == null ? fail(404, "no such endpoint: " + path) : answer)
                                .getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(fail(500, e.toString())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /**
     * The answer for one call: a String is sent as it is (the protocol and privacy texts), any other
     * object as JSON; null means no such endpoint.
     */
    private Object route(HttpExchange ex, String path, byte[] raw) {
        String token = ex.getRequestHeaders().getFirst("token");
        User user = token == null || !tokens.containsKey(token) ? null : usersById.get(tokens.get(token));
        if (path.equals("/im/upload")) {
            return user == null ? fail(401, "请先登录") : upload(ex, raw);
        }
        JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (path) {
            case "/app/sendmsg":
                return sendCode(str(body, "mobile"));
            case "/app/login":
                return login(str(body, "mobile"), str(body, "code"));
            case "/app/protocol":
                return PROTOCOL;
            case "/app/protocol/privacy":
                return PRIVACY;
        }
        if (user == null) {
            return fail(401, "请先登录");
        }
        switch (path) {
            case "/im/user/info":
                return imUserInfo(str(body, "userId"));
            case "/app/carousel/getAllList":
                return ok(banners);
            case "/app/welfare/list":
                return welfare(user);
            case "/app/sign/getThisMonthList":
                return signList(user);
            case "/app/sign/signIn":
                return signIn(user);
            case "/app/chat/getReportTypeList":
                return ok(reportTypes);
            case "/app/chat/reportingUser":
                return report(user, body);
            case "/person/edit_mobile/send_code":
                return user.phone.equals(str(body, "mobile")) ? sendCode(user.phone) : fail(1, "手机号与当前账号不符");
            case "/person/edit_mobile":
                return changeMobile(user, str(body, "mobile"), str(body, "code"));
            case "/app/userCenter/getUserInfo":
                return ok(profile(user));
            case "/person/edit_user":
                return editUser(user, body);
            case "/app/notice/getPageList":
                return noticeList(user, body);
            case "/app/notice/getSysNoticeDetailById":
                return noticeDetail(user, str(body, "noticeId"));
            case "/app/userCenter/getWithdrawRecordPageList":
                return ok(page(user.withdrawals, body));
            case "/app/userCenter/getRedEnvelopeRecordPageList":
                return obj("code", 0, "message", "success", "data", page(user.records, body));
            case "/app/userCenter/getFirstAndSecondOrderUser":
                return downList(user);
            case "/app/userCenter/getRedEnvelopeInfo":
                return redEnvelopeInfo(user);
            case "/app/userCenter/isMayWithdraw": {
                Map<String, Object> refused = withdrawCheck(user, str(body, "viewAdId"));
                return refused != null ? refused : ok("可以提现");
            }
            case "/wd/apply":
                return applyWithdraw(user, str(body, "viewAdId"), str(body, "wdType"), str(body, "code"));
            case "/wd/authInfo":
                // the auth string the Alipay SDK's AuthTask is given; nothing checks a signature
                return ok("apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=" + user.uid + "_" + (nextId++));
            case "/ad/watch/getAdPlatform":
                return openAd(str(body, "adType"));
            case "/ad/watch/recordAdsWatch":
                return str(body, "flag") == null ? recordWatch(user, body) : closeWatch(user, body);
            case "/ad/watch/finish":
                return finishWatch(user, body);
            default:
                return null;
        }
    }

    // ---- codes, login, user ----

    private Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(now() + CODE_LIFETIME_MS)});
        System.out.println("SMS code for " + phone + ": " + code);
        return obj("code", 0, "message", "验证码已发送");
    }

    /**
     * null when code is the live code sent to phone (it is then used up), else the reason.
     */
    private String useCode(String phone, String code) {
        String[] entry = smsCodes.get(phone);
        if (entry == null || Long.parseLong(entry[1]) < now()) {
            return "验证码已失效，请重新获取";
        }
        if (!entry[0].equals(code)) {
            return "验证码错误";
        }
        smsCodes.remove(phone);
        return null;
    }

    private Map<String, Object> login(String phone, String code) {
        String refused = phone == null ? "请输入手机号" : useCode(phone, code);
        if (refused != null) {
            return fail(1, refused);
        }
        User user = userFor(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.uid);
        return ok(obj("userId", String.valueOf(user.uid), "token", token));
    }

    private User userFor(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User();
            user.uid = nextUid++;
            user.phone = phone;
            user.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            user.headImg = base + "/media/avatar.png";
            usersByPhone.put(phone, user);
            usersById.put(user.uid, user);
        }
        return user;
    }

    private Map<String, Object> profile(User u) {
        return obj("uid", String.valueOf(u.uid), "nickname", u.nickname, "headImg", u.headImg, "phone", u.phone,
                "birthday", u.birthday);
    }

    private Map<String, Object> editUser(User u, JsonObject body) {
        boolean changed = false;
        for (String key : new String[]{"nickname", "headImg", "birthday"}) {
            String value = str(body, key);
            if (value == null) continue;
            switch (key) {
                case "nickname": u.nickname = value; break;
                case "headImg": u.headImg = value; break;
                default: u.birthday = value; break;
            }
            changed = true;
        }
        return changed ? obj("code", 0, "message", "修改成功") : fail(1, "没有要修改的资料");
    }

    private Map<String, Object> changeMobile(User u, String mobile, String code) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        if (mobile.equals(u.phone)) {
            return fail(1, "新手机号与原手机号相同");
        }
        if (usersByPhone.containsKey(mobile)) {
            return fail(1, "该手机号已被其他账号绑定");
        }
        String refused = useCode(u.phone, code);
        if (refused != null) {
            return fail(1, refused);
        }
        usersByPhone.remove(u.phone);
        u.phone = mobile;
        usersByPhone.put(mobile, u);
        return obj("code", 0, "message", "修改成功");
    }

    private Map<String, Object> imUserInfo(String userId) {
        User u = userId == null || !userId.matches("\\d+") ? null : usersById.get(Long.parseLong(userId));
        if (u == null) {
            return fail(1, "用户不存在");
        }
        return ok(obj("uid", String.valueOf(u.uid), "displayName", u.nickname, "portrait", u.headImg, "mobile", u.phone));
    }

    private Map<String, Object> upload(HttpExchange ex, byte[] raw) {
        if (raw.length == 0) {
            return fail(1, "文件为空");
        }
        String ext = raw.length > 3 && (raw[0] & 0xFF) == 0x89 && raw[1] == 'P' ? ".png"
                : raw.length > 2 && (raw[0] & 0xFF) == 0xFF && (raw[1] & 0xFF) == 0xD8 ? ".jpg"
                : raw.length > 3 && raw[0] == 'G' && raw[1] == 'I' && raw[2] == 'F' ? ".gif" : ".bin";
        String name = "upload" + (nextId++) + ext;
        media.put(name, raw);
        String host = ex.getRequestHeaders().getFirst("Host");
        return ok((host == null ? base : "http://" + host) + "/media/" + name);
    }

    // ---- texts, lists, reports, notices ----

    private Map<String, Object> welfare(User u) {
        AdManage reward = adConfig.get("1");
        long today = u.rewardDays.stream().filter(LocalDate.now()::equals).count();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int total : new int[]{1, 5, 10}) {
            list.add(obj("title", "观看" + total + "个视频",
                    "desc", "每看完一个激励视频可得红包和积分，今日已看" + today + "个",
                    "integralNum", reward == null ? BigDecimal.ZERO : REWARD_INTEGRAL,
                    "redEnvelope", reward == null ? BigDecimal.ZERO : REWARD_RED_ENVELOPE,
                    "finishNum", (int) Math.min(today, total), "totalNum", total));
        }
        return ok(list);
    }

    private Map<String, Object> report(User u, JsonObject body) {
        String quilt = str(body, "quiltUserId");
        String types = str(body, "reportType");
        if (quilt == null || !quilt.matches("\\d+") || !usersById.containsKey(Long.parseLong(quilt))) {
            return fail(1, "被举报的用户不存在");
        }
        if (types == null || types.isEmpty()) {
            return fail(1, "请选择举报类型");
        }
        for (String t : types.split(",")) {
            if (reportTypes.stream().noneMatch(r -> r.get("dictValue").equals(t))) {
                return fail(1, "举报类型不存在");
            }
        }
        reports.add(obj("reportId", nextId++, "uid", String.valueOf(u.uid), "quiltUserId", quilt, "reportType", types,
                "reportContent", str(body, "reportContent"), "img", str(body, "img"), "createTime", now()));
        return obj("code", 0, "message", "举报成功");
    }

    private Map<String, Object> noticeList(User u, JsonObject body) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> n : notices) {
            all.add(withRead(u, n));
        }
        return ok(obj("data", page(all, body), "total", all.size()));
    }

    private Map<String, Object> noticeDetail(User u, String noticeId) {
        for (Map<String, Object> n : notices) {
            if (n.get("noticeId").equals(noticeId)) {
                u.readNotices.add(noticeId);
                return ok(withRead(u, n));
            }
        }
        return fail(1, "通知不存在");
    }

    private static Map<String, Object> withRead(User u, Map<String, Object> notice) {
        Map<String, Object> n = new LinkedHashMap<>(notice);
        n.put("isRead", u.readNotices.contains(notice.get("noticeId")) ? 1 : 0);
        return n;
    }

    // ---- sign-in ----

    private static BigDecimal signIntegral(int day) {
        return new BigDecimal(10 + 5 * ((day - 1) % 7));
    }

    private static BigDecimal signRedEnvelope(int day) {
        return day % 7 == 0 ? new BigDecimal("0.50") : BigDecimal.ZERO;
    }

    private static List<Object[]> signsThisMonth(User u) {
        List<Object[]> month = new ArrayList<>();
        for (Object[] s : u.signs) {
            if (YearMonth.from((LocalDate) s[1]).equals(YearMonth.now())) month.add(s);
        }
        return month;
    }

    private Map<String, Object> signList(User u) {
        YearMonth ym = YearMonth.now();
        long start = ym.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = ym.plusMonths(1).atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
        List<Object[]> signed = signsThisMonth(u);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            Object[] s = day <= signed.size() ? signed.get(day - 1) : null;
            days.add(obj("signInId", s == null ? null : s[0], "integralNum", signIntegral(day),
                    "redEnvelope", signRedEnvelope(day), "createTime", s == null ? null : s[2],
                    "signInSetId", (long) day, "startTime", start, "endTime", end,
                    "isSignIn", s == null ? "0" : "1", "days", String.valueOf(day), "uid", u.uid));
        }
        return obj("code", 0, "message", "每天可签到一次，按天依次累计：第1天得10积分，之后每天多5积分，"
                + "7天一轮；每满7天另得0.5元红包。", "result", days);
    }

    private Map<String, Object> signIn(User u) {
        List<Object[]> signed = signsThisMonth(u);
        if (!signed.isEmpty() && signed.get(signed.size() - 1)[1].equals(LocalDate.now())) {
            return obj("code", 1, "message", "今天已经签到过了，明天再来吧", "state", "0", "award", "今天已经签到过了，明天再来吧");
        }
        int day = signed.size() + 1;
        u.signs.add(new Object[]{nextId++, LocalDate.now(), now()});
        BigDecimal integral = signIntegral(day);
        BigDecimal red = signRedEnvelope(day);
        credit(u, red, "0");
        String award = integral.toPlainString() + "积分";
        if (red.signum() > 0) {
            award = red.stripTrailingZeros().toPlainString() + "红包+" + award;
        }
        return obj("code", 0, "message", "签到成功", "state", "1", "award", award);
    }

    // ---- ads ----

    private Map<String, Object> openAd(String adType) {
        AdManage ad = adType == null ? null : adConfig.get(adType);
        if (ad == null) {
            return fail(1, "暂无可展示的广告");
        }
        return obj("code", 0, "message", "success", "adManageId", ad.id, "adPlatform", ad.adPlatform);
    }

    private Map<String, Object> recordWatch(User u, JsonObject body) {
        String id = str(body, "adManageId");
        AdManage ad = id == null || !id.matches("\\d+") ? null : adManages.get(Long.parseLong(id));
        if (ad == null) {
            return fail(1, "广告不存在");
        }
        Watch w = new Watch();
        w.id = nextId++;
        w.uid = u.uid;
        w.ad = ad;
        String income = str(body, "income");
        w.income = income == null ? BigDecimal.ZERO : new BigDecimal(income);
        watches.put(w.id, w);
        return ok(String.valueOf(w.id));
    }

    private Watch ownWatch(User u, JsonObject body) {
        String id = str(body, "adsWatchId");
        Watch w = id == null || !id.matches("\\d+") ? null : watches.get(Long.parseLong(id));
        return w == null || w.uid != u.uid ? null : w;
    }

    private Map<String, Object> closeWatch(User u, JsonObject body) {
        if (!"1".equals(str(body, "flag"))) {
            return fail(1, "不支持的观看状态");
        }
        Watch w = ownWatch(u, body);
        if (w == null) {
            return fail(1, "观看记录不存在");
        }
        if (w.flag.equals("2")) {
            return fail(1, "该观看已完成");
        }
        w.flag = "1";
        return ok(String.valueOf(w.id));
    }

    /**
     * A watch closed before this call arrives may still be finished (the close of a rewarded ad
     * can overtake its finish); a finished or unknown one may not.
     */
    private Map<String, Object> finishWatch(User u, JsonObject body) {
        Watch w = ownWatch(u, body);
        if (w == null) {
            return fail(1, "观看记录不存在");
        }
        if (w.flag.equals("2")) {
            return fail(1, "该观看的奖励已发放");
        }
        if (!w.ad.adType.equals("1")) {
            return fail(1, "该广告没有奖励");
        }
        w.flag = "2";
        String income = str(body, "income");
        if (income != null) w.income = new BigDecimal(income);
        credit(u, REWARD_RED_ENVELOPE, "1");
        u.adsSinceWithdraw++;
        u.rewardDays.add(LocalDate.now());
        return ok(obj("integralNum", REWARD_INTEGRAL, "redEnvelope", REWARD_RED_ENVELOPE));
    }

    // ---- red envelope, withdrawal, invitations ----

    /**
     * Adds red envelope to the user: a non-zero amount is kept as a record of recordType
     * (HongBaoDetailBean: 0 sign-in, 1 ad, 4 withdrawal, 5 customer service).
     */
    private void credit(User u, BigDecimal red, String recordType) {
        if (red.signum() != 0) {
            u.records.add(0, obj("num", red, "ctime", now(), "recordType", recordType));
        }
    }

    private static BigDecimal balance(User u) {
        return u.records.stream().map(r -> (BigDecimal) r.get("num")).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private Map<String, Object> redEnvelopeInfo(User u) {
        BigDecimal all = BigDecimal.ZERO;
        for (Map<String, Object> r : u.records) {
            BigDecimal num = (BigDecimal) r.get("num");
            if (!r.get("recordType").equals("4") && num.signum() > 0) all = all.add(num);
        }
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (Map<String, Object> w : u.withdrawals) {
            withdrawn = withdrawn.add((BigDecimal) w.get("amount"));
        }
        User inviter = u.inviterUid == null ? null : usersById.get(u.inviterUid);
        Map<String, Object> result = obj("headImg", u.headImg, "nickname", u.nickname, "uid", String.valueOf(u.uid),
                "phone", u.phone, "curRedEnvelope", balance(u), "canRedEnvelope", balance(u),
                "inviteUid", u.inviterUid, "sumAmount", withdrawn, "allAmount", all,
                "inviteName", inviter == null ? "" : inviter.nickname);
        return obj("code", 0, "message", "success", "result", result,
                "withdrawalList", options, "withdrawalMethod", Arrays.asList("1", "2"));
    }

    /**
     * null when the user may withdraw option viewAdId now; else the refusal: 30 (not possible, with
     * the reason) or 31 (more reward ads to watch since the last withdrawal).
     */
    private Map<String, Object> withdrawCheck(User u, String viewAdId) {
        Option o = options.stream().filter(x -> x.viewAdId.equals(viewAdId)).findFirst().orElse(null);
        if (o == null) {
            return fail(30, "该提现档位不存在");
        }
        if (o.once && u.usedOptions.contains(o.viewAdId)) {
            return fail(30, "该档位每人仅可提现一次");
        }
        int more = Integer.parseInt(o.viewNum) - u.adsSinceWithdraw;
        if (more > 0) {
            return fail(31, "还需观看" + more + "次广告才能提现");
        }
        if (balance(u).compareTo(o.amount) < 0) {
            return fail(30, "红包余额不足，快去看视频赚红包吧");
        }
        return null;
    }

    private Map<String, Object> applyWithdraw(User u, String viewAdId, String wdType, String code) {
        if (!"1".equals(wdType) && !"2".equals(wdType)) {
            return fail(1, "不支持的提现方式");
        }
        if (code == null || code.isEmpty()) {
            return fail(1, "未获得授权，请重新授权");
        }
        Map<String, Object> refused = withdrawCheck(u, viewAdId);
        if (refused != null) {
            return refused;
        }
        Option o = options.stream().filter(x -> x.viewAdId.equals(viewAdId)).findFirst().get();
        credit(u, o.amount.negate(), "4");
        u.withdrawals.add(0, obj("amount", o.amount, "plat", wdType, "viewAdId", o.viewAdId));
        u.usedOptions.add(o.viewAdId);
        u.adsSinceWithdraw = 0;
        return obj("code", 0, "message", "提现申请已提交");
    }

    private Map<String, Object> downList(User u) {
        List<Map<String, Object>> first = new ArrayList<>();
        List<Map<String, Object>> second = new ArrayList<>();
        List<User> all = new ArrayList<>(usersById.values());
        all.sort((a, b) -> Long.compare(a.uid, b.uid));
        for (User d : all) {
            if (d.inviterUid == null) continue;
            User inviter = usersById.get(d.inviterUid);
            Map<String, Object> item = obj("nickname", d.nickname, "phone", d.phone, "headImg", d.headImg);
            if (d.inviterUid == u.uid) {
                first.add(item);
            } else if (inviter != null && inviter.inviterUid != null && inviter.inviterUid == u.uid) {
                second.add(item);
            }
        }
        return obj("code", 0, "message", "success", "firstOrderUsers", first, "secondOrderUsers", second);
    }

    // ---- helpers ----

    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Page pageNum (from 1) of pageSize items (10 when not given).
     */
    private static <T> List<T> page(List<T> all, JsonObject body) {
        String num = str(body, "pageNum");
        String size = str(body, "pageSize");
        int pageNum = Math.max(1, num == null ? 1 : Integer.parseInt(num));
        int pageSize = Math.max(1, size == null ? 10 : Integer.parseInt(size));
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, all.size());
        int to = (int) Math.min((long) from + pageSize, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object result) {
        return obj("code", 0, "message", "success", "result", result);
    }

    private static Map<String, Object> fail(int code, String message) {
        return obj("code", code, "message", message);
    }
}
