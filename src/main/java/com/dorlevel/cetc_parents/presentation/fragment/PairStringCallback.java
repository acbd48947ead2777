package com.dorlevel.cetc_parents.presentation.fragment;

/**
 * Receives the entered card number and card password together, in that order.
 */
public interface PairStringCallback {
    public void onResult(String cardNumber, String cardPassword);
}
