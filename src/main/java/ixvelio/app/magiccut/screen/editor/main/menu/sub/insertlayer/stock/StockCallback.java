/*
 * One callback class serves the stock insert screen, and its kind picks the branch that invoke()
 * runs. Collection picks and submitted searches store the new query in StockViewModel.currentQuery
 * and launch a loader in the view model scope, but only when the query changed. Loaded lists go to
 * the matching Epoxy controller. Photo picks are posted to the shared InsertLayerViewModel and
 * logged. StockControllerFactory creates kinds 0 and 6 for its two controllers.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import analytics.Analytics;

import android.text.Editable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import layer.InsertLayerViewModel;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.data.editor.stock.StockCollectionItem;
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem;

import kotlin.text.StringsKt;

public final class StockCallback extends Lambda implements Function1 {
   // Selects what this callback reacts to: 0 a picked collection, 1 edited search text,
   // 2 a submitted query, 3 and 4 loaded lists, 5 a return to the collections, otherwise a picked photo.
   public final int kind;
   public final StockInsertFragment fragment;

   public StockCallback(StockInsertFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * Kind 3 always replaces the collection list, even with an empty one. Every other kind fills
    * the photo list but skips an empty list, leaving the photos already shown in place.
    */
   public final void showItems(List list) {
      int currentKind = this.kind;
      StockInsertFragment currentFragment = this.fragment;
      switch (currentKind) {
         case 3: {
            Intrinsics.checkNotNullParameter(list, "it");
            ((StockCollectionController) currentFragment.collectionController.getValue()).setItems(list);
            return;
         }
         default:
            Intrinsics.checkNotNullParameter(list, "it");
            if (!list.isEmpty()) {
               ((StockPhotoController) currentFragment.photoController.getValue()).setItems(list);
            }
            return;
      }
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      int currentKind = this.kind;
      String empty = "";
      StockInsertFragment currentFragment = this.fragment;
      switch (currentKind) {
         case 0: {
            StockCollectionItem collection = (StockCollectionItem) o;
            Intrinsics.checkNotNullParameter(collection, "collection");
            InsertLayerViewModel insertLayerViewModel = currentFragment.getInsertLayerViewModel();
            String title = collection.getTitle();
            // A collection without a title gives an empty breadcrumb.
            String breadcrumbTitle = title != null ? title : empty;
            insertLayerViewModel.breadcrumb.update(breadcrumbTitle);
            StockInsertFragment.clearSearchFocus(currentFragment);
            // Picking the collection that is already current updates the breadcrumb but launches
            // no second load.
            if (!Intrinsics.areEqual(currentFragment.getViewModel().currentQuery, collection.getId())) {
               StockViewModel viewModel = currentFragment.getViewModel();
               String id = collection.getId();
               Intrinsics.checkNotNullParameter(id, "collectionId");
               // Set before the launch, so a repeat pick while the load runs is skipped too.
               viewModel.currentQuery = id;
               BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockCollectionLoader(viewModel, id, null));
            }
            return unit;
         }
         case 1: {
            Editable editable = (Editable) o;
            // Only emptied text acts here, going back to the collections; typed text waits for a
            // submit through kind 2.
            if (editable == null || StringsKt.isBlank(editable)) {
               currentFragment.showCollections();
            }
            return unit;
         }
         case 2: {
            String query = (String) o;
            Intrinsics.checkNotNullParameter(query, "query");
            // A blank submit is ignored entirely and keeps the search focus.
            if (!StringsKt.isBlank(query)) {
               StockInsertFragment.clearSearchFocus(currentFragment);
               // currentQuery holds either the last collection id or the last search text, and a
               // query equal to it loads nothing new.
               if (!Intrinsics.areEqual(query, currentFragment.getViewModel().currentQuery)) {
                  StockViewModel viewModel = currentFragment.getViewModel();
                  if (!StringsKt.isBlank(query)) {
                     viewModel.currentQuery = query;
                     BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockSearchLoader(viewModel, query, null));
                  }
               }
            }
            return unit;
         }
         case 3:
            showItems((List) o);
            return unit;
         case 4:
            showItems((List) o);
            return unit;
         case 5: {
            // Kind 5 carries only Unit, which is checked for null before the screen returns to the
            // collections.
            Intrinsics.checkNotNullParameter((Unit) o, "it");
            currentFragment.showCollections();
            return unit;
         }
         default: {
            StockPhotoItem photo = (StockPhotoItem) o;
            Intrinsics.checkNotNullParameter(photo, "it");
            currentFragment.getInsertLayerViewModel().selectedItem.post(photo);
            String url = photo.getUrl();
            // A photo without a url is logged with empty text.
            String eventUrl = url != null ? url : empty;
            Analytics.log(new Pair("url", eventUrl));
            return unit;
         }
      }
   }
}
