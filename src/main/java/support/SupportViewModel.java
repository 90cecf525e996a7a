package support;

import androidx.lifecycle.ViewModel;

/** The view model that ActivityViewModelProvider builds for any other type. */
public class SupportViewModel extends ViewModel {
}
