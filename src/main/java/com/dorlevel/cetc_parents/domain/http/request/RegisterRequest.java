/*
 * Registration fields, which register sends in this declared order followed by three null values.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RegisterRequest {
    private String type;
    private String username;
    private String password;
    private String telephone;
    private String verifyCode;
}
