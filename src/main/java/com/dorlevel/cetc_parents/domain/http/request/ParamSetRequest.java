/*
 * Device and command strings that setParams sends; the three cmd fields reach the server
 * unchecked.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ParamSetRequest {
    private String authKey;
    private String wardId;
    private String imei;
    private String cmdType;
    private String cmdOperator;
    private String cmdInfo;
}
