package ixvelio.app.magiccut.screen.picker

/** Hears an album tap of AlbumPickerController (ImagePickerActivity, which the controller calls directly). */
interface AlbumPickerListener
