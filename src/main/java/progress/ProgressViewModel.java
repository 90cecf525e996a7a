package progress;

import androidx.lifecycle.ViewModel;

/** A view model that FragmentViewModelProvider names (type 2); its screen's issue fills it. */
public class ProgressViewModel extends ViewModel {
}
