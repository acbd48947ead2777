/*
 * Debounced tap handler that calls PhotoTypeSelectorFragment.takePhotoFromAlbum, dropping any taps
 * that arrive before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PhotoSelectorAlbumClickListener extends DebouncingOnClickListener {
  final PhotoTypeSelectorFragment fragment;

  PhotoSelectorAlbumClickListener(PhotoTypeSelectorFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.takePhotoFromAlbum();
  }
}
