/*
 * Drives the certification screen for a signed-in user against the test backend. The test instance
 * subscribes to EventBus and keeps each MessageEvent, so a test can count what the screen posted.
 * A valid name and ID number must mark the user certified at the backend, post one event, finish
 * the screen and update the cached user JSON; empty fields or a malformed number are refused by
 * toast and change nothing.
 */
package com.dalnetix.allsharebicycle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import backend.BikeServer;

import com.alibaba.fastjson.JSON;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.beans.MessageEvent;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificationActvityTest {
    private BikeServer server;
    private CertificationActvity activity;
    private final List<MessageEvent> events = new ArrayList<>();

    /**
     * EventBus finds this handler by its name, so renaming it stops events arriving.
     */
    public void onEventMainThread(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops this instance collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    private void open(String phone) {
        TestSupport.signIn(phone);
        activity = Robolectric.buildActivity(CertificationActvity.class).setup().get();
    }

    private void fill(String name, String idCard) {
        ((EditText) activity.findViewById(R.id.et_realname)).setText(name);
        ((EditText) activity.findViewById(R.id.et_idcardno)).setText(idCard);
    }

    private void submit() {
        // Lets earlier posted work finish so this click is not dropped as a repeat of the previous
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_identitify).performClick();
    }

    private boolean certified(String phone) {
        return server.user(phone).getBooleanValue("realnameStatus");
    }

    @Test
    public void certifiesTheUser() {
        String phone = "13900030001";
        open(phone);
        fill("张三", "11010519491231002X");
        // performClick fires even on a view that is not clickable, so clickability is checked on
        // its own.
        assertTrue(activity.findViewById(R.id.tv_identitify).isClickable());
        submit();
        TestSupport.idleUntil(activity::isFinishing);

        assertTrue(certified(phone));
        assertEquals(1, events.size());
        // The cached user JSON may be rewritten after the finish, so it is polled.
        TestSupport.idleUntil(() -> JSON.parseObject(SharedPreferenceUtil.getSharedStringData(activity, "USER_NAME_CURRENT"))
                .getBooleanValue("realnameStatus"));
    }

    @Test
    public void emptyFieldsAndBadIdNumberAreRefused() {
        String phone = "13900030002";
        open(phone);
        submit();
        assertEquals("真实姓名不可为空", ShadowToast.getTextOfLatestToast());
        fill("张三", " ");
        submit();
        assertEquals("身份证号码不可为空", ShadowToast.getTextOfLatestToast());
        fill("张三", "12345");
        submit();
        // The first two refusals toast during the click; the format refusal comes later, so it is
        // polled.
        TestSupport.idleUntil(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertFalse(certified(phone));
        assertTrue(events.isEmpty());
    }
}
