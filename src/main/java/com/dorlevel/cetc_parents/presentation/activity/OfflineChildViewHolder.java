/*
 * Caches the three TextViews of an offline-map city row, so that OfflineMapAdapter looks them up
 * once per inflated view and reuses them through the view's tag.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.TextView;

import com.dorlevel.cetc_parents.R;

class OfflineChildViewHolder {
    final OfflineMapAdapter adapter;
    TextView nameText;
    TextView sizeText;
    TextView statusText;

    public OfflineChildViewHolder(OfflineMapAdapter adapter,View view){
        this.adapter = adapter;
        nameText = (TextView) view.findViewById(R.id.city_name);
        sizeText = (TextView) view.findViewById(R.id.city_size);
        statusText = (TextView) view.findViewById(R.id.city_down);
    }
}
