/*
 * Holds three static final strings that other code reads directly, with no instances or methods.
 */
package com.dralabex.shihanbainian.wxapi;

public class Constants {
 
    // 商户号
    public static final String MCH_ID = "YOUR_MCH_ID";
 
    // API密钥
    public static final String API_KEY = "YOUR_API_KEY";
    
    // appID
    public static final String APP_ID = "YOUR_APP_ID";
    
}
