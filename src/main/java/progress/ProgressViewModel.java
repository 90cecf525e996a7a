package progress;

import androidx.lifecycle.ViewModel;

/** The progress screen's view model (FragmentViewModelProvider type 2). */
public class ProgressViewModel extends ViewModel {
}
