package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController

/** The background collections' category strip: a tile (icon, title) for each, as the graphics' strip. */
class CollectionCategoryEpoxyController : GraphicCategoryEpoxyController()

/** The background collections' grid: their backgrounds, as the graphics' grid. */
class CollectionEpoxyController : GraphicEpoxyController()
