/*
 * Carries a card top-up request: the card number and password, the ward id, the top-up type and
 * the user's authKey. Lombok generates the getters and chainable setters for these private fields.
 */
package com.dorlevel.cetc_parents.domain.http.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class YxCardPaymentRequest {

    /**
     * 当前用户secret-key
     */
    private String authKey;

    /**
     * 易信卡流水号
     */
    private String cardNumber;

    /**
     * 易信卡密码
     */
    private String cardPassword;

    /**
     * 终端id
     */
    private String wardId;

    /**
     * 充值类型
     */
    private String type;
}
