/*
 * Builds the home screen's Epoxy list: an optional cutout card, then for each template category a
 * title row followed by a horizontal carousel of template cells. Callers set the category list and
 * callbacks through the delegated properties, and buildModels reads them. Each cell's click
 * handler later looks its category or template up again by id in the current items list before
 * invoking the matching callback. Inside a carousel the cell model is chosen per template: the
 * trailing "more" entry, the white-category style, one of four exact aspect ratios, or a generic
 * fallback. The public static on*Click methods expose the private click handlers.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import localization.LocaleUtils;
import config.RemoteSettings;
import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.data.HomeConfig;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;
import templateutils.TemplateExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class HomeEpoxyController extends EpoxyController {
    public static final int $stable = 8;

    /**
     * Property references passed to every delegate's getValue and setValue. The index each getter
     * and setter uses must match the slot filled in the static block: 0 items, 1 callback, 2
     * seeAllCallback, 3 moreCallback, 4 cutoutUri, 5 cutoutCallback.
     */
    static final /* synthetic */ kotlin.reflect.KProperty[] $$delegatedProperties;
    private final kotlin.properties.ReadWriteProperty callback$delegate;
    private final kotlin.properties.ReadWriteProperty cutoutCallback$delegate;
    private final kotlin.properties.ReadWriteProperty cutoutUri$delegate;
    private final kotlin.properties.ReadWriteProperty items$delegate;
    private final kotlin.properties.ReadWriteProperty moreCallback$delegate;
    private final kotlin.properties.ReadWriteProperty seeAllCallback$delegate;

    static {
        kotlin.jvm.internal.MutablePropertyReference1Impl itemsProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(HomeEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[6];
        properties[0] = itemsProperty;
        properties[1] = kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(HomeEpoxyController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function1;", 0));
        properties[2] = kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(HomeEpoxyController.class, "seeAllCallback", "getSeeAllCallback()Lkotlin/jvm/functions/Function1;", 0));
        properties[3] = kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(HomeEpoxyController.class, "moreCallback", "getMoreCallback()Lkotlin/jvm/functions/Function1;", 0));
        properties[4] = kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(HomeEpoxyController.class, "cutoutUri", "getCutoutUri()Landroid/net/Uri;", 0));
        properties[5] = kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(HomeEpoxyController.class, "cutoutCallback", "getCutoutCallback()Lkotlin/jvm/functions/Function0;", 0));
        $$delegatedProperties = properties;
    }

    public HomeEpoxyController() {
        // Items start as an empty list and every other property as null. A build before any setter
        // runs therefore adds no models, since the cutout needs a non-null Uri and the category
        // loop has nothing to iterate.
        kotlin.collections.EmptyList emptyItems = kotlin.collections.EmptyList.INSTANCE;
        // The last argument of each delegate equals that property's slot in $$delegatedProperties.
        this.items$delegate = new ControllerPropertyDelegate(emptyItems, this, 0);
        this.callback$delegate = new ControllerPropertyDelegate(null, this, 1);
        this.seeAllCallback$delegate = new ControllerPropertyDelegate(null, this, 2);
        this.moreCallback$delegate = new ControllerPropertyDelegate(null, this, 3);
        this.cutoutUri$delegate = new ControllerPropertyDelegate(null, this, 4);
        this.cutoutCallback$delegate = new ControllerPropertyDelegate(null, this, 5);
    }

    /**
     * Passes the category to moreCallback after finding it again by id in the current items list,
     * so the callback gets the instance held there now, not the one captured at build time. With
     * no callback set the lookup is skipped; otherwise a category no longer in items makes getItem
     * throw.
     */
    private static final void buildModels$lambda$10$lambda$9$lambda$8(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        kotlin.jvm.functions.Function1 moreCallback = homeEpoxyController.getMoreCallback();
        if (moreCallback != null) {
            moreCallback.invoke(homeEpoxyController.getItem(homeTemplateCategory.getId()));
        }
    }

    /**
     * Runs the cutout callback with no arguments; a null callback makes the click do nothing.
     */
    private static final void buildModels$lambda$7$lambda$6$lambda$5(HomeEpoxyController homeEpoxyController, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        kotlin.jvm.functions.Function0 cutoutCallback = homeEpoxyController.getCutoutCallback();
        if (cutoutCallback != null) {
            cutoutCallback.invoke();
        }
    }

    /**
     * Public static forwarders such as this one expose the private handlers below; each passes its
     * arguments through unchanged and adds no logic of its own.
     */
    public static void onTemplate1080x1920Click(HomeEpoxyController controller, HomeTemplateCategory category, Template template, View view) {
        normalTemplate1080_1920$lambda$22$lambda$21(controller, category, template, view);
    }

    public static void onTemplate1x1Click(HomeEpoxyController controller, HomeTemplateCategory category, Template template, View view) {
        normalTemplate1_1$lambda$18$lambda$17(controller, category, template, view);
    }

    public static void onSeeAllClick(HomeEpoxyController controller, HomeTemplateCategory category, View view) {
        seeAllTemplate$lambda$14$lambda$13(controller, category, view);
    }

    public static void onMoreClick(HomeEpoxyController controller, HomeTemplateCategory category, View view) {
        buildModels$lambda$10$lambda$9$lambda$8(controller, category, view);
    }

    public static void onTemplate552x686Click(HomeEpoxyController controller, HomeTemplateCategory category, Template template, View view) {
        normalTemplate552_686$lambda$20$lambda$19(controller, category, template, view);
    }

    public static void onTemplate1080x1440Click(HomeEpoxyController controller, HomeTemplateCategory category, Template template, View view) {
        normalTemplate1080_1440$lambda$24$lambda$23(controller, category, template, view);
    }

    public static void onWhiteTemplateClick(HomeEpoxyController controller, HomeTemplateCategory category, Template template, View view) {
        whiteTemplate$lambda$27$lambda$26(controller, category, template, view);
    }

    public static void onCutoutClick(HomeEpoxyController controller, View view) {
        buildModels$lambda$7$lambda$6$lambda$5(controller, view);
    }

    public static void onTemplateClick(HomeEpoxyController controller, HomeTemplateCategory category, Template template, View view) {
        normalTemplate$lambda$16$lambda$15(controller, category, template, view);
    }

    /**
     * All six template handlers behave the same whatever the cell's shape: they hand only the
     * category and template ids to onTemplateSelected, which resolves both again.
     */
    private static final void normalTemplate1080_1920$lambda$22$lambda$21(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(homeTemplateCategory.getId(), template.getId());
    }

    private static final void normalTemplate1080_1440$lambda$24$lambda$23(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(homeTemplateCategory.getId(), template.getId());
    }

    private static final void normalTemplate1_1$lambda$18$lambda$17(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(homeTemplateCategory.getId(), template.getId());
    }

    private static final void normalTemplate552_686$lambda$20$lambda$19(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(homeTemplateCategory.getId(), template.getId());
    }

    private static final void normalTemplate$lambda$16$lambda$15(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(homeTemplateCategory.getId(), template.getId());
    }

    /**
     * Same pattern as the more handler but reports to seeAllCallback; a null callback skips the
     * category lookup entirely.
     */
    private static final void seeAllTemplate$lambda$14$lambda$13(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        kotlin.jvm.functions.Function1 seeAllCallback = homeEpoxyController.getSeeAllCallback();
        if (seeAllCallback != null) {
            seeAllCallback.invoke(homeEpoxyController.getItem(homeTemplateCategory.getId()));
        }
    }

    private static final void whiteTemplate$lambda$27$lambda$26(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        Intrinsics.checkNotNullParameter(homeEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        homeEpoxyController.onTemplateSelected(homeTemplateCategory.getId(), template.getId());
    }

    /**
     * Linear search for the first category whose id equals categoryId, so with duplicate ids the
     * earliest one wins. A miss throws NoSuchElementException, so a click on a cell whose category
     * left items after the last build throws instead of returning null.
     */
    private final HomeTemplateCategory getItem(String categoryId) {
        HomeTemplateCategory next;
        Iterator<HomeTemplateCategory> it = getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((HomeTemplateCategory) next).getId(), categoryId)) {
                break;
            }
        }
        HomeTemplateCategory homeTemplateCategory = next;
        if (homeTemplateCategory == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return homeTemplateCategory;
    }

    /**
     * Resolves the category first, so an unknown categoryId throws from getItem before any
     * template is searched. A null template list is searched as empty, which also ends in
     * NoSuchElementException. With duplicate template ids the first match is returned.
     */
    private final Template getTemplate(String categoryId, String templateId) {
        Object next;
        List<Template> items = getItem(categoryId).getItems();
        if (items == null) {
            items = kotlin.collections.EmptyList.INSTANCE;
        }
        Iterator<Template> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((Template) next).getId(), templateId)) {
                break;
            }
        }
        Template template = (Template) next;
        if (template == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return template;
    }

    /**
     * Builds one carousel per category. Its id concatenates the category object itself, so it
     * depends on the category's toString rather than getId.
     */
    private final void homeItemView(HomeTemplateCategory homeTemplateCategory) {
        HomeCategoryCarouselModel homeCategoryCarouselModel = new HomeCategoryCarouselModel();
        homeCategoryCarouselModel.id("home_service_carousel_" + homeTemplateCategory);
        com.airbnb.epoxy.m_2 padding = new com.airbnb.epoxy.m_2();
        homeCategoryCarouselModel.setFlags.set(1);
        homeCategoryCarouselModel.setFlags.clear(5);
        homeCategoryCarouselModel.setFlags.clear(6);
        homeCategoryCarouselModel.paddingDp = -1;
        homeCategoryCarouselModel.onMutation();
        homeCategoryCarouselModel.padding = padding;
        Template moreTemplate = TemplateViewUtils.moreTemplate;
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "item");
        List items = homeTemplateCategory.getItems();
        if (items == null) {
            items = kotlin.collections.EmptyList.INSTANCE;
        }
        // Except for the basic category, only a preview of the templates is shown, followed by a "more" entry
        if (!Intrinsics.areEqual(homeTemplateCategory.getId(), "template_basic")) {
            // Example with a preview count of 4: six templates become a copy of the first four
            // plus the more entry, five cells; three templates are copied whole and still get the
            // more entry, four cells. Because this is a copy, the add below leaves the category's
            // own list unchanged.
            items = items.size() <= ((HomeConfig) RemoteSettings.homeConfig.getValue()).getHomeCategoryTemplatePreviewNum() ? kotlin.collections.CollectionsKt.toMutableList(items) : kotlin.collections.CollectionsKt.toMutableList(items.subList(0, ((HomeConfig) RemoteSettings.homeConfig.getValue()).getHomeCategoryTemplatePreviewNum()));
            ((ArrayList) items).add(TemplateViewUtils.moreTemplate);
        }
        // For template_basic the category's list is iterated as it is, with no more entry and no
        // truncation.
        Iterable<Template> iterable = (Iterable) items;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Template template : iterable) {
            Template moreTemplate2 = TemplateViewUtils.moreTemplate;
            Intrinsics.checkNotNullParameter(template, "template");
            // The order of checks matters. The more entry is matched by id first; then every
            // template in template_white gets the white cell whatever its shape; only then is the
            // aspect ratio compared by exact float equality. A ratio of exactly 0.75f gets the
            // 1080x1440 cell, while 0.7500001f fails every test and falls through to the generic
            // normalTemplate.
            arrayList.add(Intrinsics.areEqual(template.getId(), TemplateViewUtils.moreTemplate.getId()) ? seeAllTemplate(homeTemplateCategory) : Intrinsics.areEqual(homeTemplateCategory.getId(), "template_white") ? whiteTemplate(homeTemplateCategory, template) : TemplateExtensions.getAspectRatio(template) == 1.0f ? normalTemplate1_1(homeTemplateCategory, template) : TemplateExtensions.getAspectRatio(template) == 0.80466473f ? normalTemplate552_686(homeTemplateCategory, template) : TemplateExtensions.getAspectRatio(template) == 0.75f ? normalTemplate1080_1440(homeTemplateCategory, template) : TemplateExtensions.getAspectRatio(template) == 0.5625f ? normalTemplate1080_1920(homeTemplateCategory, template) : normalTemplate(homeTemplateCategory, template));
        }
        homeCategoryCarouselModel.setFlags.set(0);
        homeCategoryCarouselModel.onMutation();
        homeCategoryCarouselModel.models = arrayList;
        // buildModels adds the title row just before calling this, so each carousel sits directly
        // below its own title.
        add(homeCategoryCarouselModel);
    }

    /**
     * Generic cell for aspect ratios that match none of the fixed values. The model id is the
     * template's toString, and a category without gridCol falls back to "2.5". The four
     * fixed-ratio builders below repeat this recipe and differ only in model class and the
     * listener's last argument.
     */
    private final NormalTemplateModel normalTemplate(HomeTemplateCategory homeTemplateCategory, Template template) {
        NormalTemplateModel normalTemplateModel = new NormalTemplateModel();
        normalTemplateModel.id(template.toString());
        normalTemplateModel.setFlags.set(0);
        normalTemplateModel.onMutation();
        normalTemplateModel.template = template;
        String gridCol = homeTemplateCategory.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        normalTemplateModel.setFlags.set(1);
        normalTemplateModel.onMutation();
        normalTemplateModel.gridCol = gridCol;
        normalTemplateModel.onMutation();
        // The last argument is 5 here; the other cell builders pass 4, 2, 3, 0 and 1, one value
        // per cell type.
        normalTemplateModel.clickListener = new TemplateClickListener(this, homeTemplateCategory, template, 5);
        return normalTemplateModel;
    }

    private final NormalTemplate1080x1440Model normalTemplate1080_1440(HomeTemplateCategory homeTemplateCategory, Template template) {
        NormalTemplate1080x1440Model normalTemplate1080x1440Model = new NormalTemplate1080x1440Model();
        normalTemplate1080x1440Model.id(template.toString());
        normalTemplate1080x1440Model.setFlags.set(0);
        normalTemplate1080x1440Model.onMutation();
        normalTemplate1080x1440Model.template = template;
        String gridCol = homeTemplateCategory.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        normalTemplate1080x1440Model.setFlags.set(1);
        normalTemplate1080x1440Model.onMutation();
        normalTemplate1080x1440Model.gridCol = gridCol;
        normalTemplate1080x1440Model.onMutation();
        normalTemplate1080x1440Model.clickListener = new TemplateClickListener(this, homeTemplateCategory, template, 4);
        return normalTemplate1080x1440Model;
    }

    private final NormalTemplate1080x1920Model normalTemplate1080_1920(HomeTemplateCategory homeTemplateCategory, Template template) {
        NormalTemplate1080x1920Model normalTemplate1080x1920Model = new NormalTemplate1080x1920Model();
        normalTemplate1080x1920Model.id(template.toString());
        normalTemplate1080x1920Model.setFlags.set(0);
        normalTemplate1080x1920Model.onMutation();
        normalTemplate1080x1920Model.template = template;
        String gridCol = homeTemplateCategory.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        normalTemplate1080x1920Model.setFlags.set(1);
        normalTemplate1080x1920Model.onMutation();
        normalTemplate1080x1920Model.gridCol = gridCol;
        normalTemplate1080x1920Model.onMutation();
        normalTemplate1080x1920Model.clickListener = new TemplateClickListener(this, homeTemplateCategory, template, 2);
        return normalTemplate1080x1920Model;
    }

    private final NormalTemplate1x1Model normalTemplate1_1(HomeTemplateCategory homeTemplateCategory, Template template) {
        NormalTemplate1x1Model normalTemplate1x1Model = new NormalTemplate1x1Model();
        normalTemplate1x1Model.id(template.toString());
        normalTemplate1x1Model.setFlags.set(0);
        normalTemplate1x1Model.onMutation();
        normalTemplate1x1Model.template = template;
        String gridCol = homeTemplateCategory.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        normalTemplate1x1Model.setFlags.set(1);
        normalTemplate1x1Model.onMutation();
        normalTemplate1x1Model.gridCol = gridCol;
        normalTemplate1x1Model.onMutation();
        normalTemplate1x1Model.clickListener = new TemplateClickListener(this, homeTemplateCategory, template, 3);
        return normalTemplate1x1Model;
    }

    private final NormalTemplate552x686Model normalTemplate552_686(HomeTemplateCategory homeTemplateCategory, Template template) {
        NormalTemplate552x686Model normalTemplate552x686Model = new NormalTemplate552x686Model();
        normalTemplate552x686Model.id(template.toString());
        normalTemplate552x686Model.setFlags.set(0);
        normalTemplate552x686Model.onMutation();
        normalTemplate552x686Model.template = template;
        String gridCol = homeTemplateCategory.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }
        normalTemplate552x686Model.setFlags.set(1);
        normalTemplate552x686Model.onMutation();
        normalTemplate552x686Model.gridCol = gridCol;
        normalTemplate552x686Model.onMutation();
        normalTemplate552x686Model.clickListener = new TemplateClickListener(this, homeTemplateCategory, template, 0);
        return normalTemplate552x686Model;
    }

    /**
     * The ids are resolved through getTemplate only when a callback is set, so with no callback a
     * stale id never throws. Otherwise the callback receives the Template found in the current
     * items, not the captured one.
     */
    private final void onTemplateSelected(String categoryId, String templateId) {
        kotlin.jvm.functions.Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(getTemplate(categoryId, templateId));
        }
    }

    /**
     * The id prefixes the category id, so each category's see-all cell gets its own id as long as
     * category ids differ.
     */
    private final SeeAllTemplateModel seeAllTemplate(HomeTemplateCategory homeTemplateCategory) {
        SeeAllTemplateModel seeAllTemplateModel = new SeeAllTemplateModel();
        seeAllTemplateModel.id("See all " + homeTemplateCategory.getId());
        seeAllTemplateModel.onMutation();
        seeAllTemplateModel.clickListener = new CategoryClickListener(this, homeTemplateCategory, 1);
        return seeAllTemplateModel;
    }

    /**
     * Each call scans the category's full item list, not the preview, so every white cell in one
     * category receives the same maxDimension.
     */
    private final HomeTemplateWhiteItemViewModel_ whiteTemplate(HomeTemplateCategory homeTemplateCategory, Template template) {
        Object next;
        List<Template> items = homeTemplateCategory.getItems();
        if (items == null) {
            items = kotlin.collections.EmptyList.INSTANCE;
        }
        // Pick the template with the smallest aspect ratio of the category
        Iterator it = ((Iterable) items).iterator();
        String maxDimension = null;
        if (it.hasNext()) {
            Object minItem = it.next();
            if (it.hasNext()) {
                // Strict greater-than keeps the earlier template on ties: ratios 1.0, 0.5625,
                // 0.5625 select the second item. A single-item list skips the loop and uses that
                // item; an empty list leaves maxDimension null.
                float minRatio = TemplateExtensions.getAspectRatio((Template) minItem);
                do {
                    Object candidate = it.next();
                    float candidateRatio = TemplateExtensions.getAspectRatio((Template) candidate);
                    if (Float.compare(minRatio, candidateRatio) > 0) {
                        minItem = candidate;
                        minRatio = candidateRatio;
                    }
                } while (it.hasNext());
            }
            next = minItem;
        } else {
            next = null;
        }
        Template minTemplate = (Template) next;
        if (minTemplate != null) {
            maxDimension = TemplateExtensions.getMaxDimension(minTemplate);
        }
        HomeTemplateWhiteItemViewModel_ homeTemplateWhiteItemViewModel = new HomeTemplateWhiteItemViewModel_();
        homeTemplateWhiteItemViewModel.id(template.toString());
        homeTemplateWhiteItemViewModel.getAssignedAttributes().set(0);
        homeTemplateWhiteItemViewModel.onMutation();
        homeTemplateWhiteItemViewModel.setItem(template);
        String gridCol = homeTemplateCategory.getGridCol();
        if (gridCol == null) {
            // White cells default to "3.5" columns, unlike the "2.5" of the other cell types, and
            // get a fixed thumbnail size of 24f below.
            gridCol = "3.5";
        }
        homeTemplateWhiteItemViewModel.getAssignedAttributes().set(1);
        homeTemplateWhiteItemViewModel.onMutation();
        homeTemplateWhiteItemViewModel.setGridCol(gridCol);
        homeTemplateWhiteItemViewModel.onMutation();
        homeTemplateWhiteItemViewModel.setMaxDimension(maxDimension);
        Float valueOf = Float.valueOf(24.0f);
        homeTemplateWhiteItemViewModel.onMutation();
        homeTemplateWhiteItemViewModel.setThumbnailSize(valueOf);
        homeTemplateWhiteItemViewModel.onMutation();
        homeTemplateWhiteItemViewModel.setClickListener(new TemplateClickListener(this, homeTemplateCategory, template, 1));
        return homeTemplateWhiteItemViewModel;
    }

    @Override // com.airbnb.epoxy.EpoxyController
    public void buildModels() {
        // Models appear in the order they are added: the cutout card first when a cutout Uri is
        // set, then each category's title row followed by its carousel from homeItemView.
        Uri cutoutUri = getCutoutUri();
        if (cutoutUri != null) {
            CutoutModel cutoutModel = new CutoutModel();
            cutoutModel.id("HomeEditCutout");
            cutoutModel.setFlags.set(0);
            cutoutModel.onMutation();
            cutoutModel.uri = cutoutUri;
            cutoutModel.onMutation();
            cutoutModel.clickListener = new callbacks.ClickCallbacks(this, 6);
            add(cutoutModel);
        }
        for (HomeTemplateCategory homeTemplateCategory : getItems()) {
            HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = new HomeTemplateTitleItemViewModel();
            homeTemplateTitleItemViewModel.id(homeTemplateCategory.toString());
            MagicCutApplication magicCutApplication = MagicCutApplication.instance;
            // Title fallback chain: a string looked up by the category's title id name for the
            // current locale, else the category's own title, else an empty string.
            String title = common.AppHelpers.stringByName(LocaleUtils.getCurrentLocale(), homeTemplateCategory.getTitleIdName());
            if (title == null && (title = homeTemplateCategory.getTitle()) == null) {
                title = "";
            }
            homeTemplateTitleItemViewModel.assignedAttributes.set(0);
            homeTemplateTitleItemViewModel.onMutation();
            homeTemplateTitleItemViewModel.title = title;
            List items = homeTemplateCategory.getItems();
            if (items == null) {
                items = kotlin.collections.EmptyList.INSTANCE;
            }
            // The count is the full number of templates, not the preview: a category of 6
            // templates with a preview count of 4 shows "6" above five cells.
            String valueOf = String.valueOf(items.size());
            if (valueOf == null) {
                throw new IllegalArgumentException("count cannot be null");
            }
            homeTemplateTitleItemViewModel.assignedAttributes.set(1);
            homeTemplateTitleItemViewModel.onMutation();
            homeTemplateTitleItemViewModel.count = valueOf;
            // hasMore is false only for template_basic, the same category that homeItemView leaves
            // untruncated and without a more entry.
            boolean hasMore = !Intrinsics.areEqual(homeTemplateCategory.getId(), "template_basic");
            homeTemplateTitleItemViewModel.onMutation();
            homeTemplateTitleItemViewModel.hasMore = hasMore;
            String badge = homeTemplateCategory.getBadge();
            homeTemplateTitleItemViewModel.onMutation();
            homeTemplateTitleItemViewModel.badge = badge;
            homeTemplateTitleItemViewModel.onMutation();
            // The title row's listener gets last argument 0 for this category, while its see-all
            // cell uses 1.
            homeTemplateTitleItemViewModel.clickListener = new CategoryClickListener(this, homeTemplateCategory, 0);
            add(homeTemplateTitleItemViewModel);
            homeItemView(homeTemplateCategory);
        }
    }

    /**
     * Each getter and setter goes through its delegate with the slot index fixed in the static
     * block. callback, seeAllCallback, moreCallback, cutoutUri and cutoutCallback may be null.
     */
    public final kotlin.jvm.functions.Function1 getCallback() {
        return (kotlin.jvm.functions.Function1) this.callback$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final kotlin.jvm.functions.Function0 getCutoutCallback() {
        return (kotlin.jvm.functions.Function0) this.cutoutCallback$delegate.getValue(this, $$delegatedProperties[5]);
    }

    public final Uri getCutoutUri() {
        return (Uri) this.cutoutUri$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public final List<HomeTemplateCategory> getItems() {
        return (List) this.items$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final kotlin.jvm.functions.Function1 getMoreCallback() {
        return (kotlin.jvm.functions.Function1) this.moreCallback$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final kotlin.jvm.functions.Function1 getSeeAllCallback() {
        return (kotlin.jvm.functions.Function1) this.seeAllCallback$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setCallback(kotlin.jvm.functions.Function1 callback) {
        this.callback$delegate.setValue(this, $$delegatedProperties[1], callback);
    }

    public final void setCutoutCallback(kotlin.jvm.functions.Function0 cutoutCallback) {
        this.cutoutCallback$delegate.setValue(this, $$delegatedProperties[5], cutoutCallback);
    }

    public final void setCutoutUri(Uri uri) {
        this.cutoutUri$delegate.setValue(this, $$delegatedProperties[4], uri);
    }

    /**
     * Unlike the other setters this rejects null, since buildModels, getItem and getTemplate
     * iterate the list without a null check.
     */
    public final void setItems(List<HomeTemplateCategory> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items$delegate.setValue(this, $$delegatedProperties[0], list);
    }

    public final void setMoreCallback(kotlin.jvm.functions.Function1 moreCallback) {
        this.moreCallback$delegate.setValue(this, $$delegatedProperties[3], moreCallback);
    }

    public final void setSeeAllCallback(kotlin.jvm.functions.Function1 seeAllCallback) {
        this.seeAllCallback$delegate.setValue(this, $$delegatedProperties[2], seeAllCallback);
    }
}
