/*
 * Checks that PreferencesMapSuspend applies its edit block to a copy of the given
 * MutablePreferences, so the original keeps its map and the result is not frozen.
 */
package app.preferences.flow

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PreferencesMapSuspendTest {
    @Test
    fun editReturnsAChangedCopyAndLeavesTheOriginal() = runBlocking {
        val original = MutablePreferences(mutableMapOf<Any, Any>("theme" to "dark"), true)

        val edited = PreferencesMapSuspend(original) { it["theme"] = "light"; it["count"] = 1 }

        // The block both replaced theme and added count.
        assertEquals(mapOf("theme" to "light", "count" to 1), edited.asMap())
        assertEquals(mapOf("theme" to "dark"), original.asMap())
        assertFalse(edited.startFrozen)
    }
}
