/*
 * Callback with one method per photo source; an implementer handles both.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

public interface PhotoSourceListener {

    /**
     * Called with the photo source chosen in PhotoTypeSelectorFragment: the album or the camera.
     */
    void pickFromAlbum();
    void takePhoto();
}
