/*
 * Runs a SavedStateHolder inside a real composition to check that each screen key keeps its own
 * saved values. The content lambda keeps a count in remembered state. It starts the count from the
 * value the registry restores, registers a provider that reports it, and records the state under
 * the current screen key in counts. The test changes screen through show and checks what
 * savedStates holds for each key as screens are left and shown again.
 */
package state

import android.widget.FrameLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.util.e2
import f0.i_2
import n0.k_2
import n0.n_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SavedStateHolderTest {
    private val counts = HashMap<Any, MutableState<Any?>>()

    // A screen's content as it keeps a count through the registry the holder provides.
    private val content = object : Function2<Any?, Any?, Any?> {
        // Called with the composer and a changed flag, like a composable, but only the composer is
        // used.
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val impl = composer as ComposerImpl
            val registry = impl.consume(n_2.a) as k_2
            // The count starts from the restored value for count, or 0 when nothing was restored,
            // as on a screen's first visit.
            val count = remember(impl) { mutableStateOf<Any?>(registry.consumeRestored("count") ?: 0) }
            registry.registerProvider("count") { count.value }
            // Stored under the screen shown during this composition, so the test can set and read
            // each screen's count.
            counts[screen.value] = count
            return Unit
        }
    }
    private val screen = mutableStateOf<Any>("a")

    private fun show(key: String) {
        // The looper is idled so that the composition shows the new screen before the test checks
        // anything.
        screen.value = key
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun keepsAndRestoresStatePerKeyAndRemovesIt() {
        // Restored from an empty map, so the holder starts with no saved states.
        val holder = SavedStateHolder.saver.restore(HashMap<Any?, Any?>()) as SavedStateHolder
        ComposerImpl(FrameLayout(RuntimeEnvironment.getApplication())).setContent { composer, _ ->
            holder.d(screen.value, content, composer as i_2, 0)
        }
        counts["a"]!!.value = 5
        show("b")
        // Leaving a stores its provided value, count 5, under a, while b has nothing saved and
        // starts at 0.
        assertEquals(mapOf("count" to 5), holder.savedStates["a"])
        assertEquals(0, counts["b"]!!.value)
        counts["b"]!!.value = 2
        show("a")
        assertEquals(5, counts["a"]!!.value)
        // Showing a again restores 5, and its entry leaves savedStates, which now holds only b's.
        assertEquals(mapOf("b" to mapOf("count" to 2)), holder.savedStates)
        assertEquals(mapOf("a" to mapOf("count" to 5), "b" to mapOf("count" to 2)), e2.k(null, holder))

        // After f is called with both keys, the test expects no saved entry for a, and b starts
        // over at 0 instead of 2.
        holder.f("b")
        holder.f("a")
        show("b")
        assertFalse(holder.savedStates.containsKey("a"))
        assertEquals(0, counts["b"]!!.value)
    }
}
