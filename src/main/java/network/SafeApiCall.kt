package network

import kotlinx.coroutines.CancellationException
import result.ApiError
import result.ApiResult
import result.ApiSuccess

/** Runs an API call; its value becomes ApiSuccess, a failure ApiError. */
suspend fun safeApiCall(block: suspend () -> Any?): ApiResult =
    try {
        ApiSuccess(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiError(e)
    }
