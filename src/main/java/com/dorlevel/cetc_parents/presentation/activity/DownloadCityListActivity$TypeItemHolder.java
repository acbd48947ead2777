package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

class DownloadCityListActivity$TypeItemHolder extends android.support.v7.widget.cm {

      @InjectView(R.id.data_type)
      TextView textView_dataType;

      public DownloadCityListActivity$TypeItemHolder(View itemView) {
          super(itemView);
          ButterKnife.inject(this, itemView);
      }

      /**
       * resId is a string resource id. setText(int) shows that resource's text, not the number
       * itself.
       */
      public void bindType(int resId) {
          textView_dataType.setText(resId);
      }
  }
