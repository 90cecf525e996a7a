/*
 * Describes a graphic category by a required id and icon URL and an optional title. The category
 * can be looked up by id through Identifiable. getThumbnailPath turns the icon URL into a square
 * thumbnail URL whose size follows the device screen width.
 */
package ixvelio.app.magiccut.data.editor;

import android.content.res.Resources;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import image.ThumbnailUtils;

import model.Identifiable;
import model.ImageGraphicCategoryCompanion;

@Keep
public final class ImageGraphicCategory implements Identifiable {
    public static final ImageGraphicCategoryCompanion Companion = new ImageGraphicCategoryCompanion();
    public static final int $stable = 0;
    private final String iconUrl;
    private final String id;
    private final String title;

    public ImageGraphicCategory(String id, String iconUrl, String title) {
        // Only id and iconUrl are checked here, so title may be null and callers of getTitle must
        // allow for that.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.id = id;
        this.iconUrl = iconUrl;
        this.title = title;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    // Thumbnail sized to a quarter of the screen width.
    public final String getThumbnailPath() {
        // Resources.getSystem() gives the whole display's metrics, not any window's. Integer
        // division truncates, so on a 1081 px wide screen i is 270, and the request is for 270 by
        // 270.
        int i = Resources.getSystem().getDisplayMetrics().widthPixels / 4;
        return ThumbnailUtils.buildUrl(i, i, this.iconUrl);
    }

    public final String getTitle() {
        return this.title;
    }
}
