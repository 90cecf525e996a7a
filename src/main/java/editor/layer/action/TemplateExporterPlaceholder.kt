package editor.layer.action

import base.BaseMenuViewModel

// Placeholder so that base/ActivityViewModelProvider (types 4 and 6) compiles while
// TemplateExporter.kt is still on the exclude list: delete this file when TemplateExporter.kt
// comes into the build.
class TemplateExporter : BaseMenuViewModel()
