/*
 * Same "result" mapping as the other list responses. The field is package-private, so classes in
 * this package can reach it without the getter, and an empty array gives an empty list.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.PayRecord;

import java.util.List;

/**
 * Elements under "result" are parsed as PayRecord; the list is null if the key is absent.
 */
public class PayRecordListResponse extends BaseResponse{
    @Expose
    @SerializedName("result")
    List<PayRecord> result;

    public List<PayRecord> getResult() {
        return result;
    }
}
