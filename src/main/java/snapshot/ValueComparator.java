/*
 * Orders state records by the Integer that valueMap holds for each record's key. Order 0 sorts
 * ascending, and any other value sorts descending by swapping the arguments.
 */
package snapshot;

import java.util.Comparator;
import java.util.Map;

public final class ValueComparator implements Comparator
{
    public final int order;
    public final Map valueMap;
    
    public ValueComparator(final int order, final Map valueMap) {
        this.order = order;
        this.valueMap = valueMap;
    }
    
    @Override
    public final int compare(final Object o, final Object obj) {
        switch (this.order) {
            case 0: {
                // compareValues treats null as smaller than any number, so records whose key is
                // missing from the map sort first in ascending order and last in descending order.
                return kotlin.comparisons.ComparisonsKt.compareValues(
                        (Integer)this.valueMap.get(((StateRecord)o).key),
                        (Integer)this.valueMap.get(((StateRecord)obj).key));
            }
            default: {
                return kotlin.comparisons.ComparisonsKt.compareValues(
                        (Integer)this.valueMap.get(((StateRecord)obj).key),
                        (Integer)this.valueMap.get(((StateRecord)o).key));
            }
        }
    }
}
