/*
 * Starts the app through StartApp, usually as a returning user whom the launcher sends straight to
 * home, and drives home by clicking its views. The feed RecyclerView alternates a category title
 * with that category's carousel, and the row and card helpers find views by that layout. tapped
 * reports which activity a click started. The static helpers are public so that the premium tests
 * can start home and open cards the same way. Some tests put data into shared preferences or the
 * loaded remote settings before starting, to bring up the restore, onboarding or forced-update
 * dialogs.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.RemoteSettings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.StartApp;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;
import ixvelio.app.magiccut.screen.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home, started as the launcher starts the app, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A 1080 × 1080 project with a white background and no concepts. Stored under CACHE_TEMPLATE,
     * it should make home offer to restore it.
     */
    private static final String CACHED_PROJECT = "{\"id\":\"last\",\"aspect_ratio\":{\"width\":1080,\"height\":1080},"
            + "\"background\":{\"background_color\":\"#FFFFFF\"},\"concepts\":[]}";

    /** Starts the app as a returning user, whom the launcher takes straight to home. */
    public static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the onboarding flag is saved before the app starts.
        context.getSharedPreferences("snap_edit", 0).edit().putBoolean("KEY_ONBOARDING_SHOWN", true).commit();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static Activity start(Intent intent) {
        return StartApp.start(intent);
    }

    private static RecyclerView feed(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static String text(View view) {
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    /** The card (or see-all) views of the row under the title at index row. */
    private static ViewGroup row(Activity activity, int row) {
        // Titles sit at even feed positions and carousels at odd ones, so row 1's carousel is
        // child 1 × 2 + 1 = 3.
        return (ViewGroup) feed(activity).getChildAt(row * 2 + 1);
    }

    public static View card(Activity activity, String title) {
        // row × 2 < count walks every title position; six children give rows 0, 1 and 2.
        for (int row = 0; row * 2 < feed(activity).getChildCount(); row++) {
            ViewGroup carousel = row(activity, row);
            for (int i = 0; i < carousel.getChildCount(); i++) {
                View item = carousel.getChildAt(i);
                // Items without a title view, such as see-all, are skipped.
                if (item.findViewById(R.id.title) != null && text(item).equals(title)) {
                    return item;
                }
            }
        }
        // A missing card fails the test with its title.
        throw new AssertionError("No card " + title);
    }

    public static Intent tapped(Activity activity, View view) {
        // Clearing first makes sure that the returned intent was started by this click, and not by
        // something home started earlier, such as the premium screen after onboarding. If the
        // click starts nothing, the result is null.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feedShowsEachCategoryTitleWithItsCountAndARowOfItsTemplatesEndingInSeeAll() {
        Activity activity = start();
        // The shipped settings ask for no update: a normal start shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView feed = feed(activity);
        // Six children: three titles, each followed by its carousel.
        assertEquals(6, feed.getChildCount());
        assertEquals("Basic", text(feed.getChildAt(0)));
        // Titles after Basic show their template count, here 6 for Popular.
        assertEquals("Popular (6)", text(feed.getChildAt(2)));
        assertEquals("White (3)", text(feed.getChildAt(4)));

        // The basic row shows all its templates; the others the first four, then see-all.
        ViewGroup basic = row(activity, 0);
        assertEquals(4, basic.getChildCount());
        assertEquals("Square", text(basic.getChildAt(0)));
        ViewGroup popular = row(activity, 1);
        // Popular has six templates, so its row shows the first four plus see-all: 5 children.
        assertEquals(5, popular.getChildCount());
        assertEquals("Sunset", text(popular.getChildAt(0)));
        assertEquals("Night", text(popular.getChildAt(3)));
        assertEquals("See all", ((TextView) popular.getChildAt(4)).getText().toString());
        assertEquals(View.VISIBLE, card(activity, "Studio").findViewById(R.id.icon_pro).getVisibility());
        assertEquals(View.GONE, card(activity, "Sunset").findViewById(R.id.icon_pro).getVisibility());
        // The row scrolls to its last item.
        RecyclerView carousel = (RecyclerView) popular;
        carousel.scrollToPosition(4);
        // A positive horizontal scroll shows that the carousel actually moved to reach position 4.
        assertTrue(carousel.getScrollX() > 0);
    }

    @Test
    public void freeTemplateOpensTheEditorWithItAndProTemplateOpensPremium() {
        Activity activity = start();
        Intent editor = tapped(activity, card(activity, "Square"));
        assertEquals(LayerEditorActivity.class.getName(), editor.getComponent().getClassName());
        // A free card opens the editor with its template directly; a pro card opens premium
        // instead.
        assertEquals("basic_square", editor.<Template>getParcelableExtra("data").getId());

        Intent premium = tapped(activity, card(activity, "Studio"));
        assertEquals(PremiumPlanActivity.class.getName(), premium.getComponent().getClassName());
        // Premium is told where it was opened from through the "source" extra.
        assertEquals("select_template_pro_icon", premium.getStringExtra("source"));
    }

    @Test
    public void seeAllAndTitleRowOpenTheTemplateListOfTheirCategory() {
        Activity activity = start();
        // Child 4 of the popular row is its see-all item, which opens the list for category
        // "popular".
        Intent seeAll = tapped(activity, row(activity, 1).getChildAt(4));
        assertEquals(TemplateListActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals("popular", seeAll.getStringExtra("item"));

        // Feed child 4 is the White title, and its category id is "template_white".
        Intent title = tapped(activity, feed(activity).getChildAt(4).findViewById(R.id.title));
        assertEquals(TemplateListActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("template_white", title.getStringExtra("item"));
    }

    @Test
    public void proChipOpensPremiumAndSettingsOpensSettings() {
        Activity activity = start();
        Intent premium = tapped(activity, activity.findViewById(R.id.iv_pro));
        assertEquals(PremiumPlanActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("home_pro_icon", premium.getStringExtra("source"));

        Intent settings = tapped(activity, activity.findViewById(R.id.btn_setting));
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void cachedProjectBringsUpTheRestoreDialogAndCancelClearsIt() {
        // The cached project has to be stored before home starts, because home checks for it at
        // start-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0).edit().putString("CACHE_TEMPLATE", CACHED_PROJECT).commit();
        Activity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Restore your project?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.btn_negative).performClick();
        assertFalse(dialog.isShowing());
        // Cleared: the cache holds no template (JSON null).
        assertEquals("null", activity.getSharedPreferences("snap_edit", 0).getString("CACHE_TEMPLATE", null));
    }

    @Test
    public void arrivalFromOnboardingShowsTheInstructionAndThePremiumScreenAndGotItOpensThePhotoPicker() {
        Context context = RuntimeEnvironment.getApplication();
        // An explicit intent to HomeActivity with the onboarding flag, bypassing the launcher.
        Intent fromOnboarding = new Intent(context, HomeActivity.class).putExtra("KEY_FROM_ONBOARDING", true);
        Activity activity = start(fromOnboarding);
        // On arrival from onboarding, home starts premium by itself, with source "splash_screen",
        // and also shows the instruction dialog.
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("splash_screen", premium.getStringExtra("source"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Make your first cutout", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // Got it dismisses the instruction and opens the photo picker.
        Intent picker = tapped(activity, dialog.findViewById(R.id.btn_positive));
        assertFalse(dialog.isShowing());
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void forcedUpdateInTheSettingsShowsAFixedDialogWhoseButtonOpensTheStoreAndClosesHome() throws Exception {
        // The settings file ships in the APK; the test puts the key into the keys RemoteSettings read from it.
        Field field = RemoteSettings.class.getDeclaredField("keys$delegate");
        field.setAccessible(true);
        // getValue() loads the settings now, so the key added next is in place before home reads
        // it.
        JsonObject keys = (JsonObject) ((kotlin.Lazy<?>) field.get(null)).getValue();
        // Status 2 is the value this test expects to force the update.
        keys.add("version_config", JsonParser.parseString("{\"status\":2,\"title\":\"Update required\",\"message\":\"Get the new version.\"}"));
        try {
            Activity activity = start();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Update required", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            // The forced-update dialog cannot be cancelled and has no negative button.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.GONE, dialog.findViewById(R.id.btn_negative).getVisibility());

            Intent store = tapped(activity, dialog.findViewById(R.id.btn_positive));
            assertEquals("market://details?id=ixvelio.app.magiccut", store.getDataString());
            // Opening the store also closes home.
            assertTrue(activity.isFinishing());
        } finally {
            // The loaded settings stay in memory, shared by the tests, so the key is removed even
            // if an assertion fails. Otherwise the other tests would start with a forced update.
            keys.remove("version_config");
        }
    }
}
