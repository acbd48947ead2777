/*
 * Handles a row's trash tap by showing a confirmation dialog. The delete itself runs only after
 * confirmation, through DeleteFenceConfirmListener, for the Fence bound to this row.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.presentation.fragment.DeleteFenceConfirmDialog;

class FenceTrashClickListener implements View.OnClickListener {
    final FenceAdapter adapter;
    final Fence fence;

    FenceTrashClickListener(FenceAdapter adapter, Fence fence) {
        this.adapter = adapter;
        this.fence = fence;
    }

    @Override
    public void onClick(View view) {
        DeleteFenceConfirmListener listener = new DeleteFenceConfirmListener(this);
        DeleteFenceConfirmDialog dialog = new DeleteFenceConfirmDialog(listener);
        // The dialog is shown with a null fragment tag.
        dialog.show(adapter.activity.getSupportFragmentManager(), null);
    }
}
