/*
 * Set mobile for checkVerifyCode or username for checkVerifyCodeByUsername; each call reads only
 * its own field.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class VerifyCodeCheckRequest {
    private String type;
    private String mobile;
    private String username;
    private String verifyCode;
}
