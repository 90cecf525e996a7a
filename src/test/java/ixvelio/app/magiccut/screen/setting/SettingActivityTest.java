package ixvelio.app.magiccut.screen.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ixvelio.app.magiccut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void settingsOpenAndBackClosesThem() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(settings.isFinishing());
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }
}
