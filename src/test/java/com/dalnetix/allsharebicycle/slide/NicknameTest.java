/*
 * Tests the nickname editor reached from the profile. A valid name is saved trimmed on the backend
 * and shown back on the profile. A blank name is refused without a request. Saving with a stored
 * user the backend does not know sends the user to login and leaves the editor open.
 */
package com.dalnetix.allsharebicycle.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.slide.mineinfo.ChangeNickNameActivity;
import com.dalnetix.allsharebicycle.slide.mineinfo.MineInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NicknameTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void newNicknameIsSavedAndTheProfileShowsIt() {
        String phone = TestSupport.signIn("13600000603");
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        Slide.click(centre.findViewById(R.id.iv_user_header));
        MineInfoActivity profile = Slide.follow(MineInfoActivity.class);
        // A new user's profile shows the phone as the nickname, so the wait ends once the load has
        // arrived.
        TestSupport.idleUntil(() -> phone.equals(Slide.text(profile, R.id.tv_nick)));
        Slide.click(profile.findViewById(R.id.ll_nick));
        ChangeNickNameActivity nick = Slide.follow(ChangeNickNameActivity.class);

        ((EditText) nick.findViewById(R.id.et_nicknames)).setText(" 小明 ");
        Slide.click(nick.findViewById(R.id.tv_right_text));
        TestSupport.idleUntil(nick::isFinishing);
        assertEquals("修改成功", Slide.toast());
        assertEquals("小明", TestSupport.server().user(phone).getString("nickName"));
        // The profile, still open underneath, must show the new name without being reopened.
        TestSupport.idleUntil(() -> "小明".equals(Slide.text(profile, R.id.tv_nick)));
    }

    @Test
    public void emptyNicknameIsRefusedAndALapsedSessionGoesToLogin() {
        Slide.storeUnknownUser("13600000604");
        ChangeNickNameActivity nick = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        EditText name = (EditText) nick.findViewById(R.id.et_nicknames);

        // Spaces alone count as empty, so the toast appears at once and no screen starts.
        name.setText("   ");
        Slide.click(nick.findViewById(R.id.tv_right_text));
        assertEquals("请输入昵称", Slide.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        name.setText("小红");
        Slide.click(nick.findViewById(R.id.tv_right_text));
        // The lapsed session only shows up in the backend's reply, so the toast is awaited before
        // the login screen is checked.
        TestSupport.idleUntil(() -> "请先登录".equals(Slide.toast()));
        Slide.started(LoginActivity.class);
        assertFalse(nick.isFinishing());
    }
}
