package com.google.android.material.slider;

/**
 * Stand-in for Material's BaseOnChangeListener (Material, an AAR no registry serves as a jar): told
 * of each change of a slider's value, fromUser when the user moved it.
 */
public interface BaseOnChangeListener<S> {
    void onValueChange(S slider, float value, boolean fromUser);
}
