/*
 * Shared plumbing for Robolectric tests that talk to a real HTTP backend on 127.0.0.1. server()
 * starts the backend lazily and sets the system property the app's client reads for its URL.
 * pointClientAt drops the OkHttpUtils singleton so that the next client reads that property again,
 * which is how backendUnreachable and backendReachable switch it. Because the main looper is
 * paused and replies arrive on other threads, idleUntil alternates idling with short sleeps, and
 * signIn uses it to wait on each login step.
 */
package com.dalnetix.allsharebicycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BikeServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.login.model.LoginCallback;
import com.dalnetix.allsharebicycle.login.model.LoginModelImpl;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetValidCodeResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared test plumbing: the replacement backend, waiting on the PAUSED main looper, ButterKnife's debounce. */
public final class TestSupport {
    /**
     * Created on first use and kept for every later call.
     */
    private static BikeServer server;

    private TestSupport() {
    }

    /** The backend, started once on 127.0.0.1; the app's backend setting points at it. */
    public static synchronized BikeServer server() {
        if (server == null) {
            server = BikeServer.start();
        }
        // Every call, not only the first, rewrites the property, so a client made after any
        // server() call, including the one inside call(), points at the backend again.
        System.setProperty("allshare.host.url", server.postUrl());
        return server;
    }

    /**
     * Signs phone in through the backend with the app's LoginModelImpl (SMS code, then login, which stores the
     * user record under USER_NAME_CURRENT) and sets the login flags as LoginActivity.login does.
     */
    public static String signIn(String phone) {
        BikeServer backend = server();
        AtomicBoolean done = new AtomicBoolean();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLogin(LoginResponse loginResponse) {
                // Both successes only raise the flag; nothing is read from the responses.
                done.set(true);
            }

            @Override
            public void onValidCode(GetValidCodeResponse getValidCodeResponse) {
                done.set(true);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // A refusal from either step ends the test with the backend's message.
                throw new AssertionError(errorResponse.getMessage());
            }
        };
        LoginModelImpl model = new LoginModelImpl();
        model.getValidCode(phone, callback);
        idleUntil(done::get);
        // Cleared between the steps so that the second wait does not pass on the first step's
        // flag.
        done.set(false);
        model.login(phone, backend.smsCode(phone), callback);
        idleUntil(done::get);
        // Set only after login has returned, so a failed sign-in leaves both flags unset.
        AllShareApplication.isLogin = true;
        SharedPreferenceUtil.setSharedBooleanData(RuntimeEnvironment.getApplication(), "PM_IS_LOGIN", true);
        return phone;
    }

    /**
     * A backend request from outside the app, as the backend's other parties and the set-up of a test make it
     * (signed as the app signs); a refusal fails the test. Returns the result text.
     */
    public static String call(String module, String method, Object... keyValues) {
        JSONObject parms = new JSONObject();
        // keyValues alternate key and value: call("user", "m", "phoneNo", "1", "n", 2) gives parms
        // {"phoneNo":"1","n":2}, while an odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) parms.put((String) keyValues[i], keyValues[i + 1]);
        JSONObject request = new JSONObject();
        request.put("module", module);
        request.put("method", method);
        request.put("parms", parms);
        String body = request.toJSONString();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().postUrl()).openConnection();
            c.setDoOutput(true);
            // The sign header is the MD5 of the exact body text, so the body is built once, and
            // those same characters, encoded as UTF-8 as md5 also encodes them, are sent.
            c.setRequestProperty("sign", StringUtil.md5(body));
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // A reply whose success is false fails the test with its error text; otherwise
                // only result is returned.
                assertTrue(method + ": " + reply.getString("error"), reply.getBooleanValue("success"));
                return reply.getString("result");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Until backendReachable(): the app's client is made anew for a port of 127.0.0.1 where nothing listens, so
     * every request fails as on a device without network.
     */
    public static void backendUnreachable() {
        // Port 0 asks the system for a free port, and the socket is closed on leaving the try, so
        // nothing listens there when the app connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            pointClientAt("http://127.0.0.1:" + socket.getLocalPort() + "/reportapi/request/post");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's client is made anew for the backend. */
    public static void backendReachable() {
        pointClientAt(server().postUrl());
    }

    /** Drops OkHttpUtils' instance, so that the next one reads the backend setting, set here to url. */
    private static void pointClientAt(String url) {
        try {
            Field singleton = OkHttpUtils.class.getDeclaredField("okHttpUtils");
            // The static field okHttpUtils is reached by reflection, so renaming it in OkHttpUtils
            // makes this fail with an AssertionError.
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // This must be set before the app next asks OkHttpUtils for its instance, since that new
        // instance is what reads it.
        System.setProperty("allshare.host.url", url);
    }

    /** The payment gateway's notice for an order (its notify URL): the money counts. */
    public static void gateway(String notifyUrl) {
        try {
            // A plain GET to the notify URL; any status other than 200 fails the test.
            assertEquals(200, ((HttpURLConnection) new URL(notifyUrl).openConnection()).getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper, with short sleeps for replies from other threads, until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        // The 30 s deadline is wall-clock time, because idle() only runs tasks already due and
        // never advances the looper's clock.
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not reached in 30 s");
            }
            try {
                // The sleep gives the network threads time to post their replies to the main
                // looper before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Before each test. ButterKnife 8's DebouncingOnClickListener keeps a static 'enabled' flag that a click
     * clears and a posted Runnable sets back; Robolectric drops that Runnable between tests. EventBus's default
     * instance is static too: screens of earlier tests, never destroyed, would still receive this test's events.
     */
    public static void reset() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            // Setting enabled back to true lets the first click of this test pass the debounce
            // check.
            f.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Nulling defaultInstance makes EventBus.getDefault() build a fresh bus with no
            // subscribers left over from earlier tests.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
