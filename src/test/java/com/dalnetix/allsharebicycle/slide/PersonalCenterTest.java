/*
 * Checks the personal centre: it shows the signed-in phone, and it titles the toolbar differently
 * when the app bar is collapsed and when it is expanded. Each of its five rows, and the avatar,
 * starts the matching screen.
 */
package com.dalnetix.allsharebicycle.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.slide.mineguide.MineGudieActivity;
import com.dalnetix.allsharebicycle.slide.mineinfo.MineInfoActivity;
import com.dalnetix.allsharebicycle.slide.minemessage.MineMessageActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.MineMoneyActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.MineSchelduleActivity;
import com.dalnetix.allsharebicycle.slide.minesetting.MineSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void centreShowsTheUserOpensItsScreensAndTitlesTheAppBar() {
        String phone = TestSupport.signIn("13600000601");
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals(phone, Slide.text(centre, R.id.tv_user_name));

        AppBarLayout appbar = (AppBarLayout) centre.findViewById(R.id.appbar);
        Toolbar toolbar = (Toolbar) centre.findViewById(R.id.toolbars);
        // With animate false the state changes at once; Slide.frame lets the resulting title
        // update run before the title is read.
        appbar.setExpanded(false, false);
        Slide.frame();
        String collapsed = toolbar.getTitle().toString();
        appbar.setExpanded(true, false);
        Slide.frame();
        String expanded = toolbar.getTitle().toString();
        // Both titles must be non-empty and differ from each other; their texts are not pinned.
        assertFalse(collapsed.isEmpty() || expanded.isEmpty() || collapsed.equals(expanded));

        String[] titles = {"我的钱包", "我的行程", "我的消息", "用户指南", "设置"};
        Class<?>[] screens = {MineMoneyActivity.class, MineSchelduleActivity.class, MineMessageActivity.class,
                MineGudieActivity.class, MineSettingActivity.class};
        // The count has to equal the five titles, so an added or dropped row fails here.
        assertEquals(titles.length, Slide.rows(centre));
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], Slide.text(Slide.row(centre, i), R.id.tv_title));
            Slide.click(Slide.row(centre, i));
            // Slide.started takes the intent off the queue, so each pass checks only the screen
            // its own click started.
            Slide.started(screens[i]);
        }
        Slide.click(centre.findViewById(R.id.iv_user_header));
        Slide.started(MineInfoActivity.class);
    }
}
