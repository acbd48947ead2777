package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a repeat tap arriving right after the first is dropped and goNext runs once.
 */
final class BindBabyNextClickListener extends DebouncingOnClickListener {
  final BindBaby4 baby;

  BindBabyNextClickListener(BindBaby4 baby) {
    this.baby = baby;
  }

  @Override public void doClick(View view) {
    baby.goNext();
  }
}
