package app.context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import scope.ScopeHolder;

/**
 * Stand-in for Koin's resolveViewModel (koin-android, an AAR no registry serves as a jar) under
 * the name the release build gave it: the owner's view model of that class, made from the scope
 * the first time.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static ViewModel createViewModel(KClass<?> viewModelClass, ViewModelStore store, CreationExtras extras, ScopeHolder scope) {
        Class<?> type = JvmClassMappingKt.getJavaClass(viewModelClass);
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
        ViewModel viewModel = store.get(key);
        if (!type.isInstance(viewModel)) {
            viewModel = (ViewModel) scope.get(type);
            store.put(key, viewModel);
        }
        return viewModel;
    }
}
