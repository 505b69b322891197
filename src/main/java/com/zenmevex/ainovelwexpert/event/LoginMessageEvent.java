/*
 * Event that forwards two strings to TagMessage and adds an integer type, boxed so that setType
 * can also set it to null.
 */
package com.zenmevex.ainovelwexpert.event;


import com.zenmevex.ainovelwexpert.base.TagMessage;

public final class LoginMessageEvent extends TagMessage {
    public static final int $stable = 8;
    private Integer type;

    public LoginMessageEvent(String secret, String token, int type) {
        super(secret, token);
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type2) {
        type = type2;
    }
}
