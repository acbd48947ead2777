/*
 * Holds the mobile, type, username and imageCode values used to fetch a verification code. Lombok
 * generates setters that return this, so the values can be set in one chain.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class VerifyCodeFetchRequest {

    public String mobile;

    public String type;

    public String username;

    public String imageCode;
}
