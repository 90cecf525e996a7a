package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** fragment-ktx's createViewModelLazy (FragmentViewModelLazyKt) under the name the release build gave it. */
public final class ViewModelLazies {
    private ViewModelLazies() {
    }

    public static <VM extends ViewModel> ViewModelLazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // fragment-ktx replaces null producers with the fragment's defaults; this doesn't.
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
