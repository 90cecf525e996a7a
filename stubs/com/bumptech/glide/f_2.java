package com.bumptech.glide;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for static helpers the release build merged under this name: m is Compose's
 * composableLambdaInstance(key, tracked, block), which here hands back the block itself, as the
 * stand-in composer composes the whole content again on each change.
 */
public final class f_2 {
    private f_2() {
    }

    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> m(int key, Object block, boolean tracked) {
        return (Function2<Composer, Integer, Unit>) block;
    }
}
