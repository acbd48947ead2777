package com.dorlevel.cetc_parents.presentation.fragment;

/**
 * Receives the entered password and its confirmation together, in that order.
 */
public interface PairStringCallback {
    public void onResult(String password, String confirmPassword);
}
