// Replacement backend (a stand-in for the app's real server): module "sms", used by tests and the start example.
package backend;

import com.alibaba.fastjson.JSONObject;

/** sms/getValidCode: plays the SMS gateway; the code goes to the phone (BikeServer.smsCode), not into the reply. */
public final class SmsModule {
    private SmsModule() {
    }

    public static void register(BikeServer s) {
        s.on("sms", "getValidCode", c -> {
            String phone = c.str("phoneNo");
            if (!State.isPhone(phone)) throw new BikeServer.Fail("0003", "user", "请输入正确的手机号");
            // 6 digits: the login button needs exactly 6 characters.
            String code = c.state.digits(6);
            c.state.smsCodes.put(phone, new String[]{code, String.valueOf(c.state.now() + State.CODE_TTL)});
            JSONObject r = new JSONObject(true);
            r.put("phoneNo", phone);
            r.put("expireIn", State.CODE_TTL);
            return r;
        });
    }
}
