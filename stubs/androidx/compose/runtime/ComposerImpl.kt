package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

// Stand-in for the Compose runtime's ComposerImpl and its view applier: it runs the content
// lambda, keeps what it remembers by position within each keyed group, and shows what it emits as
// plain views in root. A changed state composes the whole content again on the main looper; no
// layout engine. It is f0.x_2 too, the name the release build's Java reaches it by.
class ComposerImpl(private val root: ViewGroup) : f0.x_2() {
    // A group of the composition: its key, what it remembers in order, and its child groups.
    private class Group(val key: Any?) {
        val slots = ArrayList<Any?>()
        var children = ArrayList<Group>()
    }

    // A group being composed: its slots read so far, its last children not met again yet, and
    // the children met this time.
    private class Frame(val group: Group) {
        var slot = 0
        val old = ArrayList(group.children)
        val children = ArrayList<Group>()
    }

    private val top = Group(null)
    private val frames = ArrayList<Frame>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private val locals = HashMap<CompositionLocal<*>, Any?>()
    private var parent = root
    private var content: ((Composer, Int) -> Unit)? = null
    private var pending = false

    val context: Context
        get() = root.context

    fun setContent(content: (Composer, Int) -> Unit) {
        this.content = content
        compose()
    }

    fun compose() {
        val outer = composing
        composing = this
        try {
            // Every pass drops and rebuilds all views, where Compose's applier changes only what
            // differs.
            root.removeAllViews()
            parent = root
            frames.clear()
            frames.add(Frame(top))
            content?.invoke(this, 0)
            endReplaceableGroup()
        } finally {
            composing = outer
        }
        forgotten.forEach { it.onForgotten() }
        forgotten.clear()
        remembered.toList().also { remembered.clear() }.forEach { it.onRemembered() }
    }

    // Composes again on the main looper, once for any number of changes before it runs.
    fun invalidate() {
        if (!pending) {
            pending = true
            // Runs on the next main-looper message rather than the next frame, as Compose's
            // recomposer would.
            Handler(Looper.getMainLooper()).post {
                pending = false
                compose()
            }
        }
    }

    override fun rememberedValue(): Any? = frames.last().run { group.slots.getOrElse(slot++) { Composer.Empty } }

    override fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        while (slots.size < frame.slot) {
            slots.add(Composer.Empty)
        }
        (slots[frame.slot - 1] as? RememberObserver)?.let { forgotten.add(it) }
        slots[frame.slot - 1] = value
        (value as? RememberObserver)?.let { remembered.add(it) }
    }

    override fun startReplaceableGroup(key: Any?) {
        val frame = frames.last()
        val index = frame.old.indexOfFirst { it.key == key }
        val group = if (index < 0) Group(key) else frame.old.removeAt(index)
        frame.children.add(group)
        frames.add(Frame(group))
    }

    override fun endReplaceableGroup() {
        val frame = frames.removeAt(frames.size - 1)
        frame.group.children = frame.children
        frame.old.forEach { forget(it) }
    }

    private fun forget(group: Group) {
        group.slots.forEach { if (it is RememberObserver) forgotten.add(it) }
        group.children.forEach { forget(it) }
    }

    override fun changed(value: Any?): Boolean {
        val last = rememberedValue()
        if (last != value) updateRememberedValue(value)
        return last != value
    }

    override fun consume(local: CompositionLocal<*>): Any? = if (local in locals) locals[local] else local.defaultValue

    // Runs content with the values provided to it, and the outer values back after.
    fun provide(values: Array<out ProvidedValue>, content: () -> Unit) {
        val outer = HashMap(locals)
        values.forEach { locals[it.compositionLocal] = it.value }
        try {
            content()
        } finally {
            locals.clear()
            locals.putAll(outer)
        }
    }

    // ActionLambda's composition calls: a recorded read ties the state to this composition, and
    // an invalidated scope composes the content again.
    fun recordRead(value: Any?) {
        // Only SnapshotMutableStateImpl reads are kept, and they tie the state to the whole
        // composition rather than to one scope as in Compose.
        if (value is SnapshotMutableStateImpl<*>) value.readers.add(this)
    }

    /**
     * Both arguments are ignored and no InvalidationResult is returned; every invalidation
     * recomposes everything.
     */
    fun invalidate(scope: f0.m1_2?, instance: Any?) = invalidate()

    // Adds a leaf view at this point of the composition.
    fun <V : View> emit(view: V): V {
        parent.addView(view)
        return view
    }

    // Adds a container and composes content into it.
    fun emit(container: ViewGroup, content: (Composer, Int) -> Unit) {
        emit(container)
        val outer = parent
        parent = container
        try {
            content(this, 0)
        } finally {
            parent = outer
        }
    }

    companion object {
        // The composition running now on this thread, which the states read tie themselves to.
        var composing: ComposerImpl? = null
    }
}
