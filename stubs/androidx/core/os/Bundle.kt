@file:JvmName("BundleKt")

package androidx.core.os

import android.os.Bundle
import android.os.Parcelable

/** Stand-in for androidx.core's bundleOf (core-ktx, an AAR no registry serves as a jar), for the int, string and parcelable values its callers pass. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    // Longs, booleans and other types throw ClassCastException here, where androidx stores them.
    for ((key, value) in pairs) when (value) {
        is Int -> putInt(key, value)
        is Parcelable -> putParcelable(key, value)
        else -> putString(key, value as String?)
    }
}
