/*
 * All three factories build the same explicit intent for PremiumPlanActivity, carrying source as a
 * string extra. They differ only in name, and the caller must start the intent.
 */
package premium;

import android.content.Context;
import android.content.Intent;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

/** Intents of the premium screen, with the place it is opened from ("source"), under the names its callers use. */
public final class ProActivityIntents {
    private ProActivityIntents() {
    }

    public static Intent createIntent(Context context, String source) {
        // A null source is stored as a null extra rather than left out.
        return new Intent(context, PremiumPlanActivity.class).putExtra("source", source);
    }

    public static Intent premiumIntent(Context context, String source) {
        return createIntent(context, source);
    }

    public static Intent getTemplatePickerIntent(Context context, String source) {
        return createIntent(context, source);
    }
}
