/*
 * Returns the elapsed fraction unchanged, so progress follows time one to one; an input of 0.5
 * gives 0.5.
 */
package com.dorlevel.cetc_parents;

import android.view.animation.Interpolator;

/**
 * Linear interpolator: the progress spinner turns at a steady speed.
 */
public class IdentityInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
