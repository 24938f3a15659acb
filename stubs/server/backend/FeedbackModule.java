// Replacement backend (a stand-in for the app's real server): module "feedback", used by tests and the start example.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * feedback/feedBackToSys, as JSON (FeedbackSubmitterImpl.java) or multipart with photos (parked/model and fix
 * FeedbackPresenterImpl). phoneNo is not required to be a known user.
 */
public final class FeedbackModule {
    private FeedbackModule() {
    }

    public static void register(BikeServer s) {
        s.on("feedback", "feedBackToSys", c -> {
            if (c.str("type_id").isEmpty()) throw new BikeServer.Fail("0008", "feedback", "请选择反馈类型");
            JSONObject f = new JSONObject(true);
            f.put("feedbackId", "B" + c.st.nextSeq());
            for (String k : new String[]{"phoneNo", "bicycleCode", "type_id", "type_name", "remark", "content"})
                f.put(k, c.str(k));
            JSONArray urls = new JSONArray();
            for (BikeServer.Upload u : c.files)
                urls.add(c.server.fileUrl(c.st.storeFile(u.fileName, u.contentType, u.data)));
            f.put("files", urls);
            f.put("createTime", c.st.now());
            c.st.feedback.add(f);
            JSONObject r = new JSONObject(true);
            r.put("feedbackId", f.getString("feedbackId"));
            r.put("fileCount", urls.size());
            return r;
        });
    }
}
