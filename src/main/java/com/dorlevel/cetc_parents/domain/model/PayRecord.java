/*
 * Payment record read from JSON through Gson, offering the ward name, combo name, pay type text
 * and creation time through read-only getters.
 */
package com.dorlevel.cetc_parents.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayRecord {

    @Expose
    @SerializedName("wardName")
    String wardName;

    @Expose
    @SerializedName("comboName")
    String comboName;

    @Expose
    @SerializedName("payTypeDesc")
    String payTypeDesc;

    /**
     * When the createTime key is missing, this primitive field keeps its default of 0.
     */
    @Expose
    @SerializedName("createTime")
    long createTime;

    public String getWardName() {
        return wardName;
    }

    public String getComboName() {
        return comboName;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public long getCreateTime() {
        return createTime;
    }
}
