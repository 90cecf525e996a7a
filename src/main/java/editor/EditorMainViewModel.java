package editor;

import androidx.lifecycle.ViewModel;

/** The editor main menu's view model (ActivityViewModelProvider type 9, FragmentViewModelProvider type 6). */
public class EditorMainViewModel extends ViewModel {
}
