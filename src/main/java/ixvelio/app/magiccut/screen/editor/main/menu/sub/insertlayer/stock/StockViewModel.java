package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import androidx.lifecycle.ViewModel;

/** A view model that FragmentViewModelProvider names (type 5); its screen's issue fills it. */
public class StockViewModel extends ViewModel {
}
