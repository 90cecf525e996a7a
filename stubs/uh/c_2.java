package uh;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Stand-in for kotlin.properties.ReadWriteProperty under the name the release build gave it: b is
 * getValue, a is setValue with the value before the property.
 */
public interface c_2 extends ReadWriteProperty {
    default Object b(Object thisRef, KProperty property) {
        return getValue(thisRef, property);
    }

    default void a(Object thisRef, Object value, KProperty property) {
        setValue(thisRef, property, value);
    }
}
