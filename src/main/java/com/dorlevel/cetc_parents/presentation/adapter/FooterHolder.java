/*
 * Holder for the footer row at the end of HistoryAdapter's list; it adds nothing to
 * BaseViewHolder.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.view.View;

public class FooterHolder extends BaseViewHolder {
    public FooterHolder(View itemView) {
        super(itemView);
    }
}
