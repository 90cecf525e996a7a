/*
 * Supplies the editor's list controllers and related data through one Function0 whose integer
 * kind, fixed at construction, selects what invoke builds, and the static fields hold one shared
 * instance per kind. Kinds 0 and 1 share createColorController. Kinds 2 and 4 fill category
 * controllers from a remotely configured JSON list, with a built-in list as fallback. Kind 8
 * returns onboarding page data rather than a controller, and kind 9 or any kind without a case
 * returns Unit. Each invoke call builds a new object, and nothing is cached between calls.
 */
package app.editor.listeners;

import config.RemoteSettings;
import app.imagepicker.CollectionCategoryType;
import app.imagepicker.GraphicCategoryType;
import app.onboarding.OnboardingPage;

import kotlin.Unit;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.ColorEpoxyController;
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.magiccut.screen.editor.resize.ResizeController;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyController;
import ixvelio.app.magiccut.screen.removebg.crop.RatioEpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Callers get a typed result only by casting the Object that invoke returns, and the cast must
 * match the kind; for example, kind 8 yields a List of OnboardingPage, not a controller.
 */
public final class EpoxyControllerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke and is not reassigned after construction; values outside 0 to
     * 10, such as 11, take the default branch and yield Unit.
     */
    public final int kind;
    public static final EpoxyControllerFactory colorController = new EpoxyControllerFactory(0);
    public static final EpoxyControllerFactory secondaryColorController = new EpoxyControllerFactory(1);
    public static final EpoxyControllerFactory collectionCategoryController = new EpoxyControllerFactory(2);
    public static final EpoxyControllerFactory collectionController = new EpoxyControllerFactory(3);
    public static final EpoxyControllerFactory graphicCategoryController = new EpoxyControllerFactory(4);
    public static final EpoxyControllerFactory graphicController = new EpoxyControllerFactory(5);
    public static final EpoxyControllerFactory resizeController = new EpoxyControllerFactory(6);
    public static final EpoxyControllerFactory homeController = new EpoxyControllerFactory(7);
    public static final EpoxyControllerFactory onboardingSteps = new EpoxyControllerFactory(8);
    public static final EpoxyControllerFactory unusedFactoryNine = new EpoxyControllerFactory(9);
    public static final EpoxyControllerFactory ratioController = new EpoxyControllerFactory(10);
    public static final EpoxyControllerFactory unusedFactoryEleven = new EpoxyControllerFactory(11);

    public EpoxyControllerFactory(int i) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke of Function0.
        super(0);
        this.kind = i;
    }

    /**
     * Builds a fresh controller preset with 20 hex colour strings in the listed order. The kind is
     * switched on, but every value reaches the same branch, so kinds 0 and 1 get identical
     * palettes.
     */
    public final ColorEpoxyController createColorController() {
        switch (this.kind) {
            case 0:
            default:
                ColorEpoxyController colorEpoxyController = new ColorEpoxyController();
                colorEpoxyController.setColors(CollectionsKt.listOf(new String[]{"#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"}));
                return colorEpoxyController;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return createColorController();
            case 1:
                return createColorController();
            case 2:
                BaseListEpoxyController<ImageGraphicCategory> gson = new CollectionCategoryEpoxyController();
                RemoteSettings settings = RemoteSettings.INSTANCE;
                // The field b supplies the Type passed to Gson, so the element type of the parsed
                // list comes from that object rather than from the raw List cast below.
                Type type = new CollectionCategoryType().b;
                try {
                    // Reads the JSON string stored under the remote key and parses it. Any
                    // exception here or below falls through to the built-in list, including a null
                    // result rejected by checkNotNull or a non-List result failing the cast.
                    Object parsed = RemoteSettings.gson.fromJson(RemoteSettings.INSTANCE.d("KEY_EDITOR_COLLECTION_CATEGORY"), type);
                    Intrinsics.checkNotNull(parsed);
                    List templates = (List) parsed;
                    List imageGraphicCategories = null;
                    // An empty list is turned into null so the next check throws, and the catch
                    // then supplies defaults, so the controller never receives an empty remote
                    // list.
                    if (templates.isEmpty()) {
                        templates = null;
                    }
                    if (templates == null) {
                        throw new IllegalStateException("Empty Template".toString());
                    }
                    imageGraphicCategories = templates;
                    list = imageGraphicCategories;
                } catch (Exception e) {
                    ImageGraphicCategory.Companion.getClass();
                    // Fallback of 16 categories, each given an id, an asset path under
                    // backgrounds/ and a display title.
                    list = CollectionsKt.listOf(new ImageGraphicCategory[]{new ImageGraphicCategory("black-white", "backgrounds/black-white/ada-pine-nDd3dIkkOLo-unsplash.jpg", "Black & white"), new ImageGraphicCategory("colorful", "backgrounds/colorful/pexels-ben-cole-1704120.jpg", "Colorful"), new ImageGraphicCategory("gradient", "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg", "Gradient"), new ImageGraphicCategory("landscape", "backgrounds/landscape/cara-dunn-MxGPHq_UHaA-unsplash.jpg", "Landscape"), new ImageGraphicCategory("light", "backgrounds/light/pexels-dale-fox-251603.jpg", "Light"), new ImageGraphicCategory("nature", "backgrounds/nature/eve-gray-7d7OR-RvufU-unsplash-min.jpg", "Nature"), new ImageGraphicCategory("pastel", "backgrounds/pastel/finn-hale-_C5zsV_p-YI-unsplash.jpg", "Pastel"), new ImageGraphicCategory("podium-3d", "backgrounds/podium-3d/gia-ives--G0xN0EOCHA-unsplash.jpg", "Podium 3D"), new ImageGraphicCategory("seasons", "backgrounds/seasons/hugo-jett-gKkiUhz8UvY-unsplash.jpg", "Seasons"), new ImageGraphicCategory("shadow", "backgrounds/shadow/iris-kerr-zB1JO_sWlOE-unsplash.jpg", "Shadow"), new ImageGraphicCategory("sky", "backgrounds/sky/jon-lark-zndRuT8ztME-unsplash.jpg", "Sky"), new ImageGraphicCategory("street-wall", "backgrounds/street-wall/kai-moss-4e3MNCrkxxg-unsplash.jpg", "Street & Wall"), new ImageGraphicCategory("studio", "backgrounds/studio/lea-nash-BlIhVfXbi9s-unsplash.jpg", "Studio"), new ImageGraphicCategory("texture-pattern", "backgrounds/texture-pattern/milo-oake-8uZPynIu-rQ-unsplash.jpg", "Texture & pattern"), new ImageGraphicCategory("wood", "backgrounds/wood/nora-park-q2Fyzn-KJOQ-unsplash.jpg", "Wood"), new ImageGraphicCategory("workspace", "backgrounds/workspace/pexels-omar-quinn-317377-min.jpg", "Workspace")});
                }
                // Items are set before the controller is returned, so callers receive it already
                // populated.
                gson.setItems(list);
                return gson;
            case 3:
                return new CollectionEpoxyController();
            case 4:
                BaseListEpoxyController<ImageGraphicCategory> gson2 = new GraphicCategoryEpoxyController();
                RemoteSettings settings2 = RemoteSettings.INSTANCE;
                // Same parse-or-fallback sequence as kind 2, but with the insert-layer key and
                // GraphicCategoryType.
                Type type2 = new GraphicCategoryType().b;
                try {
                    Object parsed2 = RemoteSettings.gson.fromJson(RemoteSettings.INSTANCE.d("KEY_EDITOR_INSERT_LAYER_CATEGORY"), type2);
                    Intrinsics.checkNotNull(parsed2);
                    List templates2 = (List) parsed2;
                    List imageGraphicCategories2 = null;
                    if (templates2.isEmpty()) {
                        templates2 = null;
                    }
                    if (templates2 == null) {
                        throw new IllegalStateException("Empty Template".toString());
                    }
                    imageGraphicCategories2 = templates2;
                    list = imageGraphicCategories2;
                } catch (Exception e2) {
                    ImageGraphicCategory.Companion.getClass();
                    // Fallback of 7 graphic categories with asset paths under graphics/.
                    list = CollectionsKt.listOf(new ImageGraphicCategory[]{new ImageGraphicCategory("sharps", "graphics/sharps/sharp_geometric_08.png", "Sharps"), new ImageGraphicCategory("tags", "graphics/tags/new_tag_01.png", "Tags"), new ImageGraphicCategory("stickers", "graphics/stickers/sticker_retro_15.png", "Stickers"), new ImageGraphicCategory("3d_objects", "graphics/3d_objects/3D_object_14.png", "3D objects"), new ImageGraphicCategory("accessories", "graphics/accessories/accessories_09.png", "Accessories"), new ImageGraphicCategory("emojis", "graphics/emojis/emoji_10.png", "Emojis"), new ImageGraphicCategory("arrows", "graphics/arrows/arrow_16.png", "Arrows")});
                }
                gson2.setItems(list);
                return gson2;
            case 5:
                return new GraphicEpoxyController();
            case 6:
                return new ResizeController();
            case 7:
                return new HomeEpoxyController();
            case 8:
                // Three onboarding pages, each pairing a drawable with description and title
                // string resources and two hex colour strings; the returned List keeps this order.
                OnboardingPage[] pages = new OnboardingPage[3];
                pages[0] = new OnboardingPage(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA");
                pages[1] = new OnboardingPage(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF");
                pages[2] = new OnboardingPage(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB");
                return CollectionsKt.listOf(pages);
            // Kind 9 and the default branch build nothing and return Unit rather than a
            // controller.
            case 9:
                return unit;
            case 10:
                return new RatioEpoxyController();
            default:
                return unit;
        }
    }
}
