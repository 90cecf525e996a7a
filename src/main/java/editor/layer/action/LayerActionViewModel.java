package editor.layer.action;

import androidx.lifecycle.ViewModel;

/** The layer actions' view model (ActivityViewModelProvider type 3). */
public class LayerActionViewModel extends ViewModel {
}
