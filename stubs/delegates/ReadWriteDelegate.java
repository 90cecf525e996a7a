package delegates;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Stand-in for kotlin.properties.ReadWriteProperty under the name the release build gave it,
 * whose setValue takes the value before the property.
 */
public interface ReadWriteDelegate extends ReadWriteProperty {
    default void setValue(Object thisRef, Object value, KProperty property) {
        setValue(thisRef, property, value);
    }
}
