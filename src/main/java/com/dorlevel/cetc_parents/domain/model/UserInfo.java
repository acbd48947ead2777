/*
 * User credentials and identifiers. Lombok's @Data with chained accessors gives getters and
 * setters that return this, except for username, which only the two-argument constructor sets.
 */
package com.dorlevel.cetc_parents.domain.model;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Model representing user in the application.
 */
@Data
@Accessors(chain = true)
public class UserInfo {

    /**
     * 密码
     */
    private String password;
    private String userKey;
    @Setter(AccessLevel.NONE)
    private String username;
    private String userId;

    public UserInfo() {
    }

    public UserInfo(String username, String pwd) {
        this.username = username;
        this.password = pwd;
    }

    @Override
    public String toString() {
        return "User(password=" + getPassword() + ", userKey=" + getUserKey() + ", username=" + getUsername()
                + ", userId=" + getUserId() + ")";
    }
}
