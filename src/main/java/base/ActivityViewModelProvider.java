/*
 * Turns an integer type code into a view model tied to one activity. createViewModel picks a
 * view-model class by the code and passes it to ContextUtils.createViewModel, together with the
 * activity's ViewModelStore, its CreationExtras and the ScopeHolder from
 * AndroidExtensions.scopeOf. Because the class is a zero-argument Kotlin lambda, it can be handed
 * to LazyKt.lazy, as BaseActivity does with code 0; the lazy delegate then calls invoke, which
 * forwards every code to createViewModel. Codes 0 to 12 each name a class, and any other code,
 * negative ones included, yields SupportViewModel. Both fields are fixed at construction, so one
 * instance always builds the same class.
 */
package base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import adjust.AdjustViewModel;

import app.context.ContextUtils;
import app.developer.TemplateFetcher;
import app.rating.RatingViewModel;

import editor.EditorMainViewModel;
import editor.layer.action.LayerActionViewModel;
import editor.layer.action.TemplateExporter;

import export.ExportViewModel;

import extensions.AndroidExtensions;

import kotlin.jvm.functions.Function0;

import home.HomeTabViewModel;
import home.HomeViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import scope.ScopeHolder;

import ixvelio.app.magiccut.screen.picker.PickerViewModel;

import support.SupportViewModel;

import tools.ToolViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creates view model storing in the scope of the current activity
 */
public final class ActivityViewModelProvider extends Lambda implements Function0 {
    /**
     * Selects the view-model class in createViewModel. Code 0 is BaseMenuViewModel, which
     * BaseActivity.getViewModel casts to, and every value outside 0 to 12 means SupportViewModel.
     */
    public final int type;
    /**
     * Activity whose store, extras and scope every branch uses; it is read each time
     * createViewModel runs.
     */
    public final ComponentActivity owner;

    /**
     * Only stores its arguments, so creating it in BaseActivity's constructor calls nothing on the
     * activity; all lookups wait until invoke runs.
     */
    public ActivityViewModelProvider(ComponentActivity owner, int type) {
        // Arity 0 tells the Kotlin Lambda base class that this is a Function0.
        super(0);
        this.type = type;
        this.owner = owner;
    }

    /**
     * Every branch runs the same three lookups on the owner and differs only in the KClass it
     * passes, so supporting a new code means adding a case here with its class.
     */
    public final ViewModel createViewModel() {
        ComponentActivity ownerProducer = this.owner;
        // For example, code 9 gives EditorMainViewModel, while code 13 or -1 falls to default and
        // gives SupportViewModel.
        switch (this.type) {
            case 0:
                {
                    // The store and extras come from the owner and the ScopeHolder comes from
                    // AndroidExtensions.scopeOf; all three go unchanged to
                    // ContextUtils.createViewModel, together with the KClass from
                    // Reflection.getOrCreateKotlinClass.
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(BaseMenuViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 1:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(RatingViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 2:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(TemplateFetcher.class), viewModelStore, extras, scopeHolder);
                }
            case 3:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(LayerActionViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 4:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(TemplateExporter.class), viewModelStore, extras, scopeHolder);
                }
            case 5:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), viewModelStore, extras, scopeHolder);
                }
            // Code 6 builds TemplateExporter, the same class as code 4, so both codes resolve to
            // one view-model type.
            case 6:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(TemplateExporter.class), viewModelStore, extras, scopeHolder);
                }
            case 7:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(HomeTabViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 8:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(PickerViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 9:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(EditorMainViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 10:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(ToolViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 11:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(AdjustViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 12:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), viewModelStore, extras, scopeHolder);
                }
            // Reached for 13 and above and for any negative code, so an unknown code still returns
            // a view model, a SupportViewModel, instead of throwing.
            default:
                {
                    ViewModelStore viewModelStore = ownerProducer.d();
                    CreationExtras extras = ownerProducer.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(ownerProducer);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(SupportViewModel.class), viewModelStore, extras, scopeHolder);
                }
        }
    }

    /**
     * Kotlin's Function0 entry point. Every branch, default included, calls createViewModel, which
     * switches on type itself, so the result depends only on the type field.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            case 8:
                return createViewModel();
            case 9:
                return createViewModel();
            case 10:
                return createViewModel();
            case 11:
                return createViewModel();
            case 12:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
