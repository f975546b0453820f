/*
 * Copies the "resultStatus" and "result" entries of a raw string map into two fields that the
 * getters return. A null map leaves both fields null, and a key absent from the map also gives
 * null.
 */
package com.dralabex.shihanbainian.modules.order.beans;

import java.util.Map;

/**
 * Result map handed back by the Alipay SDK's payV2 call.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
