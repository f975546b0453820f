/*
 * Response holder for a gift strategy page: scene entries that each nest their own targets, a list
 * of themes, and a total row count kept as text. Scenes carry a checked flag and targets a check
 * flag. SceneGridAdapter and TargetGridAdapter read these flags, so a caller flips them with
 * setChecked and setCheck and then redraws.
 */
package com.dralabex.shihanbainian.modules.gift.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class StrategyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each scene owns its target list, so the two grids share objects rather than copies.
         */
        private List<ShSetDataBean> sh_set_data;
        private List<ShThemeBean> sh_theme;
        private String sh_total_rows;

        public List<ShSetDataBean> getSh_set_data() {
            return sh_set_data;
        }

        public List<ShThemeBean> getSh_theme() {
            return sh_theme;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public static class ShSetDataBean {

            private String sh_id;
            private String sh_name;
            private List<ShSetMapBean> sh_set_map;
            /**
             * Defaults to false and changes only through setChecked; this is the flag
             * SceneGridAdapter colours by.
             */
            private boolean checked;

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public List<ShSetMapBean> getSh_set_map() {
                return sh_set_map;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Targets are reachable only through their parent scene, so switching scenes means
             * handing the new scene's sh_set_map to TargetGridAdapter.setList.
             */
            public static class ShSetMapBean {

                private String sh_id;
                private String sh_name;
                /**
                 * Defaults to false, changes only through setCheck, and several targets may be set
                 * at once.
                 */
                private boolean check;

                public String getSh_id() {
                    return sh_id;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }

        /**
         * Theme article card for the strategy list.
         */
        public static class ShThemeBean {

            private String sh_image;
            private String sh_name;
            private String sh_subject;
            private String sh_url;
            /**
             * The view figure is a string, so parse it before any numeric use.
             */
            private String sh_view;

            public String getSh_image() {
                return sh_image;
            }

            public String getSh_name() {
                return sh_name;
            }

            public String getSh_subject() {
                return sh_subject;
            }

            public String getSh_url() {
                return sh_url;
            }

            public String getSh_view() {
                return sh_view;
            }
        }
    }
}
