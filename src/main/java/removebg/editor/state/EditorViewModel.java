package removebg.editor.state;

import androidx.lifecycle.ViewModel;

/** A view model that FragmentViewModelProvider names (type any other); its screen's issue fills it. */
public class EditorViewModel extends ViewModel {
}
