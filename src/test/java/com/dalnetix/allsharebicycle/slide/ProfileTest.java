/*
 * Tests the profile screen: it loads the user's phone and nickname, uploads a new avatar chosen
 * through the gallery picker, and shows that avatar on both the profile and the personal centre
 * still open beneath it. The picker's own request for result is answered with a file URI. The test
 * then waits until the backend records a picture URL that serves the same bytes.
 */
package com.dalnetix.allsharebicycle.slide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.PickerActivity;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;
import com.dalnetix.allsharebicycle.slide.mineinfo.ChangeNickNameActivity;
import com.dalnetix.allsharebicycle.slide.mineinfo.MineInfoActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Glide has put a loaded picture in place of the placeholder shape. */
    private static boolean showsPicture(ImageView view) {
        // A null drawable means nothing has been set yet.
        return view.getDrawable() != null && !(view.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void profileLoadsAndTheNewAvatarIsUploadedAndShownInTheCentre() throws Exception {
        String phone = TestSupport.signIn("13600000602");
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        Slide.click(centre.findViewById(R.id.iv_user_header));
        MineInfoActivity profile = Slide.follow(MineInfoActivity.class);
        TestSupport.idleUntil(() -> phone.equals(Slide.text(profile, R.id.tv_phone)));
        // A new user's nickname falls back to the phone.
        assertEquals(phone, Slide.text(profile, R.id.tv_nick));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(photo.toPath(), PNG);
        // The camera permission is granted before the tap, so no permission request comes between
        // the tap and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Slide.click(profile.findViewById(R.id.ll_header));
        PickerActivity picker = Slide.follow(PickerActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker's request for result is answered with the PNG written above.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The picture field stays empty until the upload finishes and the backend stores a URL.
        TestSupport.idleUntil(() -> !TestSupport.server().user(phone).getString("picture").isEmpty());
        try (InputStream served = new URL(TestSupport.server().user(phone).getString("picture")).openStream()) {
            // Equal bytes show that the file was uploaded unchanged.
            assertArrayEquals(PNG, served.readAllBytes());
        }
        ImageView profileAvatar = (ImageView) profile.findViewById(R.id.iv_header);
        ImageView centreAvatar = (ImageView) centre.findViewById(R.id.iv_user_header);
        // The centre was opened earlier and must update its avatar too, not only the profile.
        TestSupport.idleUntil(() -> showsPicture(profileAvatar) && showsPicture(centreAvatar));

        // The remaining profile rows only need to start their screens.
        Slide.click(profile.findViewById(R.id.ll_nick));
        Slide.started(ChangeNickNameActivity.class);
        Slide.click(profile.findViewById(R.id.ll_identify_id));
        Slide.started(CertificationActvity.class);
    }
}
