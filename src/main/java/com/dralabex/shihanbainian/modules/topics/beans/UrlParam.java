/*
 * Holds a target kind and a target id, both as strings, with getters only.
 */
package com.dralabex.shihanbainian.modules.topics.beans;

public class UrlParam {

    private String target;
    private String target_id;

    public String getTarget() {
        return target;
    }

    public String getTarget_id() {
        return target_id;
    }
}
