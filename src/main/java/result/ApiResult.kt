/*
 * These are aliases only, so ApiSuccess and results.Success are one and the same type.
 */
package result

/** The outcome of a call to the app's API: results.Result under the names the developer tools use. */
typealias ApiResult = results.Result

typealias ApiSuccess = results.Success

typealias ApiError = results.Failure
