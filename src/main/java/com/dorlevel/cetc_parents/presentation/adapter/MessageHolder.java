/*
 * Row holder for one alarm message: icon, title and content views that the base constructor fills
 * from the history_msg ids.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

class MessageHolder extends BaseViewHolder {
    @InjectView(R.id.history_msg_icon) ImageView imageView_icon;
    @InjectView(R.id.history_msg_title) TextView textView_title;
    @InjectView(R.id.history_msg_content) TextView textView_content;

    public MessageHolder(View itemView) {
        super(itemView);
    }
}
