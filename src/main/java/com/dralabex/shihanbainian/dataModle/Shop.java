/*
 * Holds one shop's name, slogan and images, with its notices and banners as lists of small nested
 * types. The fields are read-only, filled when the answer is parsed, and the lists stay null if
 * the answer leaves them out.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

/**
 * A shop (shop/info/, shop/list/).
 */
public class Shop {

    private int shopid;
    private String shopname;
    private String slogan;
    private String mycenterimg;
    /**
     * Null, not empty, when the shop has no notices in the answer.
     */
    private List<NoticeBean> notice;
    /**
     * Null, not empty, when the answer has no banner list; each element carries one image url.
     */
    private List<ShopBanner> banner;

    public int getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getMycenterimg() {
        return mycenterimg;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<ShopBanner> getBanner() {
        return banner;
    }

    /**
     * Static with a single field, so the parser can build each notice on its own.
     */
    public static class NoticeBean {
        private String noticecontent;

        public String getNoticecontent() {
            return noticecontent;
        }
    }

    /**
     * Static, like NoticeBean, so each banner can be created without an outer Shop.
     */
    public static class ShopBanner {
        private String bannerimage;

        public String getBannerimage() {
            return bannerimage;
        }
    }
}
