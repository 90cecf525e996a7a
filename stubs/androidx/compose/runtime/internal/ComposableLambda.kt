package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

// Stand-in for Compose's composableLambdaInstance(key, tracked, block): the block itself, as the
// Compose stand-in composes the whole content again on each change.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): (Composer, Int) -> Unit =
    block as (Composer, Int) -> Unit
