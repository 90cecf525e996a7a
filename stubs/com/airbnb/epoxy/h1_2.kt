package com.airbnb.epoxy

/** Stand-in for kotlin.sequences.GeneratorSequence (what generateSequence makes) under the name the release build gave it. */
open class h1_2(getInitialValue: () -> Any?, getNextValue: (Any) -> Any?) :
    Sequence<Any> by generateSequence(getInitialValue, getNextValue)
