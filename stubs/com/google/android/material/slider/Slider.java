package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's Slider (Material, an AAR no registry serves as a jar): a platform SeekBar
 * whose thumb position maps onto valueFrom..valueTo in 1000 steps. Listeners hear every change of
 * the value, fromUser when the user dragged or tapped the track.
 */
public class Slider extends SeekBar {
    private static final int STEPS = 1000;
    private final List<BaseOnChangeListener<Slider>> listeners = new ArrayList<>();
    private float valueFrom = 0f;
    private float valueTo = 1f;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (BaseOnChangeListener<Slider> listener : listeners) {
                    listener.onValueChange(Slider.this, getValue(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public float getValue() {
        // The value snaps to 1000 steps, so with bounds 0 and 10, setValue(3.3333) stores progress
        // 333 and reads back 3.333, whereas the Material slider keeps the exact float.
        return valueFrom + (valueTo - valueFrom) * getProgress() / STEPS;
    }

    public void setValue(float value) {
        setProgress(Math.round((value - valueFrom) / (valueTo - valueFrom) * STEPS));
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        // Changing a bound leaves the thumb where it is, so getValue shifts, whereas Material
        // keeps the stored value.
        this.valueFrom = valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
    }

    @SuppressWarnings("unchecked")
    public void addOnChangeListener(BaseOnChangeListener<? super Slider> listener) {
        listeners.add((BaseOnChangeListener<Slider>) listener);
    }
}
