package export;

import androidx.lifecycle.ViewModel;

/** The export screen's view model (ActivityViewModelProvider type 12). */
public class ExportViewModel extends ViewModel {
}
