/*
 * Builds a fragment's view model from an integer code. createViewModel chooses a class, takes the
 * ViewModelStore from whatever ViewModelStoreOwner the store producer returns, and takes the
 * CreationExtras and the ScopeHolder from the fragment itself before calling
 * ContextUtils.createViewModel. Because the store owner is supplied separately, the store can
 * belong to an owner other than the fragment while the extras and scope still come from the
 * fragment. invoke forwards every code to createViewModel; codes 0 to 9 name classes, and any
 * other code yields EditorViewModel.
 */
package base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j1_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.context.ContextUtils;
import app.rating.RatingDialogViewModel;

import editor.EditorMainViewModel;

import extensions.AndroidExtensions;

import kotlin.jvm.functions.Function0;

import progress.ProgressViewModel;

import removebg.editor.state.EditorViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import scope.ScopeHolder;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel;
import ixvelio.app.magiccut.screen.picker.PickerViewModel;
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel;

import tools.ToolViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creates view model storing in the scope of the current fragment
 */
public final class FragmentViewModelProvider extends Lambda implements Function0 {
    /**
     * Codes 0 to 9 select classes, with 7 and 9 both choosing ToolViewModel; every other value
     * selects EditorViewModel.
     */
    public final int type;
    /**
     * Source of the CreationExtras and the ScopeHolder in every branch, whichever owner supplies
     * the store.
     */
    public final Fragment fragment;
    /**
     * Called anew on each createViewModel, and its result is cast to ViewModelStoreOwner; a
     * producer that returns anything else makes the cast throw ClassCastException.
     */
    public final Function0 storeProducer;

    /**
     * The producer parameter has type j1_2 but is kept only as a Function0, and nothing is called
     * until invoke runs.
     */
    public FragmentViewModelProvider(Fragment fragment, j1_2 storeProducer, int type) {
        // Arity 0 marks this Kotlin Lambda as a Function0.
        super(0);
        this.type = type;
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    /**
     * Every branch runs the same three lookups and differs only in the KClass it passes to
     * ContextUtils.createViewModel.
     */
    public final ViewModel createViewModel() {
        Fragment fragment = this.fragment;
        Function0 storeProducer = this.storeProducer;
        // For example, code 4 gives GraphicViewModel, code 8 gives CropViewModel, and code 10 or
        // -1 gives EditorViewModel.
        switch (this.type) {
            case 0:
                {
                    // The producer runs here, when invoke is called, not at construction, so the
                    // owner it returns is looked up only at creation time; the extras and scope
                    // that follow are still taken from the fragment.
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(BaseMenuViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 1:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(RatingDialogViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 2:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(ProgressViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 3:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(PickerViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 4:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(GraphicViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 5:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(StockViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 6:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(EditorMainViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 7:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(ToolViewModel.class), viewModelStore, extras, scopeHolder);
                }
            case 8:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(CropViewModel.class), viewModelStore, extras, scopeHolder);
                }
            // Code 9 builds ToolViewModel, the same class as code 7.
            case 9:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(ToolViewModel.class), viewModelStore, extras, scopeHolder);
                }
            // Reached for 10 and above and for negative codes, so an unknown code returns an
            // EditorViewModel instead of throwing.
            default:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).d();
                    CreationExtras extras = fragment.b();
                    ScopeHolder scopeHolder = AndroidExtensions.scopeOf(fragment);
                    return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(EditorViewModel.class), viewModelStore, extras, scopeHolder);
                }
        }
    }

    /**
     * Every branch, default included, calls createViewModel, which switches on type itself, so the
     * result depends only on the type field.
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
            default:
                return createViewModel();
        }
    }
}
