package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

// Stand-in for the Compose runtime's ComposerImpl and its view applier: it runs the content
// lambda, keeps what it remembers by position, and shows what it emits as plain views in root.
// A changed state composes the whole content again on the main looper; no layout engine.
class ComposerImpl(private val root: ViewGroup) : Composer {
    private val slots = ArrayList<Any?>()
    private var slot = 0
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
            root.removeAllViews()
            slot = 0
            parent = root
            content?.invoke(this, 0)
        } finally {
            composing = outer
        }
    }

    // Composes again on the main looper, once for any number of changes before it runs.
    fun invalidate() {
        if (!pending) {
            pending = true
            Handler(Looper.getMainLooper()).post {
                pending = false
                compose()
            }
        }
    }

    override fun rememberedValue(): Any? = slots.getOrElse(slot++) { Composer.Empty }

    override fun updateRememberedValue(value: Any?) {
        while (slots.size < slot) {
            slots.add(Composer.Empty)
        }
        slots[slot - 1] = value
    }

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
