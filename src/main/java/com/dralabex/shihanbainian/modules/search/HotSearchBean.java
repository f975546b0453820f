/*
 * Models the hot-search response: data holds the list of hot keywords plus one separate search
 * keyword string.
 */
package com.dralabex.shihanbainian.modules.search;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class HotSearchBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShHotKeywordBean> sh_hot_keyword;
        private String sh_search_keyword;

        public List<ShHotKeywordBean> getSh_hot_keyword() {
            return sh_hot_keyword;
        }

        public String getSh_search_keyword() {
            return sh_search_keyword;
        }

        public static class ShHotKeywordBean {

            /**
             * Held as an int, unlike the string fields of the other response beans, so it can be
             * compared without parsing.
             */
            private int sh_is_hot;
            private String sh_keyword;

            public int getSh_is_hot() {
                return sh_is_hot;
            }

            public String getSh_keyword() {
                return sh_keyword;
            }
        }
    }
}
