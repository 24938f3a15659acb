// Replacement backend (a stand-in for the app's real server): module "app", used by tests and the start example.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** app/*: server time, nearby bikes, top-up tiers, messages, help topics and documents, version check. */
public final class AppModule {
    private AppModule() {
    }

    public static void register(BikeServer s) {
        seed(s);
        // Seconds: the app appends "000".
        s.on("app", "getServerTime", c -> {
            JSONObject r = new JSONObject();
            r.put("serverTime", c.state.now());
            return r;
        });

        // Free bikes, nearest first; the app draws the first 10 from lat/lng.
        s.on("app", "getBicycleList", c -> {
            double lat = c.dbl("lat"), lon = c.parms.containsKey("lon") ? c.dbl("lon") : c.dbl("lng");
            List<JSONObject> out = new ArrayList<>();
            for (State.Bike b : c.state.bikes.values()) {
                if (!b.free) continue;
                JSONObject o = new JSONObject(true);
                o.put("bicycleCode", b.code);
                o.put("lat", b.lat);
                o.put("lng", b.lng);
                o.put("distance", State.meters(lat, lon, b.lat, b.lng));
                out.add(o);
            }
            out.sort(Comparator.comparingLong(o -> o.getLongValue("distance")));
            return new JSONArray(new ArrayList<>(out));
        });

        s.on("app", "getRechargeDiscount", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : c.state.tiers) if (t.getBooleanValue("enabled")) out.add(t);
            return out;
        });

        // The user's own messages and broadcasts, newest first, paged.
        s.on("app", "getMessageList", c -> {
            State.User u = c.user();
            List<JSONObject> mine = new ArrayList<>();
            for (int i = c.state.messages.size() - 1; i >= 0; i--) {
                State.Message m = c.state.messages.get(i);
                if (m.phone != null && !m.phone.equals(u.phone)) continue;
                JSONObject o = new JSONObject(true);
                o.put("messageId", m.id);
                o.put("name", m.name);
                o.put("content", m.content);
                o.put("imageUrl", m.imageUrl);
                o.put("createTime", m.createTime);
                mine.add(o);
            }
            return c.page(mine);
        });

        s.on("app", "getHelpList", c -> {
            List<JSONObject> out = new ArrayList<>(c.state.helps);
            out.sort(Comparator.comparingInt(h -> h.getIntValue("orderNum")));
            return new JSONArray(new ArrayList<>(out));
        });

        // helpId in the request is a topic's orderNum; each document has its own helpId.
        s.on("app", "getHelpDocList", c -> {
            String topic = c.str("helpId");
            JSONArray out = new JSONArray();
            for (JSONObject d : c.state.helpDocs) {
                if (!String.valueOf(d.getIntValue("orderNum")).equals(topic)) continue;
                JSONObject o = new JSONObject(true);
                o.put("helpId", d.getIntValue("helpId"));
                o.put("title", d.getString("title"));
                out.add(o);
            }
            return out;
        });

        // versionNo is compared as a double with the app's version.
        s.on("app", "checkVersion", c -> {
            double cur;
            try {
                cur = Double.parseDouble(c.str("curVersion"));
            } catch (NumberFormatException e) {
                cur = 0;
            }
            JSONObject r = new JSONObject(true);
            r.put("versionNo", c.state.latestVersion);
            r.put("downUrl", c.state.downUrl.isEmpty() && c.state.downFile != null
                    ? c.server.fileUrl(c.state.downFile) : c.state.downUrl);
            r.put("needUpdate", c.state.latestVersion > cur);
            return r;
        });
    }

    /** Help topics with their documents, and the version on offer with its installer, from seed.json beside this class. */
    static void seed(BikeServer s) {
        JSONObject seed;
        try (InputStream in = AppModule.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Object o : seed.getJSONArray("help")) {
            JSONObject h = (JSONObject) o;
            s.addHelp(h.getIntValue("orderNum"), h.getString("name"));
            for (Object title : h.getJSONArray("docs")) s.addHelpDoc(h.getIntValue("orderNum"), (String) title);
        }
        JSONObject v = seed.getJSONObject("version");
        byte[] apk = ("AllShareBicycle " + v.getDoubleValue("versionNo") + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (s.state) {
            s.state.latestVersion = v.getDoubleValue("versionNo");
            s.state.downFile = s.state.storeFile(v.getString("file"), "application/vnd.android.package-archive", apk);
        }
    }
}
