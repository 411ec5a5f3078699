/*
 * Robolectric test of the launch path. The launcher finishes and opens WelcomeActivity, which also
 * finishes and opens LoginActivity. The start button on LoginActivity finishes it and opens
 * MainActivity. Screens.next starts each activity requested, as the system would.
 */
package com.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.base.app.baseActivity.DefatultActivity;
import com.base.app.baseActivity.LoginActivity;
import com.base.app.baseActivity.MainActivity;

import netfilm.com.addownload.sq.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsThroughWelcomeAndLoginToTheMainScreen() throws Exception {
        Activity launcher = Robolectric.buildActivity(DefatultActivity.class).setup().get();
        // The launcher must already be finishing once setup has run.
        assertTrue(launcher.isFinishing());
        Activity welcome = Screens.next(launcher);
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(welcome.isFinishing());

        Activity login = Screens.next(welcome);
        assertTrue(login instanceof LoginActivity);
        ImageView background = login.findViewById(R.id.login_imageBg);
        // The login background must be the first login image, checked through the resource id the
        // drawable was created from.
        assertEquals(R.drawable.icon_login_bg1, shadowOf(background.getDrawable()).getCreatedFromResId());

        login.findViewById(R.id.btn_start).performClick();
        assertTrue(login.isFinishing());
        assertTrue(Screens.next(login) instanceof MainActivity);
    }
}
