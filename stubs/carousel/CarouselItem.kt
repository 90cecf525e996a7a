package carousel

// Snapper's SnapperLayoutItemInfo under the name the release build gave it.
data class CarouselItem(val index: Int, val offset: Int, val size: Int)
