package com.dorlevel.cetc_parents.presentation.fragment;

public interface PrepareScanListener {

    /**
     * Implementers supply both title and toolbar updates; neither method takes arguments.
     */
    void updateTitle();
    void setupToolbar();
}
