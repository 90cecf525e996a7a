package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import geometry.Bounds
import kotlinx.coroutines.CoroutineScope

// Compose's top-level functions that the release build merged into one class: a DisposableEffect,
// e LaunchedEffect, q composed, r createCompositionCoroutineScope, f Rect(offset, size).
@Suppress("UNCHECKED_CAST")
object d_2 {
    @JvmStatic
    fun a(key: Any?, effect: (Any?) -> Any?, composer: Composer) = DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult, composer)

    @JvmStatic
    fun e(key: Any?, block: (Any?, Any?) -> Any?, composer: Composer) = LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit, composer)

    @JvmStatic
    fun q(modifier: Modifier, inspectorInfo: (Any?) -> Unit, factory: (Any?, Any?, Any?) -> Any?) = modifier.composed(inspectorInfo, factory)

    @JvmStatic
    fun r(composer: Composer) = createCompositionCoroutineScope(composer)

    @JvmStatic
    fun f(offset: Long, size: Long): Bounds {
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return Bounds(left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()))
    }
}
