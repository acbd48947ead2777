// Stands in for the app's backend server: answers the JSON endpoints of the app's *Api interfaces
// (one base path per Api: /auth, /cmd, /fence, /image, /location, /payment, /pubws, /terminal,
// /ward) over in-memory state seeded from backend-seed.json.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import javax.imageio.ImageIO;

public class BackendServer {

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final HttpServer server;
    private final String base;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>(); // ukey -> username or mobile
    private final Map<String, String> smsCodes = new HashMap<>(); // username or mobile -> code
    private final Map<String, Watch> watches = new LinkedHashMap<>();
    private final Map<String, Fence> fences = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>(); // path -> bytes
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, String> queries = new HashMap<>(); // path -> query of its last request
    private final Set<String> paidCards = new HashSet<>(); // card numbers; passwords of number-less cards
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private List<Map<String, String>> feedbackTypes;
    private String imageCode;
    private String appVersion;
    private String appUrl;
    private int nextId = 1;

    static class Account {
        String username, password, uid, telephone;
        List<Ward> wards = new ArrayList<>();
        List<Map<String, Object>> records = new ArrayList<>();
    }

    static class Watch {
        String imei, activationCode, sim;
        List<Point> positions, alarms;
        Ward ward;
    }

    static class Point {
        String id, type, desc, param;
        int minute;
        double lat, lng;
        long time;
    }

    static class Ward {
        String id, name, sex, head, sim, familyNumbers, whiteLists;
        Watch watch;
    }

    static class Fence {
        String id, name, geom, radius, guarderId;
        int type;
        Account owner;
        Set<String> wardIds = new LinkedHashSet<>();
    }

    static class Seed {
        String appVersion, appUrl;
        List<Map<String, String>> feedbackTypes;
        List<Watch> watches;
        List<SeedAccount> accounts;
    }

    static class SeedAccount {
        String username, password;
        List<SeedWard> wards;
        List<Map<String, Object>> records; // top-up records, "daysAgo" becomes createTime
    }

    static class SeedWard {
        String imei, nickname, sex, head, familyNumbers;
        List<SeedFence> fences;
    }

    static class SeedFence {
        String name, circle, rect;
        int type;
    }

    private BackendServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        loadSeed();
        server.start();
        System.out.println("[backend] listening on " + base);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String smsCode(String usernameOrMobile) {
        return smsCodes.get(usernameOrMobile);
    }

    public synchronized String imageCode() {
        return imageCode;
    }

    /** A card topped up by its password alone is marked by its password. */
    public synchronized void markCardPaid(String card) {
        paidCards.add(card);
    }

    public synchronized String query(String path) {
        return queries.get(path);
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    public synchronized void setFeedbackTypes(List<Map<String, String>> types) {
        feedbackTypes = types;
    }

    private void loadSeed() throws IOException {
        Seed seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        appVersion = seed.appVersion;
        appUrl = base + seed.appUrl;
        feedbackTypes = seed.feedbackTypes;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        for (Watch w : seed.watches) {
            List<Point> points = new ArrayList<>(w.positions);
            points.addAll(w.alarms);
            for (Point p : points) {
                p.id = newId();
                p.time = today.getTimeInMillis() + p.minute * 60000L;
            }
            watches.put(w.imei, w);
        }
        for (SeedAccount sa : seed.accounts) {
            Account a = createAccount(sa.username, sa.password, sa.username);
            for (Map<String, Object> r : sa.records == null ? new ArrayList<Map<String, Object>>() : sa.records) {
                a.records.add(m("wardName", r.get("wardName"), "comboName", r.get("comboName"), "payTypeDesc",
                        r.get("payTypeDesc"), "createTime", today.getTimeInMillis()
                                - ((Number) r.get("daysAgo")).longValue() * 86400000L + 43200000L));
            }
            for (SeedWard sw : sa.wards) {
                Watch w = watches.get(sw.imei);
                Ward ward = bind(a, w, w.sim, sw.nickname, sw.sex, sw.head);
                ward.familyNumbers = sw.familyNumbers;
                for (SeedFence sf : sw.fences) {
                    Fence f = new Fence();
                    f.id = newId();
                    f.owner = a;
                    shapeFence(f, sf.name, sf.type, sf.circle, sf.rect, ward.id);
                    f.wardIds.add(ward.id);
                    fences.put(f.id, f);
                }
            }
        }
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            byte[] file;
            String fileType;
            synchronized (this) {
                file = files.get(path);
                fileType = fileTypes.get(path);
                queries.put(path, String.valueOf(ex.getRequestURI().getRawQuery()));
            }
            if (file != null) {
                send(ex, fileType, file);
                return;
            }
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new HashMap<>();
            parseParams(ex.getRequestURI().getRawQuery(), p);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(body, StandardCharsets.UTF_8), p);
            }
            Object answer;
            try {
                synchronized (this) {
                    answer = answer(path, p, contentType, body);
                }
            } catch (RuntimeException e) {
                answer = fail("参数错误: " + e.getMessage());
            }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            send(ex, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Some values arrive unencoded (cmdInfos, days, timefrags, stime/etime), so decoding is lenient. */
    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq), false);
            // cmdInfos is sent raw, so a '+' there is a literal plus (e.g. "+86..."), not a space.
            into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1), "cmdInfos".equals(key)));
        }
    }

    private static String decode(String s, boolean keepPlus) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && !keepPlus) {
                out.write(' ');
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> map = m(kv);
        map.put("code", 0);
        map.put("message", message);
        return map;
    }

    private static Map<String, Object> fail(String message) {
        return m("code", 1, "message", message);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private String format(long time) {
        return timeFormat.format(new Date(time));
    }

    private long parseTime(String s) {
        try {
            return timeFormat.parse(s.trim()).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time " + s);
        }
    }

    // ---- endpoints ----

    private Object answer(String path, Map<String, String> p, String contentType, byte[] body) throws IOException {
        switch (path) {
            case "/auth/getImageCode.json":
                return issueImageCode();
            case "/auth/getVerifyCode.json":
                return sendSmsCode(p);
            case "/auth/checkVerifyCode.json":
                return checkSmsCode(p);
            case "/auth/register.json":
                return register(p);
            case "/auth/login.json":
                return login(p);
            case "/pubws/getAppUrl.json":
                return ok("ok", "result", appUrl, "version", appVersion);
            case "/pubws/getMataData.json":
                return ok("ok", "result", "2".equals(p.get("type")) ? feedbackTypes : new ArrayList<>());
            case "/image/image":
                return upload(contentType, body);
        }
        Account a = accounts.get(sessions.get(p.get("ukey")));
        if (a == null) {
            return m("code", 2, "message", "登录已失效，请重新登录");
        }
        Ward ward = wardOf(a, p.get("wid"));
        switch (path) {
            case "/auth/logout.json":
                sessions.remove(p.get("ukey"));
                return ok("已退出");
            case "/auth/updatePassWord.json":
                if (!a.password.equals(p.get("oldPassWord"))) {
                    return fail("原密码错误");
                }
                // fall through: the old password was right
            case "/auth/updatePassword.json":
                if (empty(p.get("newPassWord"))) {
                    return fail("新密码不能为空");
                }
                a.password = p.get("newPassWord");
                return ok("密码修改成功");
            case "/ward/bind.json":
                return bindWard(a, p);
            case "/ward/get.json":
                List<Object> list = new ArrayList<>();
                for (Ward w : a.wards) {
                    list.add(m("id", w.id, "wardid", w.id, "name", w.name, "head", w.head, "imei", w.watch.imei,
                            "sim", w.sim, "createUser", a.username));
                }
                return ok("ok", "result", list);
            case "/pubws/feedback.json":
                if (empty(p.get("content"))) {
                    return fail("反馈内容不能为空");
                }
                feedbacks.add(m("username", a.username, "type", p.get("type"), "content", p.get("content")));
                System.out.println("[backend] feedback from " + a.username + " type " + p.get("type") + ": " + p.get("content"));
                return ok("感谢您的反馈");
            case "/fence/set.json":
                return setFence(a, p);
            case "/fence/bind.json":
                return bindFence(a, p);
            case "/payment/record.json":
                return records(a, p);
            case "/location/get.json":
                return latestPositions(a, p.get("wids"));
            case "/location/unreadAlarm.json":
                return alarms(a, p.get("wids"));
            case "/location/queryStatus.json":
                return daysWithData(a, p.get("imei"), p.get("date"));
        }
        if (ward == null) {
            return fail("没有找到该宝宝");
        }
        switch (path) {
            case "/ward/modifyWard.json":
                if (p.get("nickname") != null) {
                    ward.name = p.get("nickname");
                }
                if (p.get("sim") != null) {
                    ward.sim = p.get("sim");
                }
                if (p.get("head") != null) {
                    ward.head = p.get("head");
                }
                return ok("修改成功");
            case "/cmd/setParams.json":
                if ("QQHM".equals(p.get("cmdType"))) {
                    ward.familyNumbers = p.get("cmdInfos");
                } else if ("CYLXR".equals(p.get("cmdType"))) {
                    ward.whiteLists = p.get("cmdInfos");
                } else {
                    return fail("不支持的指令");
                }
                return ok("设置成功");
            case "/cmd/getParamsAll.json":
                return ok("ok", "result", Arrays.asList(m("imei", ward.watch.imei,
                        "familyNumbers", ward.familyNumbers, "whiteLists", ward.whiteLists)));
            case "/cmd/listen.json":
                if (empty(p.get("telephone"))) {
                    return fail("监听号码不能为空");
                }
                // In this stub the listen command is only printed; nothing is passed to the watch,
                // although the reply says the command was sent.
                System.out.println("[backend] listen: watch " + ward.watch.imei + " calls back " + p.get("telephone"));
                return ok("指令已发送");
            case "/terminal/get.json":
                return ok("ok", "result", Arrays.asList(m("imei", ward.watch.imei, "sim", ward.sim,
                        "familyNumbers", ward.familyNumbers, "whiteLists", ward.whiteLists)));
            case "/fence/getByWard.json":
                List<Object> result = new ArrayList<>();
                for (Fence f : fences.values()) {
                    if (f.owner == a && f.wardIds.contains(ward.id)) {
                        result.add(m("id", f.id, "name", f.name, "type", f.type, "geom", f.geom,
                                "radius", f.radius, "guarderId", f.guarderId));
                    }
                }
                return ok("ok", "result", result);
            case "/location/getHistory.json":
                long from = parseTime(p.get("stime"));
                long to = parseTime(p.get("etime"));
                List<Object> track = new ArrayList<>();
                for (Point pt : ward.watch.positions) {
                    if (pt.time >= from && pt.time <= to) {
                        track.add(location(pt, ward));
                    }
                }
                return ok("ok", "result", track);
            case "/payment/yxcardPay.json":
                // Billing: only a card that a test has marked paid goes through, and only once.
                String card = p.getOrDefault("ccard", "").isEmpty() ? p.get("cpass") : p.get("ccard");
                if (!paidCards.remove(card)) {
                    return fail("充值失败：该卡未付款或无效");
                }
                a.records.add(m("wardName", ward.name, "comboName", "优享卡充值",
                        "payTypeDesc", "1".equals(p.get("type")) ? "老优享卡" : "优享卡",
                        "createTime", System.currentTimeMillis() / 1000 * 1000)); // whole seconds, as queried
                return ok("充值成功");
        }
        return null;
    }

    private Object issueImageCode() throws IOException {
        // The image code is also printed and readable through imageCode(), so the caller can pass
        // the check without reading the picture.
        imageCode = String.valueOf(1000 + random.nextInt(9000));
        System.out.println("[backend] image code: " + imageCode);
        // Digits drawn from a 3x5 bitmap font so no system font is needed.
        int[] glyphs = {075557, 022222, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        for (int d = 0; d < 4; d++) {
            int glyph = glyphs[imageCode.charAt(d) - '0'];
            for (int bit = 0; bit < 15; bit++) {
                if ((glyph >> (14 - bit) & 1) != 0) {
                    g.fillRect(10 + d * 22 + bit % 3 * 5, 8 + bit / 3 * 5, 5, 5);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String path = "/auth/imageCode/" + newId() + ".png";
        files.put(path, png.toByteArray());
        fileTypes.put(path, "image/png");
        return ok("ok", "result", base + path);
    }

    private Object sendSmsCode(Map<String, String> p) {
        String username = p.get("username");
        String target = empty(username) ? p.get("mobile") : username;
        if (empty(target)) {
            return fail("请输入手机号");
        }
        if (imageCode == null || !imageCode.equalsIgnoreCase(p.get("imageCode"))) {
            return fail("图形验证码错误");
        }
        // username: find password, the account must exist; mobile: register, it must not.
        if (!empty(username) && !accounts.containsKey(username)) {
            return fail("用户不存在");
        }
        if (empty(username) && accounts.containsKey(target)) {
            return fail("该手机号已注册");
        }
        // The code is only printed and kept in smsCodes for smsCode() to read; in this stub no SMS
        // goes out, although the reply says the code was sent.
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(target, code);
        System.out.println("[backend] SMS code for " + target + ": " + code);
        return ok("验证码已发送");
    }

    private Object checkSmsCode(Map<String, String> p) {
        String target = empty(p.get("username")) ? p.get("mobile") : p.get("username");
        String code = smsCodes.get(target);
        if (code == null || !code.equals(p.get("verifyCode"))) {
            return fail("验证码错误");
        }
        String ukey = UUID.randomUUID().toString().replace("-", "");
        sessions.put(ukey, target);
        return ok("验证成功", "ukey", ukey);
    }

    private Object register(Map<String, String> p) {
        String username = p.get("username");
        if (empty(username) || empty(p.get("password"))) {
            return fail("用户名和密码不能为空");
        }
        if (accounts.containsKey(username)) {
            return fail("该用户已注册");
        }
        String code = p.get("verifyCode");
        String telephone = empty(p.get("telephone")) ? username : p.get("telephone");
        if (code == null || !(code.equals(smsCodes.get(username)) || code.equals(smsCodes.get(telephone)))) {
            return fail("短信验证码错误");
        }
        smsCodes.remove(username);
        smsCodes.remove(telephone);
        createAccount(username, p.get("password"), telephone);
        return ok("注册成功");
    }

    private Account createAccount(String username, String password, String telephone) {
        Account a = new Account();
        a.username = username;
        a.password = password;
        a.telephone = telephone;
        a.uid = newId();
        accounts.put(username, a);
        return a;
    }

    private Object login(Map<String, String> p) {
        Account a = accounts.get(p.get("username"));
        if (a == null || !a.password.equals(p.get("password"))) {
            return fail("用户名或密码错误");
        }
        String ukey = UUID.randomUUID().toString().replace("-", "");
        sessions.put(ukey, a.username);
        return ok("登录成功", "ukey", ukey, "uid", a.uid);
    }

    private Object bindWard(Account a, Map<String, String> p) {
        Watch w = watches.get(p.get("imei"));
        if (w == null) {
            return fail("设备不存在");
        }
        if (!w.activationCode.equals(p.get("activationCode"))) {
            return fail("激活码错误");
        }
        if (w.ward != null) {
            return fail("该设备已被绑定");
        }
        String sim = empty(p.get("sim")) ? w.sim : p.get("sim");
        Ward ward = bind(a, w, sim, p.get("nickname"), p.get("sex"), p.get("head"));
        return ok("绑定成功", "value", ward.id);
    }

    private Ward bind(Account a, Watch w, String sim, String nickname, String sex, String head) {
        Ward ward = new Ward();
        ward.id = newId();
        ward.watch = w;
        ward.sim = sim;
        ward.name = nickname;
        ward.sex = sex;
        ward.head = head;
        w.ward = ward;
        a.wards.add(ward);
        return ward;
    }

    private Object setFence(Account a, Map<String, String> p) {
        String oper = p.get("oper");
        Fence f = fences.get(p.get("fid"));
        if ("1".equals(oper)) {
            f = new Fence();
            f.id = newId();
            f.owner = a;
        } else if (f == null || f.owner != a) {
            return fail("安全岛不存在");
        }
        if ("3".equals(oper)) {
            fences.remove(f.id);
            return ok("删除成功", "fid", f.id);
        }
        if (!"1".equals(oper) && !"2".equals(oper)) {
            return fail("不支持的操作");
        }
        String error = shapeFence(f, p.get("name"), Integer.parseInt(p.get("type")), p.get("circle"), p.get("rect"),
                p.get("guarderid"));
        if (error != null) {
            return fail(error);
        }
        fences.put(f.id, f);
        return ok("1".equals(oper) ? "添加成功" : "修改成功", "fid", f.id);
    }

    /**
     * circle "lng,lat,radius" becomes geom "POINT(lng lat)" and radius; rect "lng0,lat0,lng2,lat2"
     * (two opposite corners) becomes a four-corner "POLYGON((lng0 lat0,lng2 lat0,lng2 lat2,lng0 lat2))".
     */
    private static String shapeFence(Fence f, String name, int type, String circle, String rect, String guarderId) {
        if (empty(name)) {
            return "请输入安全岛名称";
        }
        if (type == 1 && !empty(circle)) {
            String[] c = circle.split(",");
            f.geom = "POINT(" + c[0].trim() + " " + c[1].trim() + ")";
            f.radius = String.valueOf((int) Double.parseDouble(c[2].trim()));
        } else if (type == 4 && !empty(rect)) {
            String[] r = rect.split(",");
            String x0 = r[0].trim(), y0 = r[1].trim(), x2 = r[2].trim(), y2 = r[3].trim();
            f.geom = "POLYGON((" + x0 + " " + y0 + "," + x2 + " " + y0 + "," + x2 + " " + y2 + "," + x0 + " " + y2 + "))";
            f.radius = "0";
        } else {
            return "安全岛形状参数错误";
        }
        f.name = name;
        f.type = type;
        f.guarderId = guarderId;
        return null;
    }

    private Object bindFence(Account a, Map<String, String> p) {
        List<Fence> fs = new ArrayList<>();
        for (String fid : String.valueOf(p.get("fids")).split(",")) {
            Fence f = fences.get(fid.trim());
            if (f == null || f.owner != a) {
                return fail("安全岛不存在");
            }
            fs.add(f);
        }
        List<String> wids = new ArrayList<>();
        for (String wid : String.valueOf(p.get("wids")).split(",")) {
            if (wardOf(a, wid.trim()) == null) {
                return fail("没有找到该宝宝");
            }
            wids.add(wid.trim());
        }
        for (Fence f : fs) {
            f.wardIds.addAll(wids);
        }
        return ok("绑定成功");
    }

    private static Ward wardOf(Account a, String wid) {
        for (Ward w : a.wards) {
            if (w.id.equals(wid)) {
                return w;
            }
        }
        return null;
    }

    private List<Ward> wardsOf(Account a, String wids) {
        List<Ward> list = new ArrayList<>();
        for (String wid : String.valueOf(wids).split(",")) {
            Ward w = wardOf(a, wid.trim());
            if (w != null) {
                list.add(w);
            }
        }
        return list;
    }

    private Map<String, Object> location(Point pt, Ward w) {
        String time = format(pt.time);
        return m("id", pt.id, "imei", w.watch.imei, "sim", w.sim, "wardId", Integer.valueOf(w.id), "wardid", w.id,
                "lat", pt.lat, "lng", pt.lng, "posTime", time, "createTime", time, "recvTime", time, "posType", "1",
                "alarmType", pt.type == null ? null : Integer.valueOf(pt.type), "alarmTypeDesc", pt.desc,
                "alarmParam", pt.param);
    }

    /** Latest position per ward not later than now (the first seeded one if all lie ahead). */
    private Object latestPositions(Account a, String wids) {
        List<Object> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Ward w : wardsOf(a, wids)) {
            Point best = null;
            for (Point pt : w.watch.positions) {
                if (pt.time <= now && (best == null || pt.time > best.time)) {
                    best = pt;
                }
            }
            if (best == null && !w.watch.positions.isEmpty()) {
                best = w.watch.positions.get(0);
            }
            if (best != null) {
                result.add(location(best, w));
            }
        }
        return ok("ok", "result", result);
    }

    private Object alarms(Account a, String wids) {
        List<Object> result = new ArrayList<>();
        for (Ward w : wardsOf(a, wids)) {
            for (Point pt : w.watch.alarms) {
                String time = format(pt.time);
                result.add(m("id", pt.id, "imei", w.watch.imei, "sim", w.sim, "wardId", w.id, "wardid", w.id,
                        "alarmType", pt.type, "alarmTypeDesc", pt.desc, "alarmParam", pt.param,
                        "lat", String.valueOf(pt.lat), "lng", String.valueOf(pt.lng), "posTime", time,
                        "recvTime", time, "createTime", pt.time, "posType", "1"));
            }
        }
        return ok("ok", "result", result);
    }

    /** Days of month "yyyy-MM" with positions, as TrackStatus items with statsDate "yyyy-MM-dd". */
    private Object daysWithData(Account a, String imei, String month) {
        Ward ward = null;
        for (Ward w : a.wards) {
            if (w.watch.imei.equals(imei)) {
                ward = w;
            }
        }
        if (ward == null) {
            return fail("没有找到该设备");
        }
        Map<String, Integer> counts = new TreeMap<>();
        for (Point pt : ward.watch.positions) {
            String day = format(pt.time).substring(0, 10);
            if (day.startsWith(month + "-")) {
                counts.merge(day, 1, Integer::sum);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            result.add(m("imei", imei, "statsDate", e.getKey(), "locationCount", String.valueOf(e.getValue())));
        }
        return ok("ok", "result", result);
    }

    /** Records between stime and etime, newest first; ps is the page size, cp the page (from 1). */
    private Object records(Account a, Map<String, String> p) {
        long from = parseTime(p.get("stime"));
        long to = parseTime(p.get("etime"));
        int size = Integer.parseInt(p.get("ps"));
        int page = Integer.parseInt(p.get("cp"));
        List<Map<String, Object>> matched = new ArrayList<>();
        for (int i = a.records.size() - 1; i >= 0; i--) {
            long t = (Long) a.records.get(i).get("createTime");
            if (t >= from && t <= to) {
                matched.add(a.records.get(i));
            }
        }
        int start = Math.min(matched.size(), Math.max(0, (page - 1) * size));
        return ok("ok", "result", matched.subList(start, Math.min(matched.size(), start + size)));
    }

    /** Stores the multipart part "file" and serves it back at the returned imageUrl. */
    private Object upload(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return m("error", 1, "code", 1, "message", "不是文件上传");
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String headers = part.substring(0, headerEnd).toLowerCase();
            String data = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String type = headers.contains("image/png") ? "image/png" : "image/jpeg";
            String path = "/image/" + newId() + (type.endsWith("png") ? ".png" : ".jpg");
            files.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
            fileTypes.put(path, type);
            return m("error", 0, "code", 0, "message", "上传成功", "imageUrl", base + path);
        }
        return m("error", 1, "code", 1, "message", "没有找到文件");
    }
}
