/*
 * Runs ComposedModifier factories under Robolectric, inside a real composition that may provide
 * composition locals, and takes apart the Modifier they return. An InteractionEmitter feeds every
 * interaction into the seen list, through a collector started on an unconfined scope. The tests
 * drive focus callbacks or send pointer events, idle the main looper, and then check the two
 * interactions that were recorded. Other tests check that a disabled or unhosted factory adds
 * nothing, and that the cached-draw block has to set a draw result.
 */
package app.ui.util

import android.widget.FrameLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.ComposedElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusChangedModifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifier
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.platform.c1_2
import draw.CachedDrawModifier
import interaction.FocusGained
import interaction.FocusLost
import interaction.InteractionEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import pointer.IconProvider
import pointer.PointerEvents
import pointer.PointerIconSpec
import node.DrawParams
import pointer.PointerInputElement

@RunWith(RobolectricTestRunner::class)
class ComposedModifierTest {
    /**
     * Every interaction the source emits is added here in emission order, and each test expects
     * exactly a start followed by its end.
     */
    private val seen = ArrayList<Any>()
    private val source = InteractionEmitter()
    /**
     * Unconfined starts the collector in the caller's thread at once, so it is already collecting
     * when the test body runs.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    init {
        scope.launch { source.interactions.collect { seen.add(it) } }
    }

    // Composes the factory as Compose's composed modifier does, under the locals a host provides.
    private fun build(factory: ComposedModifier, vararg locals: ProvidedValue): Modifier {
        // Stays the bare Modifier unless the content block runs and assigns what the factory
        // returned.
        var built: Modifier = Modifier
        ComposerImpl(FrameLayout(RuntimeEnvironment.getApplication())).setContent { composer, _ ->
            CompositionLocalProvider(locals, { inner, _ -> built = factory(Modifier, inner, 0) as Modifier }, composer, 0)
        }
        return built
    }

    // Runs a pointer-input block as the host's pointer dispatch does, sending it these events.
    private fun point(modifier: Modifier, vararg types: Int) {
        // The events go into a channel that the pointer-input block reads. single() requires the
        // modifier to hold exactly one element.
        val events = PointerEvents()
        scope.launch { (modifier.elements.single() as PointerInputElement).block(events) }
        // trySend is used because this function is not a coroutine. The block launched above is
        // already waiting on the channel.
        types.forEach { events.events.trySend(it) }
        // Runs the work that was posted to the main looper while the events were handled, so the
        // interactions reach seen before the asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun assertStartedThenEnded() {
        assertEquals(2, seen.size)
        // The end interaction must hold the very start object it closes, not an equal copy.
        assertSame(seen[0] as FocusGained, (seen[1] as FocusLost).start)
    }

    @Test
    fun focusableReportsFocusToItsSource() {
        val modifier = build(ComposedModifier(source, true, 0))
        // A focusable modifier ends in the focus target element.
        assertSame(FocusTargetModifierNode.FocusTargetModifierElement.c, modifier.elements.last())
        val onFocusChanged = modifier.elements.filterIsInstance<FocusChangedModifier>().single().onFocusChanged
        // Active and then Inactive should give a focus start and its end. Idling after each lets
        // the emission run.
        onFocusChanged(FocusStateImpl.Active)
        ShadowLooper.idleMainLooper()
        onFocusChanged(FocusStateImpl.Inactive)
        ShadowLooper.idleMainLooper()
        assertStartedThenEnded()
        // Passing false produces nothing at all: the result is the plain Modifier.
        assertEquals(Modifier, build(ComposedModifier(source, false, 0)))

        // In non-touch mode: not by touch, then as focusable.
        val nonTouch = build(ComposedModifier(source, true)).elements
        // Running the first element's properties block on fresh properties shows that it switches
        // off focus, and the second element wraps a kind-0 factory, the kind the focusable test
        // builds.
        val properties = FocusProperties()
        (nonTouch[0] as FocusPropertiesModifier).scope(properties)
        assertFalse(properties.canFocus)
        assertEquals(0, ((nonTouch[1] as ComposedElement).factory as ComposedModifier).kind)
    }

    @Test
    fun hoverableReportsEnterAndExitToItsSource() {
        // Kind 2 turns an ENTER event followed by an EXIT event into a start and its end.
        point(build(ComposedModifier(source, true, 2)), PointerEvents.ENTER, PointerEvents.EXIT)
        assertStartedThenEnded()
    }

    @Test
    fun pointerIconShowsWhereTheHostHasAPointerIconService() {
        val service = IconProvider()
        val icon = PointerIconSpec(1002)
        // Providing the icon service through the composition local lets an ENTER set the service's
        // current icon to the spec.
        point(build(ComposedModifier(icon, false), c1_2.r provides service), PointerEvents.ENTER)
        assertSame(icon, service.current)
        // Without that local, the icon factory adds nothing.
        assertEquals(Modifier, build(ComposedModifier(icon, false)))
    }

    @Test
    fun drawCacheIsBuiltWhenItsBlockSetsADrawResultAndRefusedWhenItDoesNot() {
        val params = object : DrawParams {}
        // The draw block either assigns drawResult on its cache scope or leaves it unset. Only the
        // first builds the cache; the second throws IllegalStateException.
        ActionLambda(10, CachedDrawModifier { (it as CachedDrawModifier.CacheScope).drawResult = Unit }, params).invoke()
        assertThrows(IllegalStateException::class.java) { ActionLambda(10, CachedDrawModifier { null }, params).invoke() }
    }
}
