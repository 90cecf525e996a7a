/*
 * Turns a nullable Boolean into a plain one, with null counting as false.
 */
package booleanext

fun Boolean?.isTrue(): Boolean = this == true
