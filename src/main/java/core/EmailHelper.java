/*
 * Builds a mailto SENDTO intent with the feedback address and a subject, then starts it; when no
 * app can take it, a short toast is shown instead of failing.
 */
package core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ixvelio.app.magiccut.R;

/** Opens the user's mail app on a message to the app's feedback address. */
public final class EmailHelper {
    private EmailHelper() {
    }

    public static void sendEmail(Context context, String subject) {
        // SENDTO with a bare mailto: URI lets only mail apps answer, and EXTRA_EMAIL must be a
        // String array even for one address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[] {context.getString(R.string.feedback_email)})
                .putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.feedback_no_mail_app, Toast.LENGTH_SHORT).show();
        }
    }
}
