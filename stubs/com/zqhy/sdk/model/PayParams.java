// Stand-in for the JiuYao channel SDK (a sign-in and billing service that cannot be had here).
package com.zqhy.sdk.model;

public class PayParams {

    public String extendsinfo;
    public String username;
    public String token;
    public String role_id;
    public String role_name;
    public String product_name;
    public String servername;
    public String out_trade_no;
    public int serverid;
    public float amount;
}
