/*
 * Holds a device's imei, family numbers, white lists and terminal password as strings mapped to
 * JSON keys through Gson. Lombok supplies the getters and equals/hashCode over all four fields,
 * and toString prints them under the label Param.
 */
package com.dorlevel.cetc_parents.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class DeviceParam {

    @Expose
    @SerializedName("imei")
    private String imei;

    @Expose
    @SerializedName("familyNumbers")
    private String familyNumbers;

    @Expose
    @SerializedName("whiteLists")
    private String whiteLists;

    @Expose
    @SerializedName("terminalPassword")
    private String terminalPassword;

    @Override
    public String toString() {
        return "Param(imei=" + getImei() + ", familyNumbers=" + getFamilyNumbers() + ", whiteLists=" + getWhiteLists()
                + ", terminalPassword=" + getTerminalPassword() + ")";
    }
}
