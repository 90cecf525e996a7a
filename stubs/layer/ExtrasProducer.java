package layer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * fragment-ktx's activityViewModels extras lambda under the name the release build gave it (kind 3
 * of its lambda group): the creation extras of the fragment's activity.
 */
public final class ExtrasProducer implements Function0<CreationExtras> {
    private final Fragment fragment;

    public ExtrasProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        return fragment.requireActivity().b();
    }
}
