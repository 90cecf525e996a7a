/*
 * Because the class is sealed, a when over Success and Failure needs no else branch.
 */
package results

/** The outcome of a call that may fail. */
sealed class Result

class Success(val data: Any?) : Result()

class Failure(val error: Throwable) : Result()
