/*
 * Callback with one no-argument method, for signalling an event that carries no data.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

public interface ActionCallback {
    void onAction();
}
