package network

import result.ApiResult
import util.SafeCall

/** Runs an API call; its value becomes ApiSuccess, a failure ApiError. */
suspend fun safeApiCall(block: suspend () -> Any?): ApiResult = SafeCall.execute(block)
