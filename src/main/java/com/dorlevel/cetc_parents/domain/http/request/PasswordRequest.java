/*
 * Leave oldPassword null to make updatePassword reset the password instead of changing it.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PasswordRequest {
    private String key;
    private String newPassword;
    private String oldPassword;
    private String type;
}
