/*
 * Reads graphics.json under the app root directory through the view model's repository.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import common.AppFiles

suspend fun loadGraphicsJson(viewModel: GraphicViewModel) =
    viewModel.repository.load(AppFiles.rootDir() + "magiccut/templates/jsons/graphics.json")
