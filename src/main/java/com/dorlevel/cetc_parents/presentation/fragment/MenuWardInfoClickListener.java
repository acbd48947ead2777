/*
 * Debounced tap handler that calls MenuFragment.wardInfo; MenuWardInfoLinkClickListener routes its
 * view to the same method.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MenuWardInfoClickListener extends DebouncingOnClickListener {
  final MenuFragment fragment;

  MenuWardInfoClickListener(MenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.wardInfo();
  }
}
