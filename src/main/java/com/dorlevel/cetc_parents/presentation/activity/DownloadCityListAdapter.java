/*
 * Feeds a RecyclerView a header row followed by city rows. Type 1 rows use a holder bound to a
 * fixed string resource, and type 2 rows use a holder bound to one DownloadCityItem. Both holder
 * classes are nested in the download city list activity.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorlevel.cetc_parents.R;

import java.util.List;

class DownloadCityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DownloadCityListAdapter(Context context, List<DownloadCityItem> cities) {
        inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    // One header row followed by the cities
    @Override
    public int getItemCount() {
        return cities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated unattached, since RecyclerView adds each row to the parent itself.
        return viewType == 1
                ? new DownloadCityListActivity.TypeItemHolder(inflater.inflate(R.layout.download_city_type, parent, false))
                : new DownloadCityListActivity.CityItemHolder(inflater.inflate(R.layout.download_city_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header shifts cities down by one, so with three cities, positions 1 to 3 bind list
        // indexes 0 to 2.
        if (getItemViewType(position) == 1) {
            ((DownloadCityListActivity.TypeItemHolder) holder).bindType(R.string.city_list_type_downloaded);
        } else {
            ((DownloadCityListActivity.CityItemHolder) holder).bind(cities.get(position - 1));
        }
    }

    private LayoutInflater inflater;
    private List<DownloadCityItem> cities;
}
