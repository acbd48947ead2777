/*
 * Pairs an authKey with the Ward to modify. Lombok generates the getters and chainable setters for
 * these private fields.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import com.dorlevel.cetc_parents.domain.model.Ward;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class WardModifyRequest {

    private String authKey;

    private Ward ward;
}
