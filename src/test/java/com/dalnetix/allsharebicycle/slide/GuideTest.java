/*
 * Walks the user guide's chain of screens against the test backend: the personal centre's row 3
 * opens the topic list, a topic opens its documents, and a document opens a web page. A second
 * test opens a topic that has no documents directly. Each screen is built from the intent the
 * previous one started, and loads are awaited by polling row counts.
 */
package com.dalnetix.allsharebicycle.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.slide.mineguide.GudieWebActivity;
import com.dalnetix.allsharebicycle.slide.mineguide.GuideDetialActivity;
import com.dalnetix.allsharebicycle.slide.mineguide.MineGudieActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void topicsOpenTheirDocumentsAndADocumentOpensItsPage() {
        TestSupport.signIn("13600000607");
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Row 3, zero-based, is the guide entry in the centre's list.
        Slide.click(Slide.row(centre, 3));
        MineGudieActivity guide = Slide.follow(MineGudieActivity.class);
        // Topics arrive asynchronously, so the wait needs at least six before the first is read.
        TestSupport.idleUntil(() -> Slide.rows(guide) >= 6);
        assertEquals("开不了锁", Slide.text(Slide.row(guide, 0), R.id.tv_content));

        Slide.click(Slide.row(guide, 0));
        GuideDetialActivity docs = Slide.follow(GuideDetialActivity.class);
        assertEquals("开不了锁", Slide.text(docs, R.id.tv_title));
        TestSupport.idleUntil(() -> Slide.rows(docs) == 2);
        assertEquals("开锁后没有开始计费怎么办", Slide.text(Slide.row(docs, 1), R.id.tv_content));

        Slide.click(Slide.row(docs, 1));
        GudieWebActivity page = Slide.follow(GudieWebActivity.class);
        assertEquals("开锁后没有开始计费怎么办", Slide.text(page, R.id.tv_title));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded page's URL must end in a numeric message id.
        assertTrue(url, url.matches("http://admin\\.bikeshare\\.example:8001/webpage/message/\\d+"));

        // The all-questions control on the first list opens a second list, which hides that
        // control and must end up with the same number of topics.
        Slide.click(guide.findViewById(R.id.tv_all_question));
        MineGudieActivity all = Slide.follow(MineGudieActivity.class);
        assertEquals(View.GONE, all.findViewById(R.id.ll_all_qusetion).getVisibility());
        TestSupport.idleUntil(() -> Slide.rows(all) == Slide.rows(guide));
    }

    @Test
    public void aTopicWithoutDocumentsShowsTheEmptyView() {
        TestSupport.signIn("13600000610");
        TestSupport.server().addHelp(99, "其他问题");
        // Opens the documents screen directly with topic id 99, added just above with no
        // documents, and its title, skipping the topic list.
        Intent open = new Intent().putExtra("GUIDE_ID_SHARE", "99").putExtra("NAME", "其他问题");
        GuideDetialActivity docs = Robolectric.buildActivity(GuideDetialActivity.class, open).setup().get();
        ViewGroup status = (ViewGroup) docs.findViewById(R.id.main_multiplestatusview);
        // Slide.status is null until a status text is visible, hence the null check before the
        // empty text is compared.
        TestSupport.idleUntil(() -> Slide.status(status) != null && "暂无数据".equals(Slide.status(status).getText().toString()));
    }
}
