/*
 * Login fields; AutoLoginCallback also copies the username and password into the stored UserInfo.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class LoginRequest {
    private String username;
    private String password;
    private String type;
}
