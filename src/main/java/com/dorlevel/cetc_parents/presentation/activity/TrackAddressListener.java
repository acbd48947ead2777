/*
 * Receives reverse-geocoding results from AMap's GeocodeSearch. On success, it writes the
 * formatted address both into the given TextView and onto the given Location object. Forward
 * geocoding results are ignored.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorlevel.cetc_parents.domain.model.Location;

class TrackAddressListener implements GeocodeSearch.OnGeocodeSearchListener {
    TrackAddressListener(TrackActivity activity, TextView addressView, Location location) {
        this.activity = activity;
        this.addressView = addressView;
        this.location = location;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // Only result code 0 is handled; any other code leaves both the view and the location
        // untouched.
        if (resultCode == 0) {
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            addressView.setText(address);
            location.setAddress(address);
        }
    }

    final TrackActivity activity;
    final TextView addressView;
    final Location location;
}
