package androidx.compose.ui.platform

import config.RemoteSettings
import b4.j1_2
import context.AppContext
import repository.TemplateRepository

/**
 * Stand-in for a lambda group of the release build under this name: j is PagingData.empty()'s
 * cached event, an empty list. u and v are the app's own lazy initializers: the templates the
 * optimise screen checks (every template the app ships), and the developer tools' store of
 * uploads (the template API).
 */
class b1_2 {
    companion object {
        @JvmField
        val j: () -> Any? = { j1_2() }

        @JvmField
        val u: () -> Any? = { RemoteSettings.getTemplateCategories().flatMap { it.items.orEmpty() } }

        @JvmField
        val v: () -> Any? = { TemplateRepository(AppContext.get()) }
    }
}
