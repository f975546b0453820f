/*
 * Collects an order's three ratings as Strings and a list of per-item evaluations, each item with
 * a level, text, an anonymity flag and attached image files.
 */
package com.dralabex.shihanbainian.dataModle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubOrderEvaluate {
    public String ordernumber;//订单编号
    public String describescore;//描述评分
    public String logisticsscore;//物流评分
    public String attitudescore;//服务评分
    public List<GoodSevaluate> goodsevaluate = new ArrayList<>();

    public static class GoodSevaluate {
        public String ordergoodsid;//订单商品id
        public String level;//星级
        public String content;//内容
        public String isanonymous = "1";//是否匿名
        public List<File> images = new ArrayList<>();
        public File[] getFile(){
            // Copies the image list into an array in order, but returns null rather than an empty
            // array when the list is null or empty.
            File[] files = null;
            if (images!=null&&images.size()>0){
                files = new File[images.size()];
                for (int i=0;i<images.size();i++){
                    files[i] = images.get(i);
                }
            }
            return files;
        }
    }
}
