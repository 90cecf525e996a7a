package premium;

import android.content.Context;
import android.content.Intent;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

/** Intents that open the premium screen; source names the place it was opened from. */
public final class ProActivityIntents {
    private ProActivityIntents() {
    }

    public static Intent createIntent(Context context, String source) {
        return new Intent(context, PremiumPlanActivity.class).putExtra("source", source);
    }

    public static Intent getTemplatePickerIntent(Context context, String source) {
        return createIntent(context, source);
    }
}
