/*
 * A view model that fetches one template by id from the repository, wrapped in safeApiCall to
 * return an ApiResult.
 */
package app.developer

import androidx.lifecycle.ViewModel
import network.safeApiCall
import repository.TemplateRepository
import result.ApiResult

class TemplateFetcher(val repository: TemplateRepository): ViewModel() {

  suspend fun fetchTemplate(templateId: String): ApiResult {
    return safeApiCall {
      repository.getTemplate(templateId)
    }
  }
}
