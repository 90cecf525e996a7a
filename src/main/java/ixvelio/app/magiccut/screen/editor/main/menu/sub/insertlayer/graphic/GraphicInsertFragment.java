/*
 * Inflates the graphic menu layout and hands its category and item recycler views, plus two lazily
 * built Epoxy controllers, to the base menu. It shows the graphics list from GraphicViewModel.
 * observeViewModel() keeps the base observers and adds a collector on the view model's graphics
 * flow, which lives only as long as the fragment's view. Picking a shape posts it to the shared
 * InsertLayerViewModel and logs an analytics event carrying its real path. onCreateView() must run
 * before either recycler getter, because both read the binding it sets.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import analytics.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.ViewModelLazy;

import callbacks.ListItemsCallback;

import com.airbnb.epoxy.EpoxyRecyclerView;

import databinding.GraphicMenuBinding;

import app.editor.listeners.EpoxyControllerFactory;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import ik.ItemModel;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import layer.ExtrasProducer;
import layer.InsertLayerViewModel;

import base.BaseMenuViewModel;
import base.FragmentViewModelProvider;

import observing.FlowObservers;

import kotlin.jvm.internal.Reflection;

import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;
import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

import viewmodel.ViewModelLazies;

public final class GraphicInsertFragment extends BaseGraphicMenu<ImageGraphicCategory, ImageGraphicShape> {
   public GraphicMenuBinding binding;
   public final Lazy categoryController;
   public final Lazy listController;
   public final ViewModelLazy insertLayerViewModel;

   public final Lazy viewModel;

   public GraphicInsertFragment() {
      j1_2 ownerProducer = new j1_2(13, this);
      // NONE mode does no locking, so the view model is created on first read and must be read
      // from one thread; getViewModel() and observeViewModel() are its readers here.
      this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelProvider(this, ownerProducer, 4));
      this.insertLayerViewModel = ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InsertLayerViewModel.class), new j1_2(11, this), new ExtrasProducer(this, 3), new j1_2(12, this));
      EpoxyControllerFactory categoryFactory = EpoxyControllerFactory.graphicCategoryController;
      // Both controllers are built on first use, through getCategoryController() and
      // getItemController(), not when the fragment is constructed.
      this.categoryController = LazyKt.lazy(categoryFactory);
      EpoxyControllerFactory listFactory = EpoxyControllerFactory.graphicController;
      this.listController = LazyKt.lazy(listFactory);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = GraphicMenuBinding.inflate(inflater);
      LinearLayout root = (LinearLayout) this.binding.thirdView;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final BaseMenuViewModel getViewModel() {
      return (GraphicViewModel) this.viewModel.getValue();
   }

   @Override
   public final void observeViewModel() {
      super.observeViewModel();
      // Tying the collector to the view lifecycle owner stops it when the view is destroyed, even
      // while the fragment itself lives on.
      FlowObservers.observe(((GraphicViewModel) this.viewModel.getValue()).graphics, this.getViewLifecycleOwner(), new ListItemsCallback(this, 23));
   }

   @Override
   public final BaseListEpoxyController getCategoryController() {
      return (GraphicCategoryEpoxyController) this.categoryController.getValue();
   }

   @Override
   public final BaseListEpoxyController getItemController() {
      return (GraphicEpoxyController) this.listController.getValue();
   }

   @Override
   public final EpoxyRecyclerView getCategoryRecycler() {
      GraphicMenuBinding currentBinding = this.binding;
      // Before onCreateView() the binding is null and this throws an uninitialized-property error;
      // the throw null after it is never reached.
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) currentBinding.firstView;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvCategory");
         return recyclerView;
      }
   }

   @Override
   public final EpoxyRecyclerView getItemRecycler() {
      GraphicMenuBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // secondView is the item list, while firstView holds the categories.
         EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) currentBinding.secondView;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvList");
         return recyclerView;
      }
   }

   @Override
   public final void onItemSelected(ItemModel item) {
      Pair[] events = new Pair[1];
      // The base menu passes a general ItemModel, and anything other than an ImageGraphicShape
      // fails this cast.
      ImageGraphicShape shape = (ImageGraphicShape) item;
      Intrinsics.checkNotNullParameter(shape, "item");
      ((InsertLayerViewModel) this.insertLayerViewModel.getValue()).selectedItem.post(shape);
      // The shape is posted first and its real path is logged after, under the key url; a null
      // path fails the check and throws after the post.
      String realPath = shape.getRealPath();
      Intrinsics.checkNotNullParameter(realPath, "url");
      events[0] = new Pair("url", realPath);
      Analytics.log(events);
   }
}
