/*
 * A zero-argument factory for the template list screen, where kind chooses what invoke builds.
 * Kind 0 returns the screen's template list, kind 1 returns a category controller filled with the
 * activity's categories, and any other value returns a template controller. That controller's
 * items are the templates of every category, flattened into one list. Each call builds a new
 * object, because nothing is cached here.
 */
package app.template.list;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import config.RemoteSettings;
import kotlin.jvm.internal.Lambda;
import app.templates.TemplatePickerActivity;

import java.util.ArrayList;
import java.util.List;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;
import ixvelio.app.magiccut.screen.home.list.TemplateCategoryController;
import ixvelio.app.magiccut.screen.home.list.TemplateController;
import ixvelio.app.magiccut.screen.home.list.TemplateItem;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

public final class ControllerFactory extends Lambda implements Function0 {

    public final TemplateListActivity activity;
    public final int kind;

    public ControllerFactory(TemplateListActivity templateListActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = templateListActivity;
    }

    @Override
    public final Object invoke() {
        List items;
        List list;
        List items2;
        int i = this.kind;
        TemplateListActivity activity2 = this.activity;
        switch (i) {
            case 0:
                int i2 = TemplateListActivity.FLAGS;
                // The "data" extra may be absent. In that case RemoteSettings.defaultList() is
                // returned instead.
                RemovingImageData removingImageData = (RemovingImageData) activity2.getIntent().getParcelableExtra("data");
                ArrayList arrayList;
                if (removingImageData != null) {
                    arrayList = TemplatePickerActivity.Companion.withFittedTemplates(removingImageData);
                } else {
                    arrayList = RemoteSettings.defaultList();
                }
                return arrayList;
            case 1:
                // The category controller receives getCategories() directly, so its item order
                // matches the activity's category order.
                BaseListEpoxyController templateCategoryController = new TemplateCategoryController();
                int i4 = TemplateListActivity.FLAGS;
                items = activity2.getCategories();
                templateCategoryController.setItems(items);
                return templateCategoryController;
            default:
                BaseListEpoxyController templateController = new TemplateController();
                list = new ArrayList();
                int i5 = TemplateListActivity.FLAGS;
                items = activity2.getCategories();
                // Flattening keeps the category order first and then the template order within
                // each category. For example, category A with [t1, t2] and category B with [t3]
                // give the items (A,t1), (A,t2), (B,t3), each tagged with its category's id.
                for (Object next : items) {
                    HomeTemplateCategory homeTemplateCategory = (HomeTemplateCategory) next;
                    items2 = homeTemplateCategory.getItems();
                    // A category whose items are null adds nothing, instead of failing the loop.
                    if (items2 == null) {
                        items2 = EmptyList.INSTANCE;
                    }
                    Iterable<Template> iterable = (Iterable) items2;
                    // collectionSizeOrDefault presizes the list with the iterable's size when it
                    // is a Collection, and with 10 otherwise.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Template templateItem : iterable) {
                        arrayList2.add(new TemplateItem(homeTemplateCategory.getId(), templateItem));
                    }
                    list.addAll(arrayList2);
                }
                templateController.setItems(list);
                return templateController;
        }
    }
}
