/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString, and chained setters
 * return this. Every field is a string except startTime and endTime, which are longs that stay 0
 * until set.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class FenceBindRequest {
    private String authKey;
    private String wardType;
    private String warnType;
    private String fenceIds;
    private String wardIds;
    private String period;
    private String days;
    private long startTime;
    private long endTime;
    private String timeFrags;
    private String operator;
}
