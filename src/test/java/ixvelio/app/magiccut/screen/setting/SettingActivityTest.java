/*
 * Checks that the settings screen opens from home's settings button and that its back button
 * finishes it while home keeps running.
 */
package ixvelio.app.magiccut.screen.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import home.HomeActivityTest;

import ixvelio.app.magiccut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void settingsOpenFromHomeAndBackClosesThem() {
        Activity home = HomeActivityTest.start();
        // The Intent from tapping the button is started, and the check below requires it to open
        // the settings activity.
        Activity settings = HomeActivityTest.start(HomeActivityTest.tapped(home, home.findViewById(R.id.btn_setting)));
        assertTrue(settings instanceof SettingActivity);
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(home.isFinishing());
    }
}
