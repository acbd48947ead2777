/*
 * Handles the result of a track-status list request for CalendarFragment. A successful response is
 * stored in the fragment's eventsByMonth map under the displayed month's key, and then the
 * fragment refreshes its day states. Failures are ignored.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import java.util.Calendar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.TrackStatusListResponse;

class CalendarMonthCallback extends BaseCallback<TrackStatusListResponse> {
    final CalendarFragment fragment;

    CalendarMonthCallback(CalendarFragment fragment, ProgressDialogFragment dialogFragment) {
        super(dialogFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TrackStatusListResponse response, Response response2) {
        if (response != null && response.isSuccess()) {
            // The key comes from displayedDate as it stands when the response arrives.
            int year = fragment.displayedDate.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so +1 gives 1 to 12. For example, MONTH 2 becomes 3
            // and is formatted as 03 after the four-digit year.
            int month = fragment.displayedDate.get(Calendar.MONTH) + 1;
            // cache the month's results under a "yyyy-MM" key
            fragment.eventsByMonth.put(String.format("%04d-%02d", year, month), response.getResult());
            // put replaces any earlier entry for the same month before the refresh.
            fragment.updateDayStates();
        }
    }

    @Override
    public void onFailure(RetrofitError error) {

    }
}
