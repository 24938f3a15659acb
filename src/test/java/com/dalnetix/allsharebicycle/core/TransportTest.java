/*
 * Exercises OkHttpUtils.post against the test backend through one helper that sends a
 * module/method request, waits for the callback and checks it ran on the main looper. The cases
 * are a successful reply, an error reply whose error field is ErrorResponse JSON, and an
 * unreachable backend, whose error is the bare network-error text.
 */
package com.dalnetix.allsharebicycle.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.network.BaseRequest;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    private static BaseResponse send(String module, String method) {
        BaseRequest request = new BaseRequest();
        request.setMethod(method);
        request.setModule(module);
        AtomicReference<BaseResponse> reply = new AtomicReference<>();
        // Recorded instead of asserted in the callback, so a callback on the wrong thread fails
        // the test here rather than inside the callback.
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        OkHttpUtils.getInstance().post(method, request, BaseResponse.class, r -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            reply.set(r);
        });
        TestSupport.idleUntil(() -> reply.get() != null);
        assertTrue(onMain.get());
        return reply.get();
    }

    @Test
    public void replyAndErrorReachTheCallerOnTheMainThread() {
        TestSupport.server();
        // Seconds since the epoch, compared with serverTime with a minute of slack for clock skew
        // and slow runs.
        long before = System.currentTimeMillis() / 1000;
        BaseResponse time = send("app", "getServerTime");
        assertTrue(time.isSuccess());
        long serverSeconds = JSON.parseObject(time.getResult()).getLongValue("serverTime");
        assertTrue(Math.abs(serverSeconds - before) < 60);

        BaseResponse unknown = send("app", "noSuchMethod");
        assertFalse(unknown.isSuccess());
        ErrorResponse error = JsonUtil.getObj(unknown.getError(), ErrorResponse.class);
        assertNotNull(error.getMessage());
    }

    @Test
    public void unreachableBackendGivesTheNetworkError() {
        TestSupport.backendUnreachable();
        try {
            BaseResponse reply = send("app", "getServerTime");
            assertFalse(reply.isSuccess());
            assertEquals("网络错误", reply.getError());
            // The bare text is not JSON, so parsing it as ErrorResponse yields null.
            assertNull(JsonUtil.getObj(reply.getError(), ErrorResponse.class));
        } finally {
            // Restored in finally, so a failing assert does not leave later tests without a
            // backend.
            TestSupport.backendReachable();
        }
    }
}
