/*
 * Static helpers for the home template grid. They provide a shared placeholder template for a
 * "more" cell and compute a grid cell's pixel size from a column-count string and an aspect ratio.
 * They also supply a thumbnail to a callback, either straight from a cached file or by launching a
 * coroutine on the IO dispatcher to produce it.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

import common.ViewHelpers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Template;

public abstract class TemplateViewUtils {
  /**
   * One shared instance with id "item_more" and a 1:1 aspect ratio; most of its other fields are
   * null.
   */
  public static final Template moreTemplate = new Template(
    "item_more",
    null,
    null,
    null,
    null,
    null,
    null,
    new AspectRatio(1, 1),
    new Background(),
    java.util.Collections.emptyList()
  );

  // Width and height of one grid cell for the given column count, or null if it is not a number
  public static kotlin.Pair<Integer, Integer> computeGridItemSize(String gridCol, float aspectRatio) {
    Float colFloat = kotlin.text.StringsKt.toFloatOrNull(gridCol);
    if (colFloat != null) {
      float col = colFloat;
      int deviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
      // Outer padding counts on both sides only for a whole column count
      int totalSpace = common.UiHelpers.dpToPx(16f) * ((col == (int) col) ? 2 : 1);
      int columnGap = common.UiHelpers.dpToPx(8f);
      // If the two dp conversions give 48 and 24 on a 1080-pixel screen, "3" gives (1080 - 96 - 2
      // * 24) / 3 = 312 wide, and an aspect ratio of 1.5 gives 208 high; "2.5" gives (1080 - 48 -
      // 48) / 2.5 = 393.6, truncated to 393.
      float widthPixel = ((float) deviceWidth - totalSpace - ((float) Math.ceil(col) - 1) * columnGap) / col;
      return new kotlin.Pair<>((int) widthPixel, (int) (widthPixel / aspectRatio));
    }
    // Reached when the column string does not parse as a float, such as an empty string.
    return null;
  }

  public static void loadThumbnail(View view, Template templateItem, int maxDimension, kotlin.jvm.functions.Function1 token) {
    String cacheFileName = templateItem.getCacheThumbnailName();
    File thumbnailCacheFile = ViewHelpers.thumbnailFile(cacheFileName);
    // On a cache hit the callback runs immediately on the calling thread with the file's Uri;
    // otherwise the work runs on IO in the view's lifecycle scope.
    if (thumbnailCacheFile.exists()) {
      Uri cacheUri = Uri.fromFile(thumbnailCacheFile);
      token.invoke(cacheUri);
    } else {
      SaveBitmapCoroutine saveBitmapCoroutine = new SaveBitmapCoroutine(templateItem, view, maxDimension, cacheFileName, token, thumbnailCacheFile, null);
      BuildersKt.launch(common.ViewScopes.lifecycleScope(view), Dispatchers.getIO(), CoroutineStart.DEFAULT, saveBitmapCoroutine);
    }
  }
}
