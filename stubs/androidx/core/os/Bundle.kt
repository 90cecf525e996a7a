@file:JvmName("BundleKt")

package androidx.core.os

import android.os.Bundle

/** Stand-in for androidx.core's bundleOf (core-ktx, an AAR no registry serves as a jar), for the int and string values its callers pass. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) if (value is Int) putInt(key, value) else putString(key, value as String?)
}
