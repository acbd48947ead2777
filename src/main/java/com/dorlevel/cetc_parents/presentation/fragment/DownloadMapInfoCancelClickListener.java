/*
 * Click handler that only dismisses DownloadMapInfoDialog and never calls its confirm listener.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

class DownloadMapInfoCancelClickListener implements android.view.View.OnClickListener {
  final DownloadMapInfoDialog dialog;

  DownloadMapInfoCancelClickListener(DownloadMapInfoDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.dismiss();
  }
}
