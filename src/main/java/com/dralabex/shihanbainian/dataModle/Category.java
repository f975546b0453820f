/*
 * Wraps the category list of ClassIfication entries in one object; the list is null until set.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class Category {
    private List<ClassIfication> category;

    public List<ClassIfication> getCategory() {
        return category;
    }

    public void setCategory(List<ClassIfication> category) {
        this.category = category;
    }
}
