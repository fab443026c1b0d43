/*
 * Holds only a token string, which is null until filled reflectively.
 */
package com.valrira.rofclass.bean;

public class LoginResponseBean {
    private String token;

    public String getToken() {
        return token;
    }
}
