/*
 * Ties a fragment's view to its view model once the view exists. Errors are collected with the
 * view's lifecycle owner while STARTED, and that owner can only be read after the view is made.
 * setupViews runs first, so views are ready before any error arrives. The host activity must be a
 * BaseActivity.
 */
package base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import extensions.AndroidExtensions;

/**
 * Base of the editor's menu fragments: once the view is made, setupViews wires it and
 * observeViewModel follows the view model, whose errors the activity shows in its dialogs.
 */
public abstract class StringProvider extends Fragment {

    public abstract BaseMenuViewModel getViewModel();

    public abstract void setupViews();

    public void observeViewModel() {
        AndroidExtensions.collectOnLifecycle(getViewModel().errorStateFlow, getViewLifecycleOwner(), Lifecycle.State.STARTED, new ErrorStateHandler((BaseActivity) requireActivity(), 0));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();
        observeViewModel();
    }
}
