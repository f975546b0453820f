/*
 * Holds the reviewable products of an order, as a data wrapper around a list of product entries.
 * Each entry carries server fields that are only read (name, image, attributes, order product id).
 * It also carries review input that the app fills in through setters: level, text, uploaded image
 * records and local files.
 */
package com.dralabex.shihanbainian.modules.aftersale.bean;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;

import java.io.File;
import java.util.List;

public class CommentProductBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShProductsBean> sh_products;

        public List<ShProductsBean> getSh_products() {
            return sh_products;
        }

        /**
         * One reviewable product. checkLevel, comment and images can be both read and set, so the
         * same object carries the server values and the user's edits.
         */
        public static class ShProductsBean {

            private String checkLevel;
            private String comment;
            // picked on the device, never part of the JSON
            private transient List<File> files;
            /**
             * Image records of type UploadImgBean.DataBean, kept apart from the local File list
             * held in files.
             */
            private List<UploadImgBean.DataBean> images;
            private List<ShAttributesBean> sh_attributes;
            private String sh_image;
            private String sh_name;
            private String sh_order_product_id;

            public String getCheckLevel() {
                return checkLevel;
            }

            public void setCheckLevel(String checkLevel) {
                this.checkLevel = checkLevel;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public List<File> getFiles() {
                return files;
            }

            public void setFiles(List<File> files) {
                this.files = files;
            }

            public List<UploadImgBean.DataBean> getImages() {
                return images;
            }

            public void setImages(List<UploadImgBean.DataBean> images) {
                this.images = images;
            }

            public List<ShAttributesBean> getSh_attributes() {
                return sh_attributes;
            }

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_order_product_id() {
                return sh_order_product_id;
            }

            /**
             * Only the alias name of an attribute is mapped; a product may list several
             * attributes.
             */
            public static class ShAttributesBean {

                private String sh_alias_name;

                public String getSh_alias_name() {
                    return sh_alias_name;
                }
            }
        }
    }
}
