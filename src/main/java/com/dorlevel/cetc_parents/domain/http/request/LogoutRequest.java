/*
 * Holds only the auth key that logout sends to the server.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class LogoutRequest {
    private String authKey;
}
