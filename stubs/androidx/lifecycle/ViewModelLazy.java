package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for androidx.lifecycle.ViewModelLazy (lifecycle-viewmodel, an AAR no registry serves as
 * a jar): on first read, the view model of that class in the store the producer gives, made by the
 * factory the producer gives when the store has none.
 */
public final class ViewModelLazy<VM extends ViewModel> implements Lazy<VM> {
    private final KClass<VM> viewModelClass;
    private final Function0<ViewModelStore> storeProducer;
    private final Function0<ViewModelProvider.Factory> factoryProducer;
    private final Function0<CreationExtras> extrasProducer;
    private VM cached;

    public ViewModelLazy(KClass<VM> viewModelClass, Function0<ViewModelStore> storeProducer, Function0<ViewModelProvider.Factory> factoryProducer, Function0<CreationExtras> extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public VM getValue() {
        if (cached == null) {
            Class<VM> type = JvmClassMappingKt.getJavaClass(viewModelClass);
            // A local or anonymous class has no canonical name, giving a key ending in null here,
            // where androidx throws IllegalArgumentException.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
            ViewModelStore store = storeProducer.invoke();
            ViewModel viewModel = store.get(key);
            if (!type.isInstance(viewModel)) {
                viewModel = factoryProducer.invoke().create(type, extrasProducer.invoke());
                store.put(key, viewModel);
            }
            cached = type.cast(viewModel);
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
