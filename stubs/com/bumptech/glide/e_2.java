package com.bumptech.glide;

import kotlin.ResultKt;

/** Stand-in for static helpers the release build merged under this name: X is kotlin.ResultKt.throwOnFailure. */
public final class e_2 {
    private e_2() {
    }

    public static void X(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
