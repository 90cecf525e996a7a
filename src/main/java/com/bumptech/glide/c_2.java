package com.bumptech.glide;

import runtimestate.MutableStateImpl;

import stateapi.MutableState;

/** Helpers of several origins, kept under this merged name by the release build. */
public final class c_2 {
    private c_2() {
    }

    // Compose's mutableStateOf
    public static MutableState s0(Object value) {
        return new MutableStateImpl(value);
    }
}
