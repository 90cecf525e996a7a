/*
 * Inflates template_list with no parent and keeps the back button and two Epoxy lists,
 * categoryList and templateList, each looked up once by ID; a missing ID leaves its field null,
 * and a view that is not an EpoxyRecyclerView throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;

/** View binding of layout template_list. */
public final class TemplateListBinding {
    public final View root;
    public final View ibBack;
    public final EpoxyRecyclerView categoryList;
    public final EpoxyRecyclerView templateList;

    private TemplateListBinding(View root) {
        this.root = root;
        this.ibBack = root.findViewById(R.id.ib_back);
        this.categoryList = root.findViewById(R.id.category_list);
        this.templateList = root.findViewById(R.id.template_list);
    }

    public static TemplateListBinding inflate(LayoutInflater inflater) {
        return new TemplateListBinding(inflater.inflate(R.layout.template_list, null, false));
    }
}
