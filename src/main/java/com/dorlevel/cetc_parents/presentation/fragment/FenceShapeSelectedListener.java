/*
 * Callback that receives the chosen fence shape as an int type code.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

public interface FenceShapeSelectedListener {
    /**
     * Called with the chosen fence shape type: 1 for a circle, 4 for a rectangle.
     */
    void onShapeSelected(int shapeType);
}
