/*
 * One region entry for AddressSelectDialog, which compares grade as text and parses it with
 * Integer.valueOf for "3" and "4", so those grades must be numeric strings.
 */
package com.dralabex.shihanbainian.modules.address.bean;

public class City {

    private String grade;
    private String id;
    private String name;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
