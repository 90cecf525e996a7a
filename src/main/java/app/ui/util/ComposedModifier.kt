/*
 * Builds a Compose modifier selected by kind, exposed as a three-argument function of modifier,
 * composer and an int. Kind 0 makes content focusable: it remembers a coroutine scope, focus and
 * pin state, a focus requester and a view requester, then chains semantics, focus-request,
 * focus-change handling and a focus target. Kind 1 adds an input-mode check and wraps a nested
 * kind 0 instance, kind 2 tracks hover, and any other kind installs a pointer icon. Every branch
 * remembers its objects through rememberedValue/updateRememberedValue, creating them only when the
 * slot still holds the empty marker. Its startGroup/endGroup calls must stay balanced and in a
 * fixed order so each slot keeps its value across recompositions. The companion emits paired
 * FocusGained/FocusLost interactions and reads Boolean states.
 */
package app.ui.util

import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.semantics.semantics
import focus.FocusRequestHandle
import gestures.InputModeLambda
import gestures.PinLambda
import input.InputModes
import interaction.FocusGained
import interaction.FocusLost
import interaction.InteractionEmitter
import kotlin.jvm.internal.Lambda
import layout.LayoutLocals
import modifier.EmptyModifier
import modifier.ModifierChain
import pointer.IconProvider
import pointer.IconUpdater
import pointer.PointerIconSpec
import pointer.PointerInputModifiers
import runtime.ComposerHandle
import runtime.CompositionComposer
import runtime.ObservableState
import scope.ScopeHolder
import scrolling.ViewRequester
import scrolling.ViewRequesterImpl
import scrolling.ViewRequesterModifierFactory
import slots.SlotMarkers
import snapshot.MutableValue

@Suppress("UNCHECKED_CAST")
class ComposedModifier : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in buildModifier: 0 focusable, 1 input-mode wrapper, 2 hover, and any
     * other value pointer icon.
     */
    @JvmField
    val kind: Int

    /**
     * For kinds 0–2 this switches the behaviour on or off and is part of the remembered keys.
     */
    @JvmField
    val enabled: Boolean

    /**
     * Holds an InteractionEmitter for kinds 0–2 and a PointerIconSpec for the pointer-icon kind;
     * buildModifier casts it accordingly.
     */
    @JvmField
    val compo: Any?

    constructor(source: InteractionEmitter, enabled: Boolean) : super(3) {
        // This constructor always yields kind 1, the wrapper that builds a kind 0 instance
        // internally.
        kind = 1
        this.enabled = enabled
        compo = source
    }

    /**
     * Used with kind 0 from the kind 1 branch; any kind can be supplied here.
     */
    constructor(source: InteractionEmitter, enabled: Boolean, kind: Int) : super(3) {
        this.kind = kind
        compo = source
        this.enabled = enabled
    }

    // The pointer-icon kind: enabled holds overrideDescendants.
    constructor(icon: PointerIconSpec, overrideDescendants: Boolean) : super(3) {
        kind = 3
        enabled = overrideDescendants
        compo = icon
    }

    // Builds the composed modifier selected by kind.
    fun buildModifier(modifier: ModifierChain, composerHandle: ComposerHandle): ModifierChain {
        val noInspectorInfo = androidx.compose.ui.platform.e0_2.n
        // rememberedValue returns this marker for a slot not yet filled, so each block guarded by
        // "=== empty" creates its object once per slot position.
        val empty = SlotMarkers.empty
        // Kinds 0–2 build on this EmptyModifier rather than on the incoming modifier; only the
        // pointer-icon kind uses the modifier argument.
        var result: ModifierChain = EmptyModifier.INSTANCE
        val kind = this.kind
        val enabled = this.enabled
        val compo = this.compo
        when (kind) {
            0 -> {
                val composer = composerHandle as CompositionComposer
                // The nested groups opened here are closed in reverse order below; inserting a
                // remember call outside a matching group shifts later slots and hands them the
                // wrong remembered objects.
                composer.startGroup(1871352361)
                composer.startGroup(773894976)
                composer.startGroup(-492369756)
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val context = com.bumptech.glide.d_2.r(composer)
                    val holder = ScopeHolder(context)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                composer.endGroup(false)
                // The scope comes from a holder remembered once, so later recompositions reuse the
                // same scope.
                val scope = (scopeHolder as ScopeHolder).scope
                composer.endGroup(false)
                composer.startGroup(-492369756)
                var focusedInteractionValue = composer.rememberedValue()
                if (focusedInteractionValue === empty) {
                    // Holds the focus interaction currently emitted, or null when none is pending.
                    focusedInteractionValue = ObservableState(null)
                    composer.updateRememberedValue(focusedInteractionValue)
                }
                composer.endGroup(false)
                val focusedInteraction = focusedInteractionValue as MutableValue
                composer.startGroup(-492369756)
                var isFocusedValue = composer.rememberedValue()
                if (isFocusedValue === empty) {
                    // Tracks whether the node is focused; it starts as false.
                    isFocusedValue = ObservableState(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(isFocusedValue)
                }
                composer.endGroup(false)
                val isFocused = isFocusedValue as MutableValue
                composer.startGroup(-492369756)
                var focusRequesterValue = composer.rememberedValue()
                if (focusRequesterValue === empty) {
                    focusRequesterValue = FocusRequestHandle()
                    composer.updateRememberedValue(focusRequesterValue)
                }
                composer.endGroup(false)
                val focusRequester = focusRequesterValue as FocusRequestHandle
                composer.startGroup(-492369756)
                var viewRequesterValue = composer.rememberedValue()
                if (viewRequesterValue === empty) {
                    viewRequesterValue = ViewRequesterImpl()
                    composer.updateRememberedValue(viewRequesterValue)
                }
                composer.endGroup(false)
                val viewRequester = viewRequesterValue as ViewRequester
                val source = compo as InteractionEmitter
                composer.startGroup(511388516)
                // Non-short-circuit or makes both changed calls run every time, which keeps the
                // number of slots read per composition constant. The disposer is rebuilt when
                // either the state or the source differs.
                val sourceChanged = composer.changed(focusedInteraction) or composer.changed(source)
                var disposer = composer.rememberedValue()
                if (sourceChanged || disposer === empty) {
                    disposer = InteractionDisposer(focusedInteraction, source, 0)
                    composer.updateRememberedValue(disposer)
                }
                composer.endGroup(false)
                com.bumptech.glide.d_2.a(source, disposer as (Any?) -> Any?, composer)
                // The effect is created afresh on each composition with the current enabled value
                // and the shared focus state and source.
                com.bumptech.glide.d_2.a(
                    enabled,
                    FocusEnabledEffect(this.enabled, scope, focusedInteraction, source, 1),
                    composer
                )
                // When disabled, no focus modifiers are added and the EmptyModifier result is
                // returned after the outer group closes.
                if (enabled) {
                    composer.startGroup(1407540673)
                    val focusedModifier: ModifierChain
                    // The remembered focused modifier is used only while the focus state is true;
                    // otherwise the EmptyModifier stands in, and then(...) leaves the chain
                    // unchanged.
                    if (isEnabled(isFocused)) {
                        composer.startGroup(-492369756)
                        var focusedModifierValue = composer.rememberedValue()
                        if (focusedModifierValue === empty) {
                            focusedModifierValue = FocusedModifier()
                            composer.updateRememberedValue(focusedModifierValue)
                        }
                        composer.endGroup(false)
                        focusedModifier = focusedModifierValue as ModifierChain
                    } else {
                        focusedModifier = result
                    }
                    composer.endGroup(false)
                    // The pinnable container may be absent, so it is kept nullable and still used
                    // as a change key below.
                    val pinnableContainer =
                        composer.consume(LayoutLocals.PINNABLE) as androidx.compose.foundation.lazy.layout.x_2?
                    composer.startGroup(-492369756)
                    var pinHandleValue = composer.rememberedValue()
                    if (pinHandleValue === empty) {
                        pinHandleValue = ObservableState(null)
                        composer.updateRememberedValue(pinHandleValue)
                    }
                    composer.endGroup(false)
                    val pinHandle = pinHandleValue as MutableValue
                    composer.startGroup(1618982084)
                    // The pin lambda is rebuilt whenever the focus state, the pin handle or the
                    // container changes identity.
                    val pinChanged = composer.changed(isFocused) or composer.changed(pinHandle) or
                        composer.changed(pinnableContainer)
                    var pinEffect = composer.rememberedValue()
                    if (pinChanged || pinEffect === empty) {
                        pinEffect = PinLambda(pinnableContainer, isFocused, pinHandle, 2)
                        composer.updateRememberedValue(pinEffect)
                    }
                    composer.endGroup(false)
                    com.bumptech.glide.d_2.a(pinnableContainer, pinEffect as (Any?) -> Any?, composer)
                    composer.startGroup(511388516)
                    val focusChanged = composer.changed(isFocused) or composer.changed(focusRequester)
                    var semantics = composer.rememberedValue()
                    if (focusChanged || semantics === empty) {
                        // The semantics block reads the focus state and the focus requester, and
                        // it is rebuilt when either changes.
                        semantics = FocusStateLambda(2, isFocused, focusRequester)
                        composer.updateRememberedValue(semantics)
                    }
                    composer.endGroup(false)
                    val semanticsModifier =
                        result.semantics(false, semantics as (Any?) -> Any?)
                    // Chain order is semantics, then the view-requester modifier, then
                    // focus-request wiring, then the focused modifier, then the focus-change
                    // handler, with the focus target appended last.
                    val focusModifier = androidx.compose.ui.focus.a_2.u(
                        androidx.compose.ui.focus.a_2.k(
                            com.bumptech.glide.d_2.q(
                                semanticsModifier,
                                noInspectorInfo,
                                ViewRequesterModifierFactory(viewRequester, 0)
                            ),
                            focusRequester
                        ).then(focusedModifier),
                        FocusChangeHandler(
                            pinnableContainer,
                            scope,
                            isFocused,
                            pinHandle,
                            focusedInteraction,
                            source,
                            viewRequester
                        )
                    )
                    result = focusModifier.then(FocusTargetModifierNode.FocusTargetModifierElement.c)
                }
                composer.endGroup(false)
                return result
            }

            1 -> {
                val composer = composerHandle as CompositionComposer
                composer.startGroup(-618949501)
                // The current input modes are read from the composition so the wrapper can react
                // to how the user is interacting.
                val inputModes = composer.consume(androidx.compose.ui.platform.c1_2.j) as InputModes
                val inputModeModifier = androidx.compose.ui.focus.a_2.i(result, InputModeLambda(inputModes, 3))
                val source = compo as InteractionEmitter
                val focusableModifier = com.bumptech.glide.d_2.q(
                    inputModeModifier,
                    noInspectorInfo,
                    ComposedModifier(source, enabled, 0)
                )
                composer.endGroup(false)
                return focusableModifier
            }

            2 -> {
                val composer = composerHandle as CompositionComposer
                composer.startGroup(1294013553)
                composer.startGroup(773894976)
                composer.startGroup(-492369756)
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val context = com.bumptech.glide.d_2.r(composer)
                    val holder = ScopeHolder(context)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                composer.endGroup(false)
                val scope = (scopeHolder as ScopeHolder).scope
                composer.endGroup(false)
                composer.startGroup(-492369756)
                var hoverInteractionValue = composer.rememberedValue()
                if (hoverInteractionValue === empty) {
                    hoverInteractionValue = ObservableState(null)
                    composer.updateRememberedValue(hoverInteractionValue)
                }
                composer.endGroup(false)
                // Holds the hover interaction currently emitted, or null when none is pending.
                val hoverInteraction = hoverInteractionValue as MutableValue
                val source = compo as InteractionEmitter
                composer.startGroup(511388516)
                val sourceChanged = composer.changed(hoverInteraction) or composer.changed(source)
                var disposer = composer.rememberedValue()
                if (sourceChanged || disposer === empty) {
                    disposer = InteractionDisposer(hoverInteraction, source, 1)
                    composer.updateRememberedValue(disposer)
                }
                composer.endGroup(false)
                com.bumptech.glide.d_2.a(source, disposer as (Any?) -> Any?, composer)
                // enabled serves both as the effect key and as a change key, so toggling it
                // replaces the hover effect.
                val effectKey: Any = enabled
                val changeKey: Any = enabled
                composer.startGroup(1618982084)
                val effectChanged = composer.changed(changeKey) or composer.changed(hoverInteraction) or
                    composer.changed(source)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = HoverEffect(enabled, hoverInteraction, source, null)
                    composer.updateRememberedValue(effect)
                }
                composer.endGroup(false)
                com.bumptech.glide.d_2.e(effectKey, effect as (Any?, Any?) -> Any?, composer)
                // Hover pointer input is attached only while enabled; otherwise the EmptyModifier
                // is returned.
                val hoverModifier = if (enabled) {
                    PointerInputModifiers.hoverInput(
                        result,
                        source,
                        HoverPointerHandler(scope, source, hoverInteraction, null)
                    )
                } else {
                    result
                }
                composer.endGroup(false)
                return hoverModifier
            }

            else -> {
                val composer = composerHandle as CompositionComposer
                composer.startGroup(811087536)
                // With no icon provider in the composition, the result stays EmptyModifier.
                val iconProvider = composer.consume(androidx.compose.ui.platform.c1_2.r) as IconProvider?
                if (iconProvider != null) {
                    val icon = compo as PointerIconSpec
                    // Unlike the other kinds, this one builds on the incoming modifier. The
                    // enabled field is passed as the override-descendants flag, both to the
                    // modifier and to the updater.
                    result = PointerInputModifiers.iconInput(
                        modifier,
                        icon,
                        enabled,
                        IconUpdater(enabled, iconProvider, icon, null)
                    )
                }
                composer.endGroup(false)
                return result
            }
        }
    }

    /**
     * The modifier and composer arguments are forwarded to buildModifier; the third argument must
     * be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as ModifierChain
        val composer = p2 as ComposerHandle
        (p3 as Number).toInt()
        return buildModifier(modifier, composer)
    }

    companion object {
        // Emits a focus interaction once and keeps it in the state until it is released.
        @JvmStatic
        suspend fun requestFocus(source: InteractionEmitter, state: MutableValue) {
            val focusState = state as ObservableState
            // Emits a gain only when none is pending, so repeated calls produce a single
            // FocusGained. The state is updated after emit returns.
            if (focusState.value == null) {
                val focus = FocusGained()
                source.emit(focus)
                focusState.update(focus)
            }
        }

        // Emits the matching release for a pending focus interaction and clears the state.
        @JvmStatic
        suspend fun cancelFocusRequest(source: InteractionEmitter, state: MutableValue) {
            val focusState = state as ObservableState
            // The FocusLost wraps the pending FocusGained so consumers can pair them. With nothing
            // pending, this call does nothing.
            val pendingFocus = focusState.value as FocusGained?
            if (pendingFocus != null) {
                val release = FocusLost(pendingFocus)
                source.emit(release)
                focusState.update(null)
            }
        }

        /**
         * The state's value must be a non-null Boolean or the cast throws; it is read by the
         * focusable branch and by ActionLambda kind 1.
         */
        @JvmStatic
        fun isEnabled(state: MutableValue): Boolean {
            return state.value as Boolean
        }
    }
}
