/*
 * Serializable model of one shop's group in a cart or order. It holds the shop identity, promotion
 * thresholds, the list of CartBean lines, check and clear flags, totals, coupons and price
 * strings. Because it is Serializable, the whole group, lines included, can pass through Java
 * serialization, and that requires every object reachable through its non-transient fields to be
 * serializable too. getCartBeanList is the only method with logic: it filters the lines by goods
 * id. Every other member is a plain getter or setter that stores and returns references without
 * copying.
 */
package com.dralabex.shihanbainian.dataModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartShopping implements Serializable {

    private int shopid;
    private String shopname;
    /**
     * fullmoney is a string while fullnumber is an int; nothing here relates them to the text
     * fields full_money_text and full_number_text.
     */
    private String fullmoney;
    private int fullnumber;
    /**
     * This shop's lines; getCartBeanList treats null and empty the same way.
     */
    private List<CartBean> cart;
    /**
     * Written by both setIsShopCheck and setShopCheck, which have the same effect.
     */
    private boolean isShopCheck;
    private boolean isClear;
    /**
     * Numeric totals are held as doubles beside the string price fields below, and no code here
     * keeps the two forms in agreement.
     */
    private double total;
    private double sendcost;
    private int goodscount;
    private String remark;

    /**
     * Available coupons are stored as a concrete ArrayList, while the chosen ones can be any List;
     * both are held by reference.
     */
    private ArrayList<DetermineOrderCouponBean> coupon;

    private List<DetermineOrderCouponBean> choosedcoupon;
    private String shop_is_invoice;
    private String full_number_text,full_money_text;
    /**
     * These prices are set and returned as strings, so any arithmetic requires the caller to parse
     * them.
     */
    private String all_price,promotion_price,delivery_price,pay_price;
    private String invoice;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }


    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }


    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }



    public String getFull_money_text() {
        return full_money_text;
    }

    public void setFull_money_text(String full_money_text) {
        this.full_money_text = full_money_text;
    }

    public String getFull_number_text() {
        return full_number_text;
    }

    public void setFull_number_text(String full_number_text) {
        this.full_number_text = full_number_text;
    }

    public String getShop_is_invoice() {
        return shop_is_invoice;
    }

    public void setShop_is_invoice(String shop_is_invoice) {
        this.shop_is_invoice = shop_is_invoice;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public List<DetermineOrderCouponBean> getChoosedcoupon() {
        return choosedcoupon;
    }

    public void setChoosedcoupon(List<DetermineOrderCouponBean> choosedcoupon) {
        this.choosedcoupon = choosedcoupon;
    }

    public String getFullmoney() {
        return fullmoney;
    }

    public void setFullmoney(String fullmoney) {
        this.fullmoney = fullmoney;
    }

    public int getFullnumber() {
        return fullnumber;
    }

    public void setFullnumber(int fullnumber) {
        this.fullnumber = fullnumber;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public List<CartBean> getCart() {
        // Returns the stored list itself, so changes made by the caller alter this object.
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public boolean isShopCheck() {
        return isShopCheck;
    }

    public void setIsShopCheck(boolean isShopCheck) {
        this.isShopCheck = isShopCheck;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getSendcost() {
        return sendcost;
    }

    public void setSendcost(double sendcost) {
        this.sendcost = sendcost;
    }

    public int getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(int goodscount) {
        this.goodscount = goodscount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<DetermineOrderCouponBean> getCoupon() {
        return coupon;
    }

    /**
     * Same effect as setIsShopCheck.
     */
    public void setShopCheck(boolean shopCheck) {
        isShopCheck = shopCheck;
    }

    public void setCoupon(ArrayList<DetermineOrderCouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * Returns null when cart is null or empty; otherwise it returns a new list, possibly empty, of
     * the lines whose goodsid matches. Example: with lines whose goods ids are 7, 9 and 7, goodsid
     * 7 gives a list of the first and third lines, and goodsid 5 gives an empty list rather than
     * null. The lines themselves are shared, so editing a returned line edits the cart.
     */
    public List<CartBean> getCartBeanList(int goodsid) {
        List<CartBean> list = null;
        if (cart != null && cart.size() != 0) {
            list = new ArrayList<>();
            for (CartBean cartBean : cart) {
                if (cartBean.getGoodsid() == goodsid) {
                    list.add(cartBean);
                }
            }
        }
        return list;
    }

    /**
     * One cart line, holding product data, the chosen count, stock, property choices and a
     * per-line check flag. It is a static nested class, so it serializes without needing an
     * enclosing instance.
     */
    public static class CartBean implements Serializable {

        private int cartid;
        private String datetime;
        private int goodsid;
        private String goodstitle;
        private List<String> goodsimages;
        /**
         * Several values exist in two shapes: goodsprice, goodsport and goodsoprice are strings
         * while price is a double, and both goodstitle and title, as well as goodsimages and
         * images, are present. Each field is stored independently of its pair.
         */
        private String goodsprice;
        private String goodsport;
        private String goodsoprice;
        private String port;


        private String title;
        private double price;
        /**
         * count and goodscount are separate fields, and no link between them is enforced here.
         */
        private int count;
        private int stock;
        /**
         * Maps a property name to its list of values; stored by reference and null until set.
         */
        private Map<String, List<String>> goodsprop; //属性
        private List<Goods.PropKey> propkey; //属性
        private int goodscount;
        private List<String> images;
        private boolean isShopCheck;  //是否选中
        /**
         * Raw integer status; this class does not interpret its values.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGoodsoprice() {
            return goodsoprice;
        }

        public void setGoodsoprice(String goodsoprice) {
            this.goodsoprice = goodsoprice;
        }

        public int getCartid() {
            return cartid;
        }

        public void setCartid(int cartid) {
            this.cartid = cartid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setCount(int count) {
            this.count = count;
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

        public List<Goods.PropKey> getPropkey() {
            return propkey;
        }

        public void setPropkey(List<Goods.PropKey> propkey) {
            this.propkey = propkey;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public boolean isShopCheck() {
            return isShopCheck;
        }

        public void setIsShopCheck(boolean isShopCheck) {
            this.isShopCheck = isShopCheck;
        }

        public int getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(int goodscount) {
            this.goodscount = goodscount;
        }

        public String getGoodstitle() {
            return goodstitle;
        }

        public void setGoodstitle(String goodstitle) {
            this.goodstitle = goodstitle;
        }

        public List<String> getGoodsimages() {
            return goodsimages;
        }

        public void setGoodsimages(List<String> goodsimages) {
            this.goodsimages = goodsimages;
        }

        public Map<String, List<String>> getGoodsprop() {
            return goodsprop;
        }

        public void setGoodsprop(Map<String, List<String>> goodsprop) {
            this.goodsprop = goodsprop;
        }

        public String getGoodsport() {
            return goodsport;
        }

        public void setGoodsport(String goodsport) {
            this.goodsport = goodsport;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }
    }
}
