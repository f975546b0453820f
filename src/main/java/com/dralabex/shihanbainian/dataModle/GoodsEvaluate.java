/*
 * Describes one goods evaluation: rating level, text, date string, anonymity flag, reviewer name
 * and avatar, goods title, image and properties, shop name, order number and an evaluated flag.
 * images is declared as Object, and two setImages overloads, one taking Object and one taking
 * List<String>, write to it. getImages returns Object, so callers must check the runtime type and
 * cast before they use it.
 */
package com.dralabex.shihanbainian.dataModle;

import java.util.List;
import java.util.Map;

public class GoodsEvaluate {

        /**
         * goodsevaluateid : 8
         * level : 0
         * content : 缺少松果~~
         * datetime : 2017年09月26日 23:41
         * goodsid : 2
         * isanonymous : 0
         * nickname :
         * headimg : /upload/20170724/0d21ba1337a6aa226553f856dea4b9c1 .jpg
         * images : []
         * goodsport : /upload/20170723/e3ea07bf7fd6ad7fe5f26da65bfe4771.jpg
         * goodstitle : 餐厅/阳光松果
         * goodsprop : {}
         * shopname :
         * username :
         * ordernumber ：  //订单号
         * isevaluation：//是否评论
         */

        private int goodsevaluateid;
        /**
         * level and isanonymous are ints that default to 0 when they are absent.
         */
        private int level;
        private String content;
        private String datetime;
        private int goodsid;
        private int isanonymous;
        private String nickname;
        private String headimg;
        /**
         * Typed as Object, so it holds whatever value was last set, of any type.
         */
        private Object images;
        private String goodsport;
        /**
         * goodsimages is a single String, while images holds a list-like value.
         */
        private String goodsimages;
        private String goodstitle;
        /**
         * Maps a property key to a list of values; it is null when unset.
         */
        private Map<String, List<String>> goodsprop;
        private String shopname;
        private String username;
        private String ordernumber;
        private int isevaluation;

        public int getIsevaluation() {
                return isevaluation;
        }

        public void setIsevaluation(int isevaluation) {
                this.isevaluation = isevaluation;
        }

        public String getOrdernumber() {
                return ordernumber;
        }

        public void setOrdernumber(String ordernumber) {
                this.ordernumber = ordernumber;
        }

        public Object getImages() {
                return images;
        }

        public void setImages(Object images) {
                this.images = images;
        }

        /**
         * goodsport, goodsimages, goodstitle, goodsprop and shopname have getters but no setters.
         * Because they are private, only code that writes fields directly, such as a
         * reflection-based parser, can fill them.
         */
        public String getGoodsport() {
                return goodsport;
        }

        public String getGoodsimages() {
                return goodsimages;
        }

        public String getGoodstitle() {
                return goodstitle;
        }

        public Map<String, List<String>> getGoodsprop() {
                return goodsprop;
        }

        public String getShopname() {
                return shopname;
        }

        public String getUsername() {
                return username;
        }

        public void setUsername(String username) {
                this.username = username;
        }

        public int getGoodsevaluateid() {
                return goodsevaluateid;
        }

        public void setGoodsevaluateid(int goodsevaluateid) {
                this.goodsevaluateid = goodsevaluateid;
        }

        public int getLevel() {
                return level;
        }

        public void setLevel(int level) {
                this.level = level;
        }

        public String getContent() {
                return content;
        }

        public void setContent(String content) {
                this.content = content;
        }

        public String getDatetime() {
                return datetime;
        }

        public void setDatetime(String datetime) {
                this.datetime = datetime;
        }

        public int getGoodsid() {
                return goodsid;
        }

        public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
        }

        public int getIsanonymous() {
                return isanonymous;
        }

        public void setIsanonymous(int isanonymous) {
                this.isanonymous = isanonymous;
        }

        public String getNickname() {
                return nickname;
        }

        public void setNickname(String nickname) {
                this.nickname = nickname;
        }

        public String getHeadimg() {
                return headimg;
        }

        public void setHeadimg(String headimg) {
                this.headimg = headimg;
        }

        /**
         * A call whose argument is typed List<String> resolves to this overload as the more
         * specific one, while any other argument goes to setImages(Object). Both store into the
         * same field.
         */
        public void setImages(List<String> images) {
                this.images = images;
        }
}
