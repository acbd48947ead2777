package com.dorlevel.cetc_parents.domain.http.response;

/**
 * Answer to a command sent to the watch; only code and message.
 */
public class CmdResponse extends BaseResponse {
}
