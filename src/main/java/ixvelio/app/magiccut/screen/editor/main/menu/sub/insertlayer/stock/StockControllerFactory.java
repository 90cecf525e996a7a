/*
 * Builds, on demand, the Epoxy controller for one list of the stock screen and gives it a
 * StockCallback bound to the fragment. Kind 0 gets the collection controller with a callback of
 * kind 0; any other kind gets the photo controller.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StockControllerFactory extends Lambda implements Function0 {
   // 0 builds the collection controller, any other value the photo controller.
   public final int kind;
   public final StockInsertFragment fragment;

   public StockControllerFactory(StockInsertFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int currentKind = this.kind;
      StockInsertFragment currentFragment = this.fragment;
      switch (currentKind) {
         case 0: {
            StockCollectionController controller = new StockCollectionController();
            controller.setCallback(new StockCallback(currentFragment, 0));
            return controller;
         }
         default: {
            StockPhotoController controller = new StockPhotoController();
            // Kind 6 has no case in StockCallback, so it runs the default branch that handles a
            // picked photo.
            controller.setCallback(new StockCallback(currentFragment, 6));
            return controller;
         }
      }
   }
}
