/*
 * Holds the graphics list as a state flow that GraphicInsertFragment observes. It fills the list
 * by launching GraphicsLoadCollector in the view model scope, where the job is cancelled when the
 * view model is cleared.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import base.BaseMenuViewModel;

import repositories.GraphicRepository;

public final class GraphicViewModel extends BaseMenuViewModel {
   public final GraphicRepository repository;
   public final MutableStateFlow graphics;

   public GraphicViewModel(GraphicRepository repository) {
      this.repository = repository;
      // Starts as an empty list, which observers receive until the load delivers.
      this.graphics = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      // Starts loading the graphics as soon as the view model is created.
      BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GraphicsLoadCollector(this, null));
   }
}
