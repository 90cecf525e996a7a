package delegates;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Stand-in for kotlin.properties.ReadWriteProperty under the name the release build gave it,
 * whose setValue takes the value before the property.
 */
public interface ReadWriteDelegate<T, V> extends ReadWriteProperty<T, V> {
    default void setValue(T thisRef, V value, KProperty<?> property) {
        setValue(thisRef, property, value);
    }
}
