package scrolling

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Compose foundation's bring-into-view pieces under the names the release build gave them:
// ViewRequester is BringIntoViewRequester (no layout scrolls here), ViewRequesterModifierFactory
// the composed factory of Modifier.bringIntoViewRequester, ViewResponderNode the responder node
// with its layout coordinates (size: packed int width and height).
interface ViewRequester

class ViewRequesterImpl : ViewRequester

class ViewRequesterElement(val requester: ViewRequester) : Modifier

class ViewRequesterModifierFactory(private val requester: ViewRequester, private val kind: Int) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = (modifier as Modifier) then ViewRequesterElement(requester)
}

interface LayoutCoordinates {
    fun size(): Long
}

interface ViewResponderNode {
    fun layoutCoordinates(): LayoutCoordinates?
}
