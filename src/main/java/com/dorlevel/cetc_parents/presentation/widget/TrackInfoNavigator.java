/*
 * Step-back and step-forward actions for TrackInfoView, which checks hasPrevious or hasNext before
 * each move.
 */
package com.dorlevel.cetc_parents.presentation.widget;

public interface TrackInfoNavigator {
    void moveToPrevious();
    void moveToNext();
    boolean hasPrevious();
    boolean hasNext();
}
