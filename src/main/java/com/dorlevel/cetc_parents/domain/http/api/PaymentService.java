/*
 * Sends Yx card payments and paged payment-record queries to the payment module, both
 * asynchronously through callbacks.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.PagedQuery;
import com.dorlevel.cetc_parents.domain.http.request.YxCardPaymentRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.PayRecordListResponse;

public class PaymentService {
    private final PaymentApi api = RestClient.create(PaymentApi.class, "payment");

    public void payByYxCard(YxCardPaymentRequest request, BaseCallback<BaseResponse> callback) {
        // Card number and password are sent for the given ward exactly as the request holds them.
        api.payByYxCardAysnc(request.getAuthKey(), request.getWardId(), request.getCardNumber(),
                request.getCardPassword(), request.getType(), callback);
    }

    public void queryRecord(PagedQuery query, BaseCallback<PayRecordListResponse> callback) {
        // pageSize comes before pageNum here, the reverse of their order in PagedQuery. Both are
        // ints, so swapping them would still compile.
        api.queryRecord(query.getKey(), query.getStartTime(), query.getEndTime(), query.getPageSize(),
                query.getPageNum(), callback);
    }
}
