package home;

import androidx.lifecycle.ViewModel;

/** The home screen's view model (ActivityViewModelProvider type 5). */
public class HomeViewModel extends ViewModel {
}
