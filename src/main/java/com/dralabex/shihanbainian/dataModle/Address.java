/*
 * Holds one delivery address. It has only getters and no constructor with arguments, so its values
 * are set reflectively when the answer is parsed, and they cannot change afterwards.
 */
package com.dralabex.shihanbainian.dataModle;

/**
 * A delivery address (address/info/default/).
 */
public class Address {

    /**
     * Stays 0 when the answer has no id.
     */
    private int addressid;
    private String username;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Stays 0, not default, when the field is absent from the answer.
     */
    private int isdefault;

    public int getAddressid() {
        return addressid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    // 1 for the default address
    public int getIsdefault() {
        return isdefault;
    }
}
