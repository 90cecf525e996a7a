package adjust;

import androidx.lifecycle.ViewModel;

/** The adjust screen's view model (ActivityViewModelProvider type 11). */
public class AdjustViewModel extends ViewModel {
}
