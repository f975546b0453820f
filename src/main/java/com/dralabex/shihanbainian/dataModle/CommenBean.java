/*
 * Holds three flag strings and turns each one into a boolean.
 */
package com.dralabex.shihanbainian.dataModle;

public class CommenBean {
    String isexist;
     String istrue;
     String issuccess;

    public String getIsexist() {
        return isexist;
    }

    public void setIsexist(String isexist) {
        this.isexist = isexist;
    }

    public String getIstrue() {
        return istrue;
    }

    public void setIstrue(String istrue) {
        this.istrue = istrue;
    }

    public String getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(String issuccess) {
        this.issuccess = issuccess;
    }

    /**
     * Only "false" and "0" give false; any other text, such as "1", "true" or an empty string,
     * gives true. A null field throws NullPointerException, because equals is called on it.
     */
    public boolean isSuccess(){
        if(issuccess.equals("false")||issuccess.equals("0")){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Same rule as isSuccess, applied to istrue.
     */
    public boolean isTrue(){
        if(istrue.equals("false")||istrue.equals("0")){
            return false;
        }else {
            return true;
        }
    }
    /**
     * Same rule, applied to isexist.
     */
    public boolean isExist(){
        if(isexist.equals("false")||isexist.equals("0")){
            return false;
        }else {
            return true;
        }
    }
}
