package app.rating;

import androidx.lifecycle.ViewModel;

/** View model of the rating dialog (FragmentViewModelProvider type 1). */
public class RatingDialogViewModel extends ViewModel {
}
