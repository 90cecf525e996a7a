package graphics

// Compose UI's Canvas under the name the release build gave it.
interface CanvasHandle
