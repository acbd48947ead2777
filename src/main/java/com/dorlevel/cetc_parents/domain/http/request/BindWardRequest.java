/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these string fields, which
 * are also public, and chained setters return this.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BindWardRequest {
    public String authKey;
    public String imei;
    public String industryId;
    public String nickname;
    public String head;
    public String sex;
    public String sim;
    public String activationCode;
}
