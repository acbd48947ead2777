/*
 * Callback that receives the index of the chosen fence size, not the size value itself.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

public interface FenceSizeSelectedListener {
    void onSizeSelected(int index);
}
