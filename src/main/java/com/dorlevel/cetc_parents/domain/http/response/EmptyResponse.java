/*
 * Reply with no payload beyond the inherited code and message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

public class EmptyResponse extends BaseResponse {
}
