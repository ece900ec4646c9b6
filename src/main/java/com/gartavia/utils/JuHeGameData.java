/*
 * Mutable bean of role id and level, both strings; the pay test expects roleId to reach the
 * channel's PayParams.role_id.
 */
package com.gartavia.utils;

/** The role data that the game submits. */
public class JuHeGameData {

    private String roleId;
    private String roleLevel;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
