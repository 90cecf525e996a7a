package repository

import ixvelio.app.magiccut.data.template.Template

/** The templates of the app's template API. */
interface TemplateRepository {
    suspend fun getTemplate(id: String): Template
}
