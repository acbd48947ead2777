/*
 * A callback interface with two no-argument actions, onPrimary and onSecondary.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

public interface DialogActionListener {
    void onPrimary();
    void onSecondary();
}
