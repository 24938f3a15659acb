// Replacement backend (a stand-in for the app's real server): HTTP core, used by tests and the start example.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend on 127.0.0.1: the JSON envelope POST, the multipart POST, the GET of a scanned unlock link;
 * also the payment gateway's notify URL and the stored files. Module classes register their methods.
 */
public final class BikeServer {
    /** Module classes, one per line; a line may be deleted (a class that is absent is skipped as well). */
    static final String[] MODULES = {
            "backend.AppModule",
            "backend.SmsModule",
            "backend.UserModule",
            "backend.TaskModule",
            "backend.FeedbackModule",
    };
    static final String POST_PATH = "/reportapi/request/post";
    static final String MIXED_PATH = "/reportapi/request/mixed";
    static final String FILES_PATH = "/reportapi/files/";
    static final String NOTIFY_PATH = "/pay/notify";
    /** The keyword the app's scan screens look for in an unlock link (beside "openlock"). */
    static final String UNLOCK_KEYWORD = "zhonglexiang";

    /** One (module, method) handler; returns the result object (JSONObject, JSONArray or plain text). */
    public interface Api {
        Object call(Call c);
    }

    /** A refusal: becomes {success:false, error:"{code,type,message}"}. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code, type;

        public Fail(String code, String type, String message) {
            super(message);
            this.code = code;
            this.type = type;
        }
    }

    public static final class Upload {
        public final String name, fileName, contentType;
        public final byte[] data;

        Upload(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One call: the request's parms, its uploaded files and the shared state. */
    public static final class Call {
        public final BikeServer server;
        public final State state;
        public final JSONObject parms;
        public final List<Upload> files;

        Call(BikeServer server, JSONObject parms, List<Upload> files) {
            this.server = server;
            this.state = server.state;
            this.parms = parms;
            this.files = files;
        }

        public String str(String key) {
            String v = parms.getString(key);
            return v == null ? "" : v.trim();
        }

        public double dbl(String key) {
            Double v = parms.getDouble(key);
            return v == null ? 0 : v;
        }

        public int num(String key, int dflt) {
            Integer v = parms.getInteger(key);
            return v == null ? dflt : v;
        }

        /** The caller by parms.phoneNo; an unknown or empty phone gets 0010/system, "not logged in" to the app. */
        State.User user() {
            State.User u = state.users.get(str("phoneNo"));
            if (u == null) throw new Fail("0010", "system", "请先登录");
            return u;
        }

        /** 1-based pageIndex (as the app sends it; pageNo accepted too), pageSize 15 by default; past the end gives []. */
        public JSONArray page(List<JSONObject> all) {
            int size = num("pageSize", 15);
            int index = num("pageIndex", num("pageNo", 1));
            if (size <= 0) size = 15;
            if (index <= 0) index = 1;
            JSONArray out = new JSONArray();
            for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) out.add(all.get(i));
            return out;
        }
    }

    final State state = new State();
    private final Map<String, Api> apis = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private int signMismatches;

    private BikeServer() {
        for (String name : MODULES) {
            try {
                Class.forName(name).getMethod("register", BikeServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                System.err.println("BikeServer: module " + name + " absent");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        seedBikes();
    }

    /** The starting fleet from bikes.txt beside this class: "code,lat,lng" per line, '#' starts a comment. */
    private void seedBikes() {
        try (java.io.InputStream in = BikeServer.class.getResourceAsStream("bikes.txt")) {
            if (in == null) throw new IllegalStateException("backend/bikes.txt is not on the class path");
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] f = line.trim().split(",");
                if (f.length == 3 && !f[0].startsWith("#"))
                    addBike(f[0].trim(), Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static BikeServer start() {
        BikeServer s = new BikeServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bike-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The JSON endpoint, the value for the app's HOST_URL. */
    public String postUrl() {
        return baseUrl() + POST_PATH;
    }

    /** The multipart endpoint. */
    public String mixedUrl() {
        return baseUrl() + MIXED_PATH;
    }

    public void on(String module, String method, Api api) {
        apis.put(module + "/" + method, api);
    }

    String fileUrl(String id) {
        return baseUrl() + FILES_PATH + id;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals(POST_PATH)) {
                checkSign(ex.getRequestHeaders().getFirst("sign"), body);
                JSONObject req = parse(new String(body, StandardCharsets.UTF_8));
                send(ex, 200, "application/json; charset=utf-8", req == null ? badRequest() : invoke(req, List.of()));
            } else if (path.equals(MIXED_PATH)) {
                send(ex, 200, "application/json; charset=utf-8", mixed(ex, body));
            } else if (path.contains("openlock")) {
                send(ex, 200, "application/json; charset=utf-8", openLockByLink(ex.getRequestURI().toString()));
            } else if (path.equals(NOTIFY_PATH)) {
                Map<String, String> f = form(ex.getRequestURI().getRawQuery());
                f.putAll(form(new String(body, StandardCharsets.UTF_8)));
                String no = f.getOrDefault("outTradeNo", f.get("out_trade_no"));
                boolean ok;
                synchronized (state) {
                    ok = no != null && state.settle(no);
                }
                send(ex, ok ? 200 : 404, "text/plain; charset=utf-8", ok ? "success" : "fail");
            } else if (path.startsWith(FILES_PATH) && "GET".equals(ex.getRequestMethod())) {
                State.StoredFile f;
                synchronized (state) {
                    f = state.files.get(path.substring(FILES_PATH.length()));
                }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.contentType, f.data);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    envelope(false, null, new Fail("0001", "system", "服务器内部错误")));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    /** Lenient: a sign that is missing or not md5(body), as StringUtil.md5 makes it, is counted (logged once), not refused. */
    private void checkSign(String sign, byte[] signed) {
        if (sign == null || !sign.equalsIgnoreCase(State.md5(signed))) {
            synchronized (state) {
                if (signMismatches++ == 0) System.err.println("BikeServer: sign header missing or not md5(body): " + sign);
            }
        }
    }

    private static JSONObject parse(String text) {
        try {
            Object o = JSON.parse(text);
            return o instanceof JSONObject ? (JSONObject) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String badRequest() {
        return envelope(false, null, new Fail("0001", "system", "请求格式错误"));
    }

    /** Dispatch on (module, method); the reply is always {success, result, error} with result and error as JSON text. */
    String invoke(JSONObject req, List<Upload> files) {
        String key = req.getString("module") + "/" + req.getString("method");
        Api api = apis.get(key);
        if (api == null) return envelope(false, null, new Fail("0001", "system", "未知的接口：" + key));
        Object p = req.get("parms");
        JSONObject parms = p instanceof JSONObject ? (JSONObject) p : p instanceof String ? parse((String) p) : null;
        try {
            Object result;
            synchronized (state) {
                result = api.call(new Call(this, parms == null ? new JSONObject() : parms, files));
            }
            return envelope(true, result, null);
        } catch (Fail f) {
            return envelope(false, null, f);
        }
    }

    private static String envelope(boolean ok, Object result, Fail fail) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("success", ok);
        String error = null;
        if (fail != null) {
            JSONObject e = new JSONObject(true);
            e.put("code", fail.code);
            e.put("type", fail.type);
            e.put("message", fail.getMessage());
            error = e.toJSONString();
        }
        m.put("result", ok ? (result instanceof String ? result : JSON.toJSONString(result)) : null);
        m.put("error", error);
        return JSON.toJSONString(m, SerializerFeature.WriteMapNullValue);
    }

    /** The multipart endpoint: part "json" holds the envelope (signed), parts "files" the uploads. */
    private String mixed(HttpExchange ex, byte[] body) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        int at = ct == null ? -1 : ct.indexOf("boundary=");
        if (at < 0) return badRequest();
        String boundary = ct.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] json = null;
        List<Upload> files = new ArrayList<>();
        for (Upload u : multipart(body, boundary)) {
            if ("json".equals(u.name)) json = u.data;
            else if ("files".equals(u.name)) files.add(u);
        }
        if (json == null) return badRequest();
        checkSign(ex.getRequestHeaders().getFirst("sign"), json);
        JSONObject req = parse(new String(json, StandardCharsets.UTF_8));
        return req == null ? badRequest() : invoke(req, files);
    }

    static List<Upload> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Upload> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2 >= headEnd + 4 && body[next - 2] == '\r' ? next - 2 : next;
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            String name = null, fileName = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    fileName = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Upload(name, fileName, type, data));
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * The unlock-link endpoint: the scanned link plus "&isMain=1&phoneNo=..." as the home screen sends it. The bike
     * code is the last 6 characters of the link as printed; the ride starts by the task/openLock rules, and the
     * result is plain text because the app toasts it as-is.
     */
    private String openLockByLink(String uri) {
        int cut = uri.indexOf("&isMain=");
        String link = cut >= 0 ? uri.substring(0, cut) : uri;
        String code = link.length() > 6 ? link.substring(link.length() - 6) : link;
        int q = uri.indexOf('?');
        String phone = form(q < 0 ? null : uri.substring(q + 1)).getOrDefault("phoneNo", "");
        JSONObject req = new JSONObject();
        req.put("module", "task");
        req.put("method", "openLock");
        req.put("parms", new JSONObject(new HashMap<>(Map.of("phoneNo", phone, "lockNo", code))));
        JSONObject reply = JSON.parseObject(invoke(req, List.of()));
        if (reply.getBooleanValue("success")) {
            JSONObject task = JSON.parseObject(reply.getString("result"));
            reply.put("result", "车辆" + code + "开锁指令已发送，行程号" + task.getString("tripNo"));
        }
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue);
    }

    // ---------------------------------------------------------------- test API (the parties the backend plays)

    /** A QR text the app's scan path sends to the unlock-link endpoint: keyword, "openlock", a query, code as last 6 chars. */
    public String unlockLink(String bikeCode) {
        return baseUrl() + "/" + UNLOCK_KEYWORD + "/openlock?bicycleCode=" + bikeCode;
    }

    /** SMS gateway: the code last sent to this phone, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            String[] c = state.smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** Payment gateway: the notify URL of this phone's newest order (deposit or top-up), or null. Call it to pay. */
    public String lastNotifyUrl(String phone) {
        synchronized (state) {
            String url = null;
            for (State.Order o : state.orders.values()) if (o.phone.equals(phone)) url = o.notifyUrl;
            return url;
        }
    }

    /** Bike lock: closes the lock, ends the bike's running ride (status 4, end time, fare); returns its taskNo or null. */
    public String closeLock(String bikeCode) {
        synchronized (state) {
            return state.closeLock(bikeCode, null, null);
        }
    }

    /** As closeLock(bikeCode), with the bike left at (lat, lng). */
    public String closeLock(String bikeCode, double lat, double lng) {
        synchronized (state) {
            return state.closeLock(bikeCode, lat, lng);
        }
    }

    /**
     * Moves the start of the bike's running ride back by this many seconds (e.g. 61 minutes, so that closeLock charges
     * 2 yuan). The server clock itself stays the real one, as the app's device clock is. Returns the taskNo or null.
     */
    public String backdateRide(String bikeCode, long seconds) {
        synchronized (state) {
            for (State.Task t : state.tasks.values()) {
                if (t.bicycleCode.equals(bikeCode) && t.status == State.RIDING) {
                    t.start -= seconds;
                    return t.taskNo;
                }
            }
            return null;
        }
    }

    public void addBike(String code, double lat, double lng) {
        if (code == null || code.length() != 6) throw new IllegalArgumentException("a bike code has 6 characters");
        synchronized (state) {
            State.Bike b = new State.Bike();
            b.code = code;
            b.lat = lat;
            b.lng = lng;
            state.bikes.put(code, b);
        }
    }

    /** A message for one phone, or for everybody when phone is null; content is HTML (the message list renders it). */
    public void addMessage(String phone, String name, String content, String imageUrl) {
        synchronized (state) {
            State.Message m = new State.Message();
            m.id = state.nextSeq();
            m.phone = phone;
            m.name = name;
            m.content = content == null ? "" : content;
            m.imageUrl = imageUrl == null ? "" : imageUrl;
            m.createTime = state.now();
            state.messages.add(m);
        }
    }

    /** A help topic; the app sends its orderNum back as helpId. */
    public void addHelp(int orderNum, String name) {
        synchronized (state) {
            JSONObject h = new JSONObject(true);
            h.put("name", name);
            h.put("orderNum", orderNum);
            state.helps.add(h);
        }
    }

    /** A document under the topic with this orderNum; returns the document's own helpId. */
    public int addHelpDoc(int orderNum, String title) {
        synchronized (state) {
            JSONObject d = new JSONObject(true);
            d.put("helpId", state.nextSeq());
            d.put("title", title);
            d.put("orderNum", orderNum);
            state.helpDocs.add(d);
            return d.getIntValue("helpId");
        }
    }

    /** A top-up tier (GetRechargeDiscountResponse fields); recharge accepts only tiers' amounts. */
    public void addRechargeTier(double rechargeMoney, double giveMoney, String remark) {
        synchronized (state) {
            JSONObject t = new JSONObject(true);
            t.put("discountId", state.tiers.size() + 1);
            t.put("enabled", true);
            t.put("rechargeMoney", rechargeMoney);
            t.put("giveMoney", giveMoney);
            t.put("remark", remark == null ? "" : remark);
            state.tiers.add(t);
        }
    }

    /** The version checkVersion offers; a null or empty downUrl serves a small file from this server. Returns the URL. */
    public String setLatestVersion(double versionNo, String downUrl) {
        synchronized (state) {
            if (downUrl == null || downUrl.isEmpty()) {
                byte[] apk = ("AllShareBicycle " + versionNo + "\n").getBytes(StandardCharsets.UTF_8);
                downUrl = fileUrl(state.storeFile("allshare-" + versionNo + ".apk", "application/vnd.android.package-archive", apk));
            }
            state.latestVersion = versionNo;
            state.downUrl = downUrl;
            return downUrl;
        }
    }

    /** The user object getUserInfo would return, or null for an unknown phone. */
    public JSONObject user(String phone) {
        synchronized (state) {
            State.User u = state.users.get(phone);
            return u == null ? null : u.view();
        }
    }

    /** A ride as getTaskInfo shows it, or null. */
    public JSONObject task(String taskNo) {
        synchronized (state) {
            State.Task t = state.tasks.get(taskNo);
            return t == null ? null : state.taskView(t);
        }
    }

    /** The taskNo of this phone's newest ride, or null. */
    public String lastTaskNo(String phone) {
        synchronized (state) {
            String no = null;
            for (State.Task t : state.tasks.values()) if (t.phone.equals(phone)) no = t.taskNo;
            return no;
        }
    }

    /** {code, lat, lng, free}, or null. */
    public JSONObject bike(String code) {
        synchronized (state) {
            State.Bike b = state.bikes.get(code);
            if (b == null) return null;
            return new JSONObject(new HashMap<>(Map.of("code", b.code, "lat", b.lat, "lng", b.lng, "free", b.free)));
        }
    }

    /** Stored feedback reports, oldest first (fields as sent, plus files: URLs of the uploads). */
    public List<JSONObject> feedback() {
        synchronized (state) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : state.feedback) out.add(JSON.parseObject(f.toJSONString()));
            return out;
        }
    }

    /** Requests whose sign header was missing or did not match md5(body). */
    public int signMismatches() {
        synchronized (state) {
            return signMismatches;
        }
    }
}
