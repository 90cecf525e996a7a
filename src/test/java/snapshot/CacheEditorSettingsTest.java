/*
 * Drives two further uses of CacheEditor under Robolectric's application context. The first is
 * built from a ConnectivityProvider and a listener: start registers a network callback with
 * ConnectivityManager, the callback passes on only real changes in connectivity, and stop
 * unregisters it. The second is built from a PreferenceStore and a key and loads and saves one
 * string. A fresh editor on the same store and key reads the saved value back, which shows the
 * value reached the store and not only the first editor.
 */
package snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import providers.ConnectivityProvider;
import util.PreferenceStore;

import static org.robolectric.Shadows.shadowOf;

// Kinds 5 and 6, used as their libraries use them: a connectivity monitor and a stored string.
@RunWith(RobolectricTestRunner.class)
public class CacheEditorSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void connectivityMonitorStartsReportsChangesAndStops() {
        List<Boolean> changes = new ArrayList<>();
        CacheEditor monitor = new CacheEditor(new ConnectivityProvider(context), changes::add);
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        assertTrue(monitor.start());
        // Right after a successful start the test expects closed to be true, so in this use the
        // field does not mean stopped.
        assertTrue(monitor.closed);
        // owner holds the registered NetworkCallback, and the test calls it directly to fake
        // network events.
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) monitor.owner;
        assertTrue(shadowOf(manager).getNetworkCallbacks().contains(callback));
        // Lost, then available twice, gives exactly [false, true], so a repeated report of the
        // state already seen is dropped.
        callback.onLost(ShadowNetwork.newInstance(1));
        callback.onAvailable(ShadowNetwork.newInstance(1));
        callback.onAvailable(ShadowNetwork.newInstance(1));
        // The main looper is idled before the check so that any change posted to it has reached
        // the listener.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false, true), changes);
        monitor.stop();
        assertFalse(shadowOf(manager).getNetworkCallbacks().contains(callback));
    }

    @Test
    public void preferenceStringLoadsOnceAndSaves() {
        PreferenceStore store = new PreferenceStore(context);
        CacheEditor value = new CacheEditor(store, "app_instance_id");
        // Nothing is stored under the key yet, so the first load is null.
        assertNull(value.loadValue());
        value.saveValue("abc");
        assertEquals("abc", value.loadValue());
        assertEquals("abc", new CacheEditor(store, "app_instance_id").loadValue());
    }
}
