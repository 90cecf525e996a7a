package app.result

/** What a load gives back. */
interface LoadResult
