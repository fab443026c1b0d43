/*
 * Read-only profile record; it is Serializable without a declared serialVersionUID, so changing
 * its fields breaks reading older serialized copies.
 */
package com.valrira.rofclass.bean;

import java.io.Serializable;

public class PersonalBean implements Serializable {
    private String uid;
    private String nick;
    private String avatar;
    private String class_id;
    private int unread;

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClass_id() {
        return class_id;
    }

    public int getUnread() {
        return unread;
    }
}
