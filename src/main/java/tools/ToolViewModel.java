package tools;

import androidx.lifecycle.ViewModel;

/** The tools' view model (ActivityViewModelProvider type 10, FragmentViewModelProvider types 7 and 9). */
public class ToolViewModel extends ViewModel {
}
