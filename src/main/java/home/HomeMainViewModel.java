/*
 * Keeps home's image file store and the camera's target file across configuration changes;
 * cameraFile is null until it is set.
 */
package home;

import androidx.lifecycle.ViewModel;

import java.io.File;

import app.imagepicker.TempImageStore;

/** Home's photo taking: where the app keeps its image files, and the file the camera writes into. */
public class HomeMainViewModel extends ViewModel {
    public final TempImageStore fileStore;
    public File cameraFile;

    public HomeMainViewModel(TempImageStore fileStore) {
        this.fileStore = fileStore;
    }
}
