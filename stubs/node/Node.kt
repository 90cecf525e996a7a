package node

import graphics.CanvasHandle

// Compose UI's BuildDrawCacheParams and NodeCoordinator (what draws a node's modifiers) under the
// names the release build gave them; there is no drawing engine here.
interface DrawParams

interface CoordinatorNode {
    fun draw(canvas: CanvasHandle)
}
