package com.dralabex.shihanbainian.dataModle;

/**
 * A refund account the member bound (bindbank/list/); type tells WeChat, Alipay or UnionPay.
 */
public class BindBank {

    private int type;
    private String name;
    private String account;
    private String phone;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }
}
