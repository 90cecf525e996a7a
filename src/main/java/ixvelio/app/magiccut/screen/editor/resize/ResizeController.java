/*
 * Shows a list of templates as resize options with at most one selected, using Epoxy models. The
 * items, callback and selectedTemplate properties are stored in ResizeControllerProperty delegates
 * tagged 0, 1 and 2, and each accessor passes the KProperty at the same position in the static
 * array. buildModels first finds the narrowest non-original template to get one dimensionRatio
 * string shared by all rows. It then emits one ResizeTemplateModel per item, including the
 * original. A click goes through onTemplateClick, which records the selection and then forwards
 * the template to the callback.
 */
package ixvelio.app.magiccut.screen.editor.resize;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import listeners.IndexedClickListener;


import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import ixvelio.app.magiccut.data.template.Template;

import templates.TemplateRatios;

public final class ResizeController extends EpoxyController {

    /**
     * Index 0 is items, 1 is callback and 2 is selectedTemplate. The getters and setters hard-code
     * these indices, so reordering the array mismatches them.
     */
    static final KProperty[] $$delegatedProperties;
    public static final int $stable = 8;
    /**
     * items starts as an empty list, so buildModels emits nothing until setItems is called.
     * callback and selectedTemplate start as null.
     */
    private final ReadWriteProperty itemsDelegate = new ResizeControllerProperty(EmptyList.INSTANCE, this, 0);
    private final ReadWriteProperty callbackDelegate = new ResizeControllerProperty(null, this, 1);
    private final ReadWriteProperty selectedTemplateDelegate = new ResizeControllerProperty(null, this, 2);

    static {
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(ResizeController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[0] = itemsProperty;
        properties[1] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(ResizeController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function1;", 0));
        properties[2] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(ResizeController.class, "selectedTemplate", "getSelectedTemplate()Lsnapedit/app/magiccut/data/template/Template;", 0));
        $$delegatedProperties = properties;
    }

    /**
     * The selection is stored before the callback runs, so the callback sees the clicked template
     * through getSelectedTemplate. With no callback, only the selection changes. The view is
     * unused.
     */
    private static final void buildModels$lambda$6$lambda$5(ResizeController resizeController, Template template, View view) {
        Intrinsics.checkNotNullParameter(resizeController, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        resizeController.setSelectedTemplate(template);
        Function1 callback = resizeController.getCallback();
        if (callback != null) {
            callback.invoke(template);
        }
    }

    // Entry point used by the item click listener.
    public static void onTemplateClick(ResizeController controller, Template template, View view) {
        buildModels$lambda$6$lambda$5(controller, template, view);
    }

    @Override
    public void buildModels() {
        Object minRatioItem;
        // The filtered copy, without the entry whose id is "Template_Original_Id", is used only to
        // find the narrowest ratio. The loop further down still models every item.
        List<Template> items = getItems();
        Iterable iterable = (Iterable) items;
        ArrayList itemsClone = new ArrayList();
        for (Object element : iterable) {
            Template template = (Template) element;
            Intrinsics.checkNotNullParameter(template, "template");
            if (!Intrinsics.areEqual(template.getId(), "Template_Original_Id")) {
                itemsClone.add(element);
            }
        }
        // Pick the template with the smallest aspect ratio.
        Iterator it = itemsClone.iterator();
        // Linear minimum search. An empty list gives null, and a single item is taken without
        // computing its ratio. Because the comparison is strict, the first of several equal
        // minimums wins.
        if (!it.hasNext()) {
            minRatioItem = null;
        } else {
            Object next = it.next();
            if (!it.hasNext()) {
                minRatioItem = next;
            } else {
                float minRatio = TemplateRatios.aspectRatioOf((Template) next);
                do {
                    Object candidate = it.next();
                    float ratio = TemplateRatios.aspectRatioOf((Template) candidate);
                    if (Float.compare(minRatio, ratio) > 0) {
                        next = candidate;
                        minRatio = ratio;
                    }
                } while (it.hasNext());
                minRatioItem = next;
            }
        }
        Template smallestItemWidthWithHeight1000 = (Template) minRatioItem;
        String str = null;
        // str stays null when there is no non-original template. Otherwise the ratio is clamped,
        // multiplied by 100 and truncated: 0.5625 gives "56:100", 1.7778 gives "177:100", and 0.1
        // is clamped to give "25:100".
        if (smallestItemWidthWithHeight1000 != null) {
            // Ratio clamped to at least 0.25, written as "w:100".
            str = ((int) (Math.max(TemplateRatios.aspectRatioOf(smallestItemWidthWithHeight1000), 0.25F) * 100)) + ":100";
        }
        // All rows share the same dimensionRatio. Model ids come from toString, so two items with
        // the same string form get the same id.
        for (Template item : getItems()) {
            ResizeTemplateModel resizeTemplateModel = new ResizeTemplateModel();
            resizeTemplateModel.id(item.toString());
            // Bits 0 and 1 mark the two attributes assigned next as set. onMutation is called
            // before each field write, as the model expects.
            BitSet assignedAttributes = resizeTemplateModel.assignedAttributes;
            assignedAttributes.set(0);
            resizeTemplateModel.onMutation();
            resizeTemplateModel.template = item;
            assignedAttributes.set(1);
            resizeTemplateModel.onMutation();
            // Built from the ratio's raw numbers, for example "1080 x 1920".
            resizeTemplateModel.sizeText = item.getAspectRatio().getWidth() + " x " + item.getAspectRatio().getHeight();
            resizeTemplateModel.onMutation();
            resizeTemplateModel.dimensionRatio = str;
            // An item is selected when it equals the stored selection, so a null selection marks
            // no row.
            boolean selected = Intrinsics.areEqual(getSelectedTemplate(), item);
            resizeTemplateModel.onMutation();
            resizeTemplateModel.selected = selected;
            IndexedClickListener clickListener = new IndexedClickListener(3, this, item);
            resizeTemplateModel.onMutation();
            resizeTemplateModel.clickListener = clickListener;
            resizeTemplateModel.addTo(this);
        }
    }

    public final Function1 getCallback() {
        return (Function1) this.callbackDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final List<Template> getItems() {
        return (List) this.itemsDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Template getSelectedTemplate() {
        return (Template) this.selectedTemplateDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setCallback(Function1 callback) {
        this.callbackDelegate.setValue(this, $$delegatedProperties[1], callback);
    }

    /**
     * Passing null is rejected with an exception before the delegate is touched.
     */
    public final void setItems(List<Template> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, $$delegatedProperties[0], list);
    }

    public final void setSelectedTemplate(Template template) {
        this.selectedTemplateDelegate.setValue(this, $$delegatedProperties[2], template);
    }
}
