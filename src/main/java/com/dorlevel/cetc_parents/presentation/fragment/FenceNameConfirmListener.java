/*
 * Callback with one method that receives the confirmed fence name string.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

public interface FenceNameConfirmListener {
    void onNameConfirmed(String name);
}
