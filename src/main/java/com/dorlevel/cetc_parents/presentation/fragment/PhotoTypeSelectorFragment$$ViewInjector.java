/*
 * Binds PhotoTypeSelectorFragment to its layout: inject() makes the album view call
 * takePhotoFromAlbum() and the camera view call takePhotoFromCamera(). No view is stored on the
 * fragment, so reset() has nothing to clear.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class PhotoTypeSelectorFragment$$ViewInjector {
  public static void inject(Finder finder, final PhotoTypeSelectorFragment target, Object source) {
    View view;
    // Both ids are required; a layout missing either makes inject() fail with the quoted method
    // name.
    view = finder.findRequiredView(source, R.id.album, "method 'takePhotoFromAlbum'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.takePhotoFromAlbum();
        }
      });
    view = finder.findRequiredView(source, R.id.camera, "method 'takePhotoFromCamera'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.takePhotoFromCamera();
        }
      });
  }

  public static void reset(PhotoTypeSelectorFragment target) {
  }
}
