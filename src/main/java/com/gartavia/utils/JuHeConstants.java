/*
 * The dataType strings for IContainer.doChannelSubmitGameData, one per role event.
 */
package com.gartavia.utils;

public final class JuHeConstants {

    public static final String JUHE_DATA_CREATE_ROLE = "createRole";
    public static final String JUHE_DATA_ROLE_LEVELUP = "roleLevelUp";
    public static final String JUHE_DATA_ROLE_LOGIN = "roleLogin";
}
