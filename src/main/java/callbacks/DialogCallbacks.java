/*
 * Holds shared stateless lambdas as constants, so one instance serves every dialog; the private
 * constructor forbids instances.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dialog actions that need nothing of their screen. */
public final class DialogCallbacks {
    /** OK on the purchase failed dialog: the dialog closes, the plans stay. */
    public static final Function0<Unit> PURCHASE_FAILED = () -> Unit.INSTANCE;

    private DialogCallbacks() {
    }
}
