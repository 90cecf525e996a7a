package uh;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Stand-in for kotlin.properties.ObservableProperty under the name the release build gave it: c is
 * afterChange, told only the property.
 */
public abstract class a_2 extends ObservableProperty implements c_2 {
    public a_2(Object initialValue) {
        super(initialValue);
    }

    public abstract void c(KProperty property);

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        c(property);
    }
}
