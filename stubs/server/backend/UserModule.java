// Replacement backend (a stand-in for the app's real server): module "user", used by tests and the start example.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** user/*: SMS login, profile, real-name check, avatar, deposit, top-up, refund, top-up records. */
public final class UserModule {
    private UserModule() {
    }

    static final String[] PAY_NAMES = {"支付宝", "微信"};       // payId 1 and 2, as the app sends them

    public static void register(BikeServer s) {
        // The code must be the one last sent to this phone and still valid; it is used up. A new phone becomes a user.
        s.on("user", "login", c -> {
            String phone = c.str("phoneNo");
            if (!State.isPhone(phone)) throw new BikeServer.Fail("0003", "user", "请输入正确的手机号");
            String[] sent = c.state.smsCodes.get(phone);
            if (sent == null || Long.parseLong(sent[1]) < c.state.now() || !sent[0].equals(c.str("validCode")))
                throw new BikeServer.Fail("0003", "user", "验证码错误或已过期");
            c.state.smsCodes.remove(phone);
            State.User u = c.state.users.get(phone);
            if (u == null) u = c.state.newUser(phone);
            u.token = State.md5(phone + c.state.now() + c.state.digits(16));
            return u.view();
        });

        s.on("user", "getUserInfo", c -> c.user().view());

        s.on("user", "updateuserinfo", c -> {
            State.User u = c.user();
            String nick = c.str("nickName");
            if (nick.isEmpty()) throw new BikeServer.Fail("0003", "user", "昵称不能为空");
            u.nickName = nick;
            return u.view();
        });

        // The real-name check: a name and a 15- or 18-character ID number.
        s.on("user", "updateIdCard", c -> {
            State.User u = c.user();
            String name = c.str("realName"), id = c.str("idCard");
            if (name.isEmpty()) throw new BikeServer.Fail("0003", "user", "请输入真实姓名");
            if (!id.matches("\\d{15}|\\d{17}[\\dXx]")) throw new BikeServer.Fail("0003", "user", "身份证号码格式不正确");
            u.realName = name;
            u.idCard = id.toUpperCase();
            u.realnameStatus = true;
            return u.view();
        });

        // Multipart only: the first "files" part becomes the avatar, served from this server.
        s.on("user", "updatePicture", c -> {
            State.User u = c.user();
            if (c.files.isEmpty()) throw new BikeServer.Fail("0003", "user", "未收到头像文件");
            BikeServer.Upload f = c.files.get(0);
            u.picture = c.server.fileUrl(c.state.storeFile(f.fileName, f.contentType, f.data));
            JSONObject r = new JSONObject(true);
            r.put("picture", u.picture);
            return r;
        });

        // The deposit is owed once; it counts when the order's notify URL is called (State.settle).
        s.on("user", "userPayDeposit", c -> {
            State.User u = c.user();
            if (u.depositStatus) throw new BikeServer.Fail("0004", "user", "您已缴纳押金");
            return order(c, u, State.DEPOSIT, u.depositFee, 0);
        });

        // Only a listed tier's amount is accepted, and the gift is the tier's own, not the client's giveMoney.
        s.on("user", "recharge", c -> {
            State.User u = c.user();
            double money = c.dbl("rechargeMoney");
            JSONObject tier = null;
            for (JSONObject t : c.state.tiers)
                if (t.getBooleanValue("enabled") && t.getDoubleValue("rechargeMoney") == money) tier = t;
            if (money <= 0 || tier == null) throw new BikeServer.Fail("0005", "user", "无效的充值金额");
            return order(c, u, State.RECHARGE, money, tier.getDoubleValue("giveMoney"));
        });

        s.on("user", "userRefundDeposit", c -> {
            State.User u = c.user();
            if (!u.depositStatus) throw new BikeServer.Fail("0004", "user", "您尚未缴纳押金");
            if (c.state.openTaskOf(u.phone) != null)
                throw new BikeServer.Fail("0006", "task", "您有未结束或未支付的行程，暂不能退押金");
            u.depositStatus = false;
            JSONObject r = u.view();
            r.put("refundFee", u.depositFee);
            return r;
        });

        // Top-up orders, newest first, paged; payStatus 1 = waiting for the gateway, 3 = paid.
        s.on("user", "getRechargeRecordList", c -> {
            State.User u = c.user();
            List<JSONObject> out = new ArrayList<>();
            List<State.Order> all = new ArrayList<>(c.state.orders.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                State.Order o = all.get(i);
                if (!o.phone.equals(u.phone) || !State.RECHARGE.equals(o.kind)) continue;
                JSONObject r = new JSONObject(true);
                r.put("outTradeNo", o.outTradeNo);
                r.put("rechargeMoney", o.amount);
                r.put("giveMoney", o.give);
                r.put("payId", o.payId);
                r.put("payName", PAY_NAMES[o.payId - 1]);
                r.put("payStatus", o.payStatus);
                r.put("createTime", o.createTime);
                out.add(r);
            }
            return c.page(out);
        });
    }

    /**
     * A gateway order (RechargeResponse): aliPrePayResult, outTradeNo, callbackUrl, and wxPrePayResult, which
     * the app's WeChat pay dereferences for payId 2. Nothing is paid until callbackUrl is called.
     */
    static JSONObject order(BikeServer.Call c, State.User u, String kind, double amount, double give) {
        int payId = c.num("payId", 0);
        if (payId != 1 && payId != 2) throw new BikeServer.Fail("0005", "user", "请选择支付方式");
        State.Order o = new State.Order();
        o.outTradeNo = "P" + c.state.now() + String.format("%05d", c.state.nextSeq());
        o.phone = u.phone;
        o.kind = kind;
        o.amount = amount;
        o.give = give;
        o.payId = payId;
        o.createTime = c.state.now();
        o.notifyUrl = c.server.baseUrl() + BikeServer.NOTIFY_PATH + "?outTradeNo=" + o.outTradeNo;
        c.state.orders.put(o.outTradeNo, o);

        String subject = State.DEPOSIT.equals(kind) ? "押金" : "充值";
        JSONObject r = new JSONObject(true);
        r.put("outTradeNo", o.outTradeNo);
        r.put("callbackUrl", o.notifyUrl);
        r.put("payId", payId);
        r.put("totalFee", amount);
        r.put("aliPrePayResult", "out_trade_no=" + o.outTradeNo + "&total_amount=" + String.format("%.2f", amount)
                + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8)
                + "&notify_url=" + URLEncoder.encode(o.notifyUrl, StandardCharsets.UTF_8));
        JSONObject wx = new JSONObject(true);
        wx.put("partnerid", "bikeserver");
        wx.put("prepayid", "wx" + o.outTradeNo);
        wx.put("noncestr", c.state.digits(16));
        wx.put("timestamp", String.valueOf(c.state.now()));
        wx.put("sign", State.md5(wx.toJSONString()));
        r.put("wxPrePayResult", wx);
        return r;
    }
}
