/*
 * Starts the app's launcher activity inside Robolectric with native graphics, so drawing yields
 * real pixels, then renders its window to target/screen.png and prints the visible view tree. The
 * shared start(Intent) method brings any activity to the created, started, resumed and visible
 * state, and the other tests launch their screens through it. dump walks depth-first from the
 * decor view, indenting two spaces per level.
 */
package ixvelio.app.magiccut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app in its host (Robolectric) as a launcher would: mvn -B -q -Pstart test */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // getLaunchIntentForPackage returns null when no manifest activity handles the launcher
    // category, so the run fails with a readable message rather than a NullPointerException.
    if (launch == null) throw new AssertionError("The manifest has no launcher activity yet");
    Activity activity = start(launch);
    if (activity.isFinishing()) { // it handed on at once (home to onboarding on a first run): show that screen
      activity = start(Shadows.shadowOf(activity).getNextStartedActivity());
    }
    // Idling the main looper runs posted layout and handler work before the decor view is
    // measured; if width or height were still zero, createBitmap would throw.
    ShadowLooper.idleMainLooper();
    View root = activity.getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    dump(root, "");
  }

  /** Starts the intent's activity as the system would: created, started, resumed and visible. */
  public static Activity start(Intent intent) {
    try {
      // The component's class is loaded by name and narrowed with asSubclass, which throws if it
      // is not an Activity; a missing class turns into an AssertionError.
      return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().visible().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private static void dump(View v, String indent) {
    // A hidden or gone view is skipped along with its whole subtree, so only what is on screen is
    // printed, and a view with NO_ID prints no #name.
    if (v.getVisibility() != View.VISIBLE) return;
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    String id = v.getId() != View.NO_ID ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
  }
}
