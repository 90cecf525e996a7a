package app.rating;

import androidx.lifecycle.ViewModel;

/** View model of the rating screen (ActivityViewModelProvider type 1). */
public class RatingViewModel extends ViewModel {
}
