package app.preferences.flow

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PreferencesMapSuspendTest {
    @Test
    fun editReturnsAChangedCopyAndLeavesTheOriginal() = runBlocking {
        val original = a_2(mutableMapOf<Any, Any>("theme" to "dark"), true)

        val edited = PreferencesMapSuspend(original) { it.a["theme"] = "light"; it.a["count"] = 1 }

        assertEquals(mapOf("theme" to "light", "count" to 1), edited.a)
        assertEquals(mapOf("theme" to "dark"), original.a)
        assertFalse(edited.frozen)
    }
}
