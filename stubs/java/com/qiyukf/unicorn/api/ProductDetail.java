// Stand-in for the Qiyu customer-service SDK's ProductDetail (the app only passes it through), written for this build.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
