package pager

import androidx.compose.runtime.State

// The pager's state (PagerState) under the name the release build gave it: the page shown.
class WalkthroughPager(private val page: State<*>) {
    fun currentItem() = page.value
}
