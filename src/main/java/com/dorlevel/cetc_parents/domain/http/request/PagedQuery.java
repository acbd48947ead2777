/*
 * Time range and paging for payment records; pageNum and pageSize stay 0 if they are never set.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PagedQuery {
    private String key;
    private String startTime;
    private String endTime;
    private int pageNum;
    private int pageSize;
}
