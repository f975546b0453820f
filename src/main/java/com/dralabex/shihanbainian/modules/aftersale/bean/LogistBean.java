/*
 * Holds logistics tracking data. The outer bean wraps a DataBean that carries a single carrier
 * name, a tracking number, two image fields and a row count, plus a list of shipments. Each
 * shipment has its own carrier, its own tracking number and a list of timestamped track entries.
 * Setters store their arguments as given, and getters return the same list objects that were
 * stored. Both of LogistContract's view callbacks take this DataBean, so a change here affects
 * both of them.
 */
package com.dralabex.shihanbainian.modules.aftersale.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class LogistBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The top-level carrier and tracking number are separate from those inside each
     * ShShipmentListBean, and setting one does not update the other.
     */
    public static class DataBean {

        private String sh_image;
        private String sh_product_image;
        private String sh_shipment_company;
        /**
         * This field is named sh_total_row, singular, unlike sh_total_rows in AfterSaleListBean,
         * so the two beans expose their counts through differently named accessors.
         */
        private String sh_total_row;
        private String sh_track_no;
        private List<ShShipmentListBean> sh_shipment_list;

        public String getSh_shipment_company() {
            return sh_shipment_company;
        }

        public void setSh_shipment_company(String sh_shipment_company) {
            this.sh_shipment_company = sh_shipment_company;
        }

        public String getSh_track_no() {
            return sh_track_no;
        }

        public void setSh_track_no(String sh_track_no) {
            this.sh_track_no = sh_track_no;
        }

        public String getSh_product_image() {
            return sh_product_image;
        }

        public void setSh_product_image(String sh_product_image) {
            this.sh_product_image = sh_product_image;
        }

        public String getSh_total_row() {
            return sh_total_row;
        }

        public void setSh_total_row(String sh_total_row) {
            this.sh_total_row = sh_total_row;
        }

        public List<ShShipmentListBean> getSh_shipment_list() {
            return sh_shipment_list;
        }

        public void setSh_shipment_list(List<ShShipmentListBean> sh_shipment_list) {
            this.sh_shipment_list = sh_shipment_list;
        }

        public String getSh_image() {
            return sh_image;
        }

        public void setSh_image(String sh_image) {
            this.sh_image = sh_image;
        }

        /**
         * One shipment; its sh_track_list holds the progress entries for that tracking number.
         */
        public static class ShShipmentListBean {

            private String sh_shipment_company;
            private String sh_track_no;
            private List<ShTrackListBean> sh_track_list;

            public String getSh_shipment_company() {
                return sh_shipment_company;
            }

            public void setSh_shipment_company(String sh_shipment_company) {
                this.sh_shipment_company = sh_shipment_company;
            }

            public String getSh_track_no() {
                return sh_track_no;
            }

            public void setSh_track_no(String sh_track_no) {
                this.sh_track_no = sh_track_no;
            }

            public List<ShTrackListBean> getSh_track_list() {
                return sh_track_list;
            }

            public void setSh_track_list(List<ShTrackListBean> sh_track_list) {
                this.sh_track_list = sh_track_list;
            }

            public static class ShTrackListBean {

                /**
                 * sh_create_at is kept as text, so sorting or formatting entries by time needs
                 * parsing by the caller; the list keeps whatever order it was stored in.
                 */
                private String sh_create_at;
                private String sh_description;

                public String getSh_create_at() {
                    return sh_create_at;
                }

                public void setSh_create_at(String sh_create_at) {
                    this.sh_create_at = sh_create_at;
                }

                public String getSh_description() {
                    return sh_description;
                }

                public void setSh_description(String sh_description) {
                    this.sh_description = sh_description;
                }
            }
        }
    }
}
