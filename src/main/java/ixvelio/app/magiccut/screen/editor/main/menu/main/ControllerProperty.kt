package ixvelio.app.magiccut.screen.editor.main.menu.main

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** A controller's property whose every change rebuilds the controller's models. */
class ControllerProperty<T>(initial: T, private val controller: EpoxyController, private val index: Int) :
    ObservableProperty<T>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
