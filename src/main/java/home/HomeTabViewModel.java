package home;

import androidx.lifecycle.ViewModel;

/** The home tab's view model (ActivityViewModelProvider type 7). */
public class HomeTabViewModel extends ViewModel {
}
