package com.dralabex.shihanbainian.dataModle;

import java.util.Map;

/**
 * The specifications of a product (goods/info/sku): per specification key, its price and stock.
 */
public class Sku {

    public Map<String, Map<String, String>> portlist;
}
