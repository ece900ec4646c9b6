/*
 * Mutable order bean whose fields are all strings, numeric ones included; the JiuYao container
 * test shows where each lands in the channel's PayParams.
 */
package com.gartavia.utils;

/** The order that the game hands to a container's pay. */
public class JuHePayInfo {

    /**
     * Sent twice, as both extendsinfo and out_trade_no.
     */
    private String juHeOrderId;
    /**
     * Must parse as an integer: "3" becomes serverid 3, while "3a" throws NumberFormatException
     * and nothing reaches the channel.
     */
    private String serverId;
    /**
     * Becomes the float amount, so "6.50" is sent as 6.5.
     */
    private String productPrice;
    private String roleName;
    private String productName;
    private String serverName;

    public String getJuHeOrderId() {
        return juHeOrderId;
    }

    public void setJuHeOrderId(String juHeOrderId) {
        this.juHeOrderId = juHeOrderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
