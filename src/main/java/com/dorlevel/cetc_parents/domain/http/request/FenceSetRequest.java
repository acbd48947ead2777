/*
 * Lombok @Data adds accessors, and the chained setters return this. operator and type are ints
 * that default to 0, and the rest are strings.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class FenceSetRequest {
    private String authKey;
    private String circle;
    private String id;
    private String name;
    private int operator;
    private String rect;
    private int type;
    private String guarderId;
}
