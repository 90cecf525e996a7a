package ixvelio.app.magiccut.screen.editor.main

import base.BaseActivity

/** The layer editor, opened with a template in its "data" extra (its layers come with the editor's own work). */
class LayerEditorActivity : BaseActivity()
