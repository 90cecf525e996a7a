package ixvelio.app.magiccut.screen.removebg.dialog

import base.BaseActivity

// PLACEHOLDER until RemovingBackgroundActivity is written (the remove-background issue), so that
// EditorResultListener can name it: delete this file then.
class RemovingBackgroundActivity : BaseActivity()
