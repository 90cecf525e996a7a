@file:JvmName("ProAccess")

package booleanext

fun Boolean?.isTrue(): Boolean = this == true
