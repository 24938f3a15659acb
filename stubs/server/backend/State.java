// Replacement backend (a stand-in for the app's real server): in-memory state, used by tests and the start example.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows, guarded by the instance's monitor (BikeServer synchronizes on it).
 * Times are Unix seconds, because the app appends "000" and parses a long.
 */
public final class State {
    static final long CODE_TTL = 300;
    static final int RIDING = 2, UNPAID = 4, PAID = 8;           // ride statuses the home screen and trip list tell apart
    static final int ORDER_PENDING = 1, ORDER_PAID = 3;         // only 3 appears in the app (the top-up records)
    static final String DEPOSIT = "deposit", RECHARGE = "recharge";

    final SecureRandom random = new SecureRandom();
    int seq;
    double depositFee = 99;                                    // the wallet screen gives 99 as its example

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String[]> smsCodes = new LinkedHashMap<>(); // phone -> {code, expiry}
    final Map<String, Bike> bikes = new LinkedHashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<JSONObject> helps = new ArrayList<>();           // {name, orderNum}
    final List<JSONObject> helpDocs = new ArrayList<>();        // {helpId, title, orderNum}
    final List<JSONObject> tiers = new ArrayList<>();           // GetRechargeDiscountResponse fields
    final List<JSONObject> feedback = new ArrayList<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    double latestVersion;
    String downUrl = "";
    String downFile;                                            // the seeded installer, served while downUrl is empty

    static final class User {
        String phone, nickName = "", picture = "", token = "", realName = "", idCard = "";
        boolean depositStatus, realnameStatus;
        double depositFee, balance;

        /** The one user object login and getUserInfo return; both LoginResponse and GetUserInfoResponse read it. */
        JSONObject view() {
            JSONObject o = new JSONObject(true);
            o.put("phoneNo", phone);
            o.put("phone", phone);
            o.put("userName", phone);
            o.put("nickName", nickName);
            o.put("picture", picture);
            o.put("token", token);
            o.put("openId", "u" + phone);
            o.put("depositStatus", depositStatus);
            o.put("realnameStatus", realnameStatus);
            o.put("depositFee", depositFee);
            o.put("balance", balance);
            o.put("realName", realName);
            o.put("idCard", idCard);
            return o;
        }
    }

    static final class Bike {
        String code;
        double lat, lng;
        boolean free = true;
    }

    static final class Task {
        String taskNo, phone, bicycleCode, userName;
        int status;
        long start, end;
        double startLat, startLon, endLat, endLon, payFee;
        long distance;
    }

    static final class Order {
        String outTradeNo, phone, kind, notifyUrl;
        double amount, give;
        int payId, payStatus = ORDER_PENDING;
        long createTime;
    }

    static final class Message {
        String phone, name, content, imageUrl;
        long createTime;
        int id;
    }

    static final class StoredFile {
        String name, contentType;
        byte[] data;
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    int nextSeq() {
        return ++seq;
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    User newUser(String phone) {
        User u = new User();
        u.phone = phone;
        u.depositFee = depositFee;
        users.put(phone, u);
        return u;
    }

    /** A ride that is running or ended but unpaid blocks a new ride and a deposit refund. */
    Task openTaskOf(String phone) {
        for (Task t : tasks.values())
            if (t.phone.equals(phone) && (t.status == RIDING || t.status == UNPAID)) return t;
        return null;
    }

    /** Fare: whole hours plus one yuan, the app's own estimate on the home screen. */
    static double fare(long startSec, long endSec) {
        long minutes = Math.max(0, endSec - startSec) / 60;
        return minutes / 60 + 1;
    }

    static long meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(2 * r * Math.asin(Math.min(1, Math.sqrt(a))));
    }

    /** The lock closes: the bike's running ride ends unpaid with end time, place, distance and fare; the bike is free again. */
    String closeLock(String code, Double lat, Double lng) {
        Bike b = bikes.get(code);
        if (b == null) throw new IllegalArgumentException("no bike " + code);
        b.free = true;
        for (Task t : tasks.values()) {
            if (t.bicycleCode.equals(code) && t.status == RIDING) {
                t.status = UNPAID;
                t.end = now();
                t.endLat = lat != null ? lat : t.startLat;
                t.endLon = lng != null ? lng : t.startLon;
                t.distance = meters(t.startLat, t.startLon, t.endLat, t.endLon);
                t.payFee = fare(t.start, t.end);
                b.lat = t.endLat;
                b.lng = t.endLon;
                return t.taskNo;
            }
        }
        return null;
    }

    /** Task fields GetTaskListResponse and GetTaskInfoResponse read; a running ride reports now as its end, and its fare so far. */
    JSONObject taskView(Task t) {
        long end = t.status == RIDING ? now() : t.end;
        JSONObject o = new JSONObject(true);
        o.put("tripNo", t.taskNo);
        o.put("taskNo", t.taskNo);
        o.put("status", t.status);
        o.put("phoneNo", t.phone);
        o.put("userName", t.userName);
        o.put("bicycleCode", t.bicycleCode);
        o.put("createTime", t.start);
        o.put("startbyTime", t.start);
        o.put("endbyTime", end);
        o.put("payFee", t.status == RIDING ? fare(t.start, end) : t.payFee);
        o.put("distance", t.distance);
        o.put("startLat", t.startLat);
        o.put("startLon", t.startLon);
        o.put("endLat", t.status == RIDING ? t.startLat : t.endLat);
        o.put("endLon", t.status == RIDING ? t.startLon : t.endLon);
        return o;
    }

    /** The payment gateway's notice: the order counts once, a deposit sets depositStatus, a top-up adds amount plus gift. */
    boolean settle(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null) return false;
        if (o.payStatus == ORDER_PAID) return true;
        o.payStatus = ORDER_PAID;
        User u = users.get(o.phone);
        if (DEPOSIT.equals(o.kind)) u.depositStatus = true;
        else u.balance += o.amount + o.give;
        return true;
    }

    String storeFile(String name, String contentType, byte[] data) {
        StoredFile f = new StoredFile();
        f.name = name;
        f.contentType = contentType == null ? "application/octet-stream" : contentType;
        f.data = data;
        String id = "F" + nextSeq();
        files.put(id, f);
        return id;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }
}
