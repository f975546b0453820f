/*
 * Wraps a list of video categories, each with an id and a title; the list has no initial value, so
 * getCategory returns null until setCategory runs.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class VideoCategory {
    List<VideoCategoryBean> category;

    public List<VideoCategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<VideoCategoryBean> category) {
        this.category = category;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing VideoCategory.
     */
    public class VideoCategoryBean{
        int categoryid;
        String categorytitle;

        public int getCategoryid() {
            return categoryid;
        }

        public String getCategorytitle() {
            return categorytitle;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public void setCategorytitle(String categorytitle) {
            this.categorytitle = categorytitle;
        }
    }
}
