package result

/** The outcome of a call to the app's API. */
sealed class ApiResult

class ApiSuccess(val data: Any?) : ApiResult()

class ApiError(val error: Throwable) : ApiResult()
