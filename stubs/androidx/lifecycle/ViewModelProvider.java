package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider (lifecycle-viewmodel, an AAR no registry
 * serves as a jar): only its Factory, and NewInstanceFactory, which builds a view model through its
 * no-argument constructor.
 */
public class ViewModelProvider {
    /**
     * Lacks androidx's one-argument create(Class), to which the two-argument create defaults
     * there.
     */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras);
    }

    public static class NewInstanceFactory implements Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            try {
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
