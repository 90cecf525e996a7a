/*
 * Runs one of many small actions chosen by an integer kind, packaged as a zero-argument function
 * whose two untyped slots, left and right, are cast to whatever that kind expects. invoke is the
 * entry point. Kinds 0, 1 and 3 go to evaluate and return a Boolean. Kinds 5–12, 14, 17, 18 and
 * 20–25 go to perform and return Unit. The remaining kinds compute and return a value directly. A
 * left/right pair of the wrong types only fails, with ClassCastException, when the function is
 * invoked.
 */
package app.ui.util

import analytics.AnalyticsTracker
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import animation.AnimatedValue
import app.templates.TemplatePickerActivity as TemplateActivity
import bundles.BundleBuilder
import cache.LazyHolder
import carousel.CarouselItem
import config.SourceConfig
import kotlinx.coroutines.CoroutineScope as TaskScope
import datastore.PreferenceFile
import draw.CachedDrawModifier
import focus.FocusNodeState
import focus.FocusRequestHandle
import geometry.Bounds
import geometry.Offsets
import graphics.CanvasHandle
import identity.ValueSet
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.imagepicker.AlbumPageLoader
import lambdas.StaticLambdas
import kotlinx.coroutines.launch
import material.CloseDrawerTask
import material.DrawerModel
import material.DrawerPosition
import material.EntryFilter
import material.PendingRegistry
import navigation.BackEntry
import navigation.EntryTracker
import node.CoordinatorNode
import node.DrawParams
import pager.WalkthroughPager
import paging.PageLoader as PagingSourceHolder
import queue.TaskQueue
import runtime.CompositionHandle
import runtime.CompositionNode
import runtime.ObservableState
import runtime.RecomposeScopeNode
import scope.ScopeResolver
import scrolling.ViewResponderNode
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.picker.PickerViewModel
import snapshot.MutableValue
import snapshot.StateObserver
import support.SharedHelper
import tasks.QueuedTask
import types.TypeKey

@Suppress("UNCHECKED_CAST")
class ActionLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke, evaluate and perform; it must agree with the types stored in
     * left and right.
     */
    @JvmField
    val kind: Int

    @JvmField
    val left: Any?

    @JvmField
    val right: Any?

    constructor(kind: Int, left: Any?, right: Any?) : super(0) {
        // All three values are stored unchanged; no check ties kind to the types of left and
        // right.
        this.kind = kind
        this.left = left
        this.right = right
    }

    /**
     * Sets the same three fields as the other constructor but takes them in reverse order, so the
     * Int position tells the two overloads apart.
     */
    constructor(right: Any?, left: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.right = right
        this.left = left
    }

    /**
     * Reached from invoke only for kinds 0, 1 and 3; kind 3 lands in the else branch.
     */
    fun evaluate(): Boolean {
        when (kind) {
            // Uses short-circuit OR: when the observed state is already true, the right-hand
            // function is never invoked.
            0 ->
                return (left as ObservableState).value as Boolean ||
                    (right as () -> Any?).invoke() as Boolean

            // The focus request is issued before the Boolean state is read, so the return value
            // reflects the state after the request call.
            1 -> {
                (right as FocusRequestHandle).request(StaticLambdas.requestFocusCallback)
                return ComposedModifier.isEnabled(left as MutableValue)
            }

            else -> {
                // Kind 3 launches the close task only if the swipe state's confirmChange accepts
                // Closed, yet it returns true whether or not the drawer closes.
                val drawer = left as DrawerModel
                if (drawer.swipeState.confirmChange.invoke(DrawerPosition.Closed) as Boolean) {
                    (right as TaskScope).launch(block = CloseDrawerTask(drawer, null) as suspend TaskScope.() -> Unit)
                }
                return true
            }
        }
    }

    /**
     * Reached from invoke for each kind listed in its Unit-returning branch; kind 25 has no case
     * here and falls to the else branch.
     */
    fun perform() {
        var index = 0
        when (kind) {
            5 -> {
                val registry = right as PendingRegistry
                // While its key is the current one the registry is left untouched.
                if (left != registry.owner) {
                    val entries = registry.entries
                    // Removes every entry matched by EntryFilter(left, 1), then invalidates the
                    // owning composition so it runs again; with no scope or no composition, only
                    // the removal happens.
                    entries.removeAll(EntryFilter(left, 1))
                    val scopeHandle = registry.scope
                    if (scopeHandle != null) {
                        val scopeNode = scopeHandle as RecomposeScopeNode
                        val composition = scopeNode.composition
                        if (composition != null) {
                            composition.invalidate(scopeNode, null)
                        }
                    }
                }
                return
            }

            6 -> {
                throw NullPointerException()
            }

            7 -> {
                val values = left as ValueSet
                val composition = right as CompositionHandle
                val count = values.count
                // Records each value as read in index order; index is the local declared at the
                // top of perform.
                while (index < count) {
                    val item = values.get(index)
                    (composition as CompositionNode).recordRead(item)
                    index++
                }
                return
            }

            8 -> {
                SharedHelper.runObserved((left as StateObserver).observers, right as () -> Any?)
                return
            }

            9 -> {
                (left as Ref.ObjectRef<Any?>).element = (right as FocusNodeState).currentFocusState()
                return
            }

            10 -> {
                val drawModifier = left as CachedDrawModifier
                val params = right as DrawParams
                val cache = drawModifier.cacheScope
                // Params must be set before onBuild runs so the builder sees them; onBuild is
                // expected to fill drawResult, and if it stays null an IllegalStateException is
                // thrown.
                cache.params = params
                drawModifier.onBuild.invoke(cache)
                if (cache.drawResult != null) return
                throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }

            11 -> {
                val coordinator = left as CoordinatorNode
                val canvas = right as CanvasHandle
                coordinator.draw(canvas)
                return
            }

            12 -> {
                val counter = left as ObservableState
                // Advances a wrapping index into right's array: with value 2 and an array of size
                // 3, (2 + 1) % 3 gives 0. The array must be non-empty.
                counter.update(((counter.value as Number).toInt() + 1) % (right as Array<*>).size)
                return
            }

            14 -> {
                val tracker = right as EntryTracker
                // Iterates over the entry list as read from the state at this point and completes
                // each entry in turn.
                for (entry in tracker.entries.value as Iterable<BackEntry>) {
                    tracker.complete(entry)
                }
                return
            }

            17 -> {
                val holder = left as LazyHolder
                // Creates the instance only once; later calls keep the first instance even when a
                // different SourceConfig is passed.
                if (holder.instance == null) {
                    holder.instance = holder.create(right as SourceConfig)
                }
                return
            }

            18 -> {
                (left as TaskQueue).pending.addFirst(right as QueuedTask)
                return
            }

            20 -> {
                val view = left as EditorSubMenuOutlineView
                // Only the color of the copied outline changes; Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                view.applyOutline(view.outline.copy(color = Color.parseColor(right as String)))
                return
            }

            21 -> {
                val view = left as EditorSubMenuShadowView
                // Same as the outline case, applied to the shadow's color.
                view.applyShadow(view.shadow.copy(color = Color.parseColor(right as String)))
                return
            }

            22 -> {
                (left as TemplateActivity).openEditor(right as Template)
                return
            }

            23 -> {
                HomeActivity.onImagePicked(left as HomeActivity, right as Uri)
                return
            }

            24 -> {
                val activity: TemplateActivity = left as HomeActivity
                val template = right as Template
                activity.openEditor(template)
                return
            }

            else -> {
                (right as () -> Any?).invoke()
                // Kind 25 invokes right first and then logs the skip event, with the step taken
                // from the pager's current item; item 2 gives "step_2".
                val params = arrayOf<Pair<String, Any?>>(
                    Pair("step", "step_" + (left as WalkthroughPager).currentItem())
                )
                val bundle: Bundle = BundleBuilder.fromPairs(params)
                AnalyticsTracker.getInstance().client.logEvent(null, "ONBOARD_WALKTHROUGH_CLICK_SKIP", bundle, false)
                return
            }
        }
    }

    override fun invoke(): Any? {
        val unit = Unit
        var result: Any? = null
        when (kind) {
            // These kinds return evaluate's Boolean result boxed as Any?.
            0, 1, 3 -> return evaluate()

            2 -> {
                // A bounds value that was passed in is returned as is. Otherwise one is derived
                // from the node's layout coordinates, using the origin offset and the coordinates'
                // size. The result is null while the node has no coordinates.
                val bounds = left as Bounds?
                if (bounds == null) {
                    val coordinates = (right as ViewResponderNode).layoutCoordinates()
                    if (coordinates != null) {
                        val size = androidx.compose.ui.unit.toSize(coordinates.size())
                        result = com.bumptech.glide.d_2.f(Offsets.ORIGIN, size)
                    }
                } else {
                    result = bounds
                }
                return result
            }

            4 -> return DrawerModel(left as DrawerPosition, right as (Any?) -> Any?)

            // Every kind here returns Unit after perform has run.
            5, 6, 7, 8, 9, 10, 11, 12, 14, 17, 18, 20, 21, 22, 23, 24, 25 -> {
                perform()
                return unit
            }

            13 -> {
                val context = left as Context
                val name = (right as PreferenceFile).name
                // applicationContext keeps the path independent of the calling context: a name of
                // "settings" gives filesDir/datastore/settings.preferences_pb.
                val fileName = name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            // Builds a text line containing the animated value's current velocity and the carousel
            // item.
            15 ->
                return "scroll tick. vel:" + ((left as AnimatedValue).currentValue() as Number).toFloat() +
                    ", current item: " + (right as CarouselItem)

            16 -> return ScopeResolver.resolve(left as ScopeResolver, right as TypeKey)

            // Moves the cursor one row forward; it returns the same cursor while rows remain and
            // null once the end is reached.
            19 -> return if ((left as Cursor).moveToNext()) right as Cursor else result

            else -> {
                // Any kind outside 0–25 builds a paging holder for the album named by right, using
                // the view model's album repository.
                val repository = (left as PickerViewModel).albumRepository
                val album = right as String
                return PagingSourceHolder(AlbumPageLoader(12, repository, album))
            }
        }
    }
}
