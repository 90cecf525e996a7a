/*
 * Keeps three factory lambdas as shared constants, and each call builds its value anew.
 * optimizedTemplates flattens every category's items, treating a null list as empty. uploadStore
 * makes a fresh TemplateRepository on the application context.
 */
package callbacks

import config.RemoteSettings
import b4.j1_2
import context.AppContext
import repository.TemplateRepository

/**
 * A lambda group of the release build: emptyPagingEvent is PagingData.empty()'s cached event, an
 * empty list. optimizedTemplates and uploadStore are the app's own lazy initializers: the templates
 * the optimise screen checks (every template the app ships), and the developer tools' store of
 * uploads (the template API).
 */
class LazyInitializers {
    companion object {
        @JvmField
        val emptyPagingEvent: () -> Any? = { j1_2() }

        @JvmField
        val optimizedTemplates: () -> Any? = { RemoteSettings.getTemplateCategories().flatMap { it.items.orEmpty() } }

        @JvmField
        val uploadStore: () -> Any? = { TemplateRepository(AppContext.get()) }
    }
}
