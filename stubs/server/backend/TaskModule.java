// Replacement backend (a stand-in for the app's real server): module "task", used by tests and the start example.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** task/*: unlock (start a ride), ride lists, ride detail, paying a ride from the balance. Rides end by BikeServer.closeLock. */
public final class TaskModule {
    private TaskModule() {
    }

    public static void register(BikeServer s) {
        // Also reached through the unlock-link endpoint (BikeServer.openLockByLink). The ride starts at once in
        // status 2, so the home screen's next getTaskList(6) poll shows it.
        s.on("task", "openLock", c -> {
            State.User u = c.user();
            if (!u.depositStatus) throw new BikeServer.Fail("0004", "user", "您尚未缴纳押金，无法用车");
            if (!u.realnameStatus) throw new BikeServer.Fail("0002", "task", "您尚未实名认证，请先完成实名认证");
            State.Task open = c.state.openTaskOf(u.phone);
            if (open != null) throw new BikeServer.Fail("0006", "task",
                    open.status == State.RIDING ? "您正在骑行中，不能重复开锁" : "您有未支付的行程，请先支付");
            String lockNo = c.str("lockNo");
            // A whole scanned link may arrive here: its last 6 characters are the code.
            String code = lockNo.length() > 6 ? lockNo.substring(lockNo.length() - 6) : lockNo;
            State.Bike b = c.state.bikes.get(code);
            if (b == null) throw new BikeServer.Fail("0007", "task", "车辆编号" + code + "不存在");
            if (!b.free) throw new BikeServer.Fail("0007", "task", "车辆" + code + "正在使用中");
            State.Task t = new State.Task();
            t.taskNo = "T" + c.state.now() + String.format("%05d", c.state.nextSeq());
            t.phone = u.phone;
            t.userName = u.nickName.isEmpty() ? u.phone : u.nickName;
            t.bicycleCode = code;
            t.status = State.RIDING;
            t.start = c.state.now();
            t.startLat = b.lat;
            t.startLon = b.lng;
            c.state.tasks.put(t.taskNo, t);
            b.free = false;
            JSONObject r = new JSONObject(true);
            r.put("tripNo", t.taskNo);
            r.put("taskNo", t.taskNo);
            r.put("bicycleCode", code);
            r.put("status", t.status);
            return r;
        });

        // status is a bit filter over 2 (riding), 4 (unpaid), 8 (paid): the main screen asks 6, "my trips" 14.
        s.on("task", "getTaskList", c -> {
            State.User u = c.user();
            int filter = c.num("status", 0);
            List<State.Task> all = new ArrayList<>(c.state.tasks.values());
            List<JSONObject> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                State.Task t = all.get(i);
                if (t.phone.equals(u.phone) && (filter == 0 || (t.status & filter) != 0)) out.add(c.state.taskView(t));
            }
            return c.page(out);
        });

        s.on("task", "getTaskInfo", c -> c.state.taskView(ownTask(c, c.user())));

        // payId 3 = balance (what the ride's pay screen sends); only an ended, unpaid ride can be paid.
        s.on("task", "userPayTask", c -> {
            State.User u = c.user();
            State.Task t = ownTask(c, u);
            if (c.num("payId", 0) != 3) throw new BikeServer.Fail("0005", "user", "不支持的支付方式");
            if (t.status == State.RIDING) throw new BikeServer.Fail("0006", "task", "行程尚未结束，请先关锁");
            if (t.status == State.PAID) throw new BikeServer.Fail("0006", "task", "该行程已支付");
            if (u.balance < t.payFee) throw new BikeServer.Fail("0009", "user", "余额不足，请先充值");
            u.balance -= t.payFee;
            t.status = State.PAID;
            JSONObject r = new JSONObject(true);
            r.put("taskNo", t.taskNo);
            r.put("payFee", t.payFee);
            r.put("balance", u.balance);
            r.put("status", t.status);
            return r;
        });
    }

    private static State.Task ownTask(BikeServer.Call c, State.User u) {
        State.Task t = c.state.tasks.get(c.str("taskNo"));
        if (t == null || !t.phone.equals(u.phone)) throw new BikeServer.Fail("0006", "task", "行程不存在");
        return t;
    }
}
