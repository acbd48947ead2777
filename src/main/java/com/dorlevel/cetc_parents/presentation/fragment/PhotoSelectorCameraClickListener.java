/*
 * Debounced tap handler that calls PhotoTypeSelectorFragment.takePhotoFromCamera, dropping any
 * taps that arrive before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PhotoSelectorCameraClickListener extends DebouncingOnClickListener {
  final PhotoTypeSelectorFragment fragment;

  PhotoSelectorCameraClickListener(PhotoTypeSelectorFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.takePhotoFromCamera();
  }
}
