package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.adapter.BaseViewHolder;

class SafetyActivity$SafetyViewHolder extends BaseViewHolder {
        @InjectView(R.id.safety_icon)
        ImageView icon;
        @InjectView(R.id.safety_name)
        TextView name;
        @InjectView(R.id.safety_trash)
        ImageView trash;

        public SafetyActivity$SafetyViewHolder(View itemView) {
            super(itemView);
        }
    }
