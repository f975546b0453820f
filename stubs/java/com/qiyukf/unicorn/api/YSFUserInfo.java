// Stand-in for the Qiyu customer-service SDK's YSFUserInfo, written for this build.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
