/*
 * Mutable invoice record with a getter and setter for each string field, and Serializable so it
 * can be carried whole. Setters store values unchecked, so null or empty strings pass through.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape. Adding or removing a
 * field makes instances serialized before the change fail to deserialize.
 */
public class InvoiceBean implements Serializable {

    /**
     * Names lack the sh_ prefix and differ from OrderDetailBean.ShInvoiceBean, which holds label
     * strings and has no tel or vat_type, so copying between the two goes field by field.
     */
    private String address;
    private String bank_name;
    private String bank_number;
    private String duty_paragraph;
    private String email;
    private String name;
    private String name_type;
    private String tel;
    private String type;
    private String vat_type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getDuty_paragraph() {
        return duty_paragraph;
    }

    public void setDuty_paragraph(String duty_paragraph) {
        this.duty_paragraph = duty_paragraph;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_type() {
        return name_type;
    }

    public void setName_type(String name_type) {
        this.name_type = name_type;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVat_type() {
        return vat_type;
    }

    public void setVat_type(String vat_type) {
        this.vat_type = vat_type;
    }
}
