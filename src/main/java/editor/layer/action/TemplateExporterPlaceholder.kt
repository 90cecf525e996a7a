package editor.layer.action

import android.net.Uri
import app.imagepicker.ImageFileStore
import base.BaseMenuViewModel

// Placeholder so that base/ActivityViewModelProvider (types 4 and 6) compiles while
// TemplateExporter.kt is still on the exclude list: delete this file when TemplateExporter.kt
// comes into the build. resolveFile is written as there.
class TemplateExporter(val storage: ImageFileStore) : BaseMenuViewModel() {
    suspend fun resolveFile(uri: Uri?): Uri? {
        return storage.resolve(uri)
    }
}
