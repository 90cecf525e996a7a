/*
 * Inflates activity_home_template with no parent and keeps the close button and the home recycler
 * view; findViewById leaves a field null when its ID is missing, so the problem only shows on
 * first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;

/** View binding of layout activity_home_template. */
public final class ActivityHomeTemplateBinding {
    public final View root;
    public final View btnClose;
    public final HomeEpoxyRecyclerView recyclerView;

    private ActivityHomeTemplateBinding(View root) {
        this.root = root;
        this.btnClose = root.findViewById(R.id.btn_close);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActivityHomeTemplateBinding inflate(LayoutInflater inflater) {
        return new ActivityHomeTemplateBinding(inflater.inflate(R.layout.activity_home_template, null, false));
    }
}
