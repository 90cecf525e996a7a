package ixvelio.app.magiccut.screen.picker;

import androidx.lifecycle.ViewModel;

/** The image picker's view model (ActivityViewModelProvider type 8, FragmentViewModelProvider type 3). */
public class PickerViewModel extends ViewModel {
}
