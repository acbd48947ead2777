package com.dorlevel.cetc_parents.presentation.fragment;

public interface ItemSelectionListener {
    /**
     * Called with the index of the chosen item; the range depends on the caller.
     */
    void onItemSelected(int index);
}
