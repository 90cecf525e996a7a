/*
 * Inflates the loading layout and shows the title passed as the dialog_title argument. The
 * arguments are read once, when the view is created.
 */
package app.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ixvelio.app.magiccut.R;

/** A progress spinner with the title given in the "dialog_title" argument (hidden when empty). */
public class LoadingDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_loading, container, false);
        Bundle arguments = getArguments();
        // Missing arguments, or a missing key, leave the title null.
        String title = arguments != null ? arguments.getString("dialog_title") : null;
        TextView titleView = root.findViewById(R.id.tv_loading_title);
        titleView.setText(title);
        // Null and empty titles both hide the view, so passing an empty string gives a spinner
        // with no title.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return root;
    }
}
