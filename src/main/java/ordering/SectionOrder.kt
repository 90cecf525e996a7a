/*
 * Example: "Apple" sorts before "apple", and both sort before "Banana".
 */
package ordering

/** The order of the albums: by name, ignoring case; names that differ only in case stay apart. */
object SectionOrder {
    @JvmField
    val KEY: Comparator<String> = String.CASE_INSENSITIVE_ORDER.thenComparing(naturalOrder())
}
