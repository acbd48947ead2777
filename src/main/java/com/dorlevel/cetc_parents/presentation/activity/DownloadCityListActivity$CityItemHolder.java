package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

/**
 * 城市项ViewHolder
 */
class DownloadCityListActivity$CityItemHolder extends android.support.v7.widget.cm {

      @InjectView(R.id.city_name)
      TextView textView_cityName;
      @InjectView(R.id.data_size)
      TextView textView_mapDataSize;

      public DownloadCityListActivity$CityItemHolder(View itemView) {
          super(itemView);
          // Fields are injected from itemView, so bind must only be called after construction.
          ButterKnife.inject(this, itemView);
      }

      public void bind(DownloadCityItem item) {
          textView_cityName.setText(item.name);
          long size = item.size;
          // Integer division truncates bytes to whole megabytes. For example, 5,767,168 bytes
          // gives 5632 KB and then 5 MB, and anything under 1,048,576 bytes shows "0MB".
          size /= 1024;
          size /= 1024;
          textView_mapDataSize.setText(size + "MB");
      }
  }
