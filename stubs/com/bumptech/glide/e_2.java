package com.bumptech.glide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for static helpers the release build merged under this name: X is
 * kotlin.ResultKt.throwOnFailure, B is androidx.lifecycle's viewModelScope.
 */
public final class e_2 {
    private e_2() {
    }

    public static void X(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineScope B(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
