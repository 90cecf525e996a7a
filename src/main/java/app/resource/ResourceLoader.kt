/*
 * One load call that returns a LoadResult; a lambda can implement it.
 */
package app.resource

import app.result.LoadResult

/** A load that blocks its thread until the resource is read. */
fun interface ResourceLoader {
    fun load(): LoadResult
}
