package ixvelio.app.magiccut.screen.picker

import base.BaseActivity

/** The image picker (its albums and images come with the picker's own work). */
class ImagePickerActivity : BaseActivity()
