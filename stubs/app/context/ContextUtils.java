package app.context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import scope.ScopeHolder;

/**
 * Stand-in for static helpers the release build merged under this name: collectChannel is
 * kotlinx.coroutines.flow's emitAllImpl, which cancels the channel at the end when consume is true;
 * createViewModel is Koin's resolveViewModel (koin-android, an AAR no registry serves as a jar):
 * the owner's view model of that class, made from the scope the first time (through ViewModelLazy,
 * ViewModelLazy).
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Object collectChannel(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        return consume ? FlowKt.emitAll(collector, channel, continuation)
                : FlowKt.receiveAsFlow(channel).collect(collector, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModel createViewModel(KClass<?> viewModelClass, ViewModelStore store, CreationExtras extras, ScopeHolder scope) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
                // Unlike Koin's factory, which also passes a qualifier and parameters, this one
                // ignores the creation extras and asks the scope by class alone.
                return modelClass.cast(scope.get(modelClass));
            }
        };
        return (ViewModel) new ViewModelLazy((KClass) viewModelClass, () -> store, () -> factory, () -> extras).getValue();
    }
}
