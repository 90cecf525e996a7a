package androidx.compose.ui.platform

import b4.j1_2

/** Stand-in for a lambda group of the release build under this name: j is PagingData.empty()'s cached event, an empty list. */
class b1_2 {
    companion object {
        @JvmField
        val j: () -> Any? = { j1_2() }
    }
}
