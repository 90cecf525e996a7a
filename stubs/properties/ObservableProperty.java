package properties;

import kotlin.reflect.KProperty;

/**
 * Stand-in for kotlin.properties.ObservableProperty under the name the release build gave it,
 * whose afterChange is told only the property.
 */
public abstract class ObservableProperty extends kotlin.properties.ObservableProperty {
    public ObservableProperty(Object initialValue) {
        super(initialValue);
    }

    public abstract void afterChange(KProperty property);

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        afterChange(property);
    }
}
