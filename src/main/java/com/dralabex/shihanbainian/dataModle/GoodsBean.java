/*
 * Describes one goods listing: id, title, image paths, price bounds, collection and sale counts,
 * and shop fields. Some data appears twice under different names (title/goodstitle,
 * images/goodsimages, maxprice/goodsmaxprice, minprice/goodsminprice), and getPrice reads only the
 * unprefixed pair. toString prints every field, including both name sets.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;

public class GoodsBean {

        /**
         * goodsid : 21
         * title : 西红柿东西个IP
         * images : ["/upload/20170727/e12bf6b17a4d5109447640c23adf3bf5.jpg"]
         * maxprice : 6.00
         * minprice : 6.00
         * collectioncount : 0
         * salecount : 0
         * shopname : 西安
         * shopcity : 西安
         */

        private int goodsid;
        private String title;
        private List<String> images;
        private String maxprice;
        private String minprice;
        /**
         * Counts are ints and default to 0 when they are absent.
         */
        private int collectioncount;
        private int salecount;
        private String shopname;
        private String shopcity;//city
        /**
         * shopid is a String here even though goodsid is an int.
         */
        private String shopid;
        private String shorttitle;

        /**
         * Prefixed duplicates of title, images and the prices; nothing copies values between the
         * two sets.
         */
        private String goodstitle;
        private List<String> goodsimages;
        private String goodsmaxprice; // 单位：元 - 商品单位
        private String goodsminprice; // 单位: 元 - 商品单位

        public String getShorttitle() {
                return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
                this.shorttitle = shorttitle;
        }

        public void setShopid(String shopid) {
                this.shopid = shopid;
        }

        public void setGoodstitle(String goodstitle) {
                this.goodstitle = goodstitle;
        }

        public void setGoodsimages(List<String> goodsimages) {
                this.goodsimages = goodsimages;
        }

        public void setGoodsmaxprice(String goodsmaxprice) {
                this.goodsmaxprice = goodsmaxprice;
        }

        public void setGoodsminprice(String goodsminprice) {
                this.goodsminprice = goodsminprice;
        }

        public String getGoodstitle() {
                return goodstitle;
        }

        public List<String> getGoodsimages() {
                return goodsimages;
        }

        public String getGoodsmaxprice() {
                return goodsmaxprice;
        }

        public String getGoodsminprice() {
                return goodsminprice;
        }

        public String getShopid() {
                return shopid;
        }

        public int getGoodsid() {
                return goodsid;
        }

        public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
        }

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public List<String> getImages() {
                return images;
        }

        public void setImages(List<String> images) {
                this.images = images;
        }

        public String getMaxprice() {
                return maxprice;
        }

        public void setMaxprice(String maxprice) {
                this.maxprice = maxprice;
        }

        public String getMinprice() {
                return minprice;
        }

        public void setMinprice(String minprice) {
                this.minprice = minprice;
        }

        public int getCollectioncount() {
                return collectioncount;
        }

        public void setCollectioncount(int collectioncount) {
                this.collectioncount = collectioncount;
        }

        public int getSalecount() {
                return salecount;
        }

        public void setSalecount(int salecount) {
                this.salecount = salecount;
        }

        public String getShopcity() {
                return shopcity;
        }

        public void setShopcity(String shopcity) {
                this.shopcity = shopcity;
        }

        public String getShopname() {
                return shopname;
        }

        public void setShopname(String shopname) {
                this.shopname = shopname;
        }

        // single price when min and max are equal, otherwise "min-max"
        public String getPrice() {
                // The == test catches both-null and the same instance, and equals then compares
                // the text. Example: min "6.00" and max "6.00" give "6.00", while min "5.00" and
                // max "8.00" give "5.00-8.00". The comparison is textual, so "6" and "6.00" give
                // "6-6.00". Two nulls give "null", and one null is printed as "null", as in
                // "null-8.00".
                return maxprice == minprice || (maxprice != null && maxprice.equals(minprice))
                        ? "" + maxprice : minprice + "-" + maxprice;
        }

        @Override
        public String toString() {
                return "GoodsBean{" +
                        "goodsid=" + goodsid +
                        ", title='" + title + '\'' +
                        ", images=" + images +
                        ", maxprice=" + maxprice +
                        ", minprice=" + minprice +
                        ", collectioncount=" + collectioncount +
                        ", salecount=" + salecount +
                        ", shopname='" + shopname + '\'' +
                        ", shopcity='" + shopcity + '\'' +
                        ", shopid='" + shopid + '\'' +
                        ", shorttitle='" + shorttitle + '\'' +
                        ", goodstitle='" + goodstitle + '\'' +
                        ", goodsimages=" + goodsimages +
                        ", goodsmaxprice='" + goodsmaxprice + '\'' +
                        ", goodsminprice='" + goodsminprice + '\'' +
                        '}';
        }
}
