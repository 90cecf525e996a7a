/*
 * Delegate that asks the Epoxy controller to rebuild its models after each write.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.main

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** A controller's property whose every change rebuilds the controller's models. */
open class ControllerProperty<T>(initial: T, private val controller: EpoxyController, private val index: Int) :
    ObservableProperty<T>(initial), ReadWriteProperty<Any?, T> {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // ObservableProperty calls this after every write, even when newValue equals oldValue, so
        // every assignment queues a rebuild.
        controller.requestModelBuild()
    }
}
