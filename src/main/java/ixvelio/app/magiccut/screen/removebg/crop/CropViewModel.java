package ixvelio.app.magiccut.screen.removebg.crop;

import androidx.lifecycle.ViewModel;

/** A view model that FragmentViewModelProvider names (type 8); its screen's issue fills it. */
public class CropViewModel extends ViewModel {
}
