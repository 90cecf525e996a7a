package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

/**
 * fragment-ktx's view-model producer lambdas (viewModels, activityViewModels), which the release
 * build merged under this name: kind 11 gives the activity's view-model store, 12 the activity's
 * default factory, 13 the fragment itself (the owner of its own store).
 */
public final class j1_2 implements Function0<Object> {
    private final int kind;
    private final Fragment fragment;

    public j1_2(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return fragment.requireActivity().d();
            case 12:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
