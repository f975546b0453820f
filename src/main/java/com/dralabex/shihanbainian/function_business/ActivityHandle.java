/*
 * Static helpers shared by several screens. The two getGoodsProp overloads split an
 * underscore-separated value string and pair its i-th part with the i-th property name as
 * "name:value" text. setOnTextChanged gives each TextView its own TextWatcher, and every watcher
 * reports changes, with the view they came from, to one shared callback.
 */
package com.dralabex.shihanbainian.function_business;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dralabex.shihanbainian.dataModle.Goods;
import com.dralabex.shihanbainian.implextends.TextChangedList;

import java.util.List;
import java.util.Map;

/**
 * 各种模块共同的一些方法
 */
public class ActivityHandle {

    public static String getGoodsProp(List<Goods.PropKey> propkey, String goodsport){
        String propname="";
        if(propkey!=null&&goodsport!=null&&!goodsport.isEmpty()) {
            int i=0;
            // The -1 limit keeps trailing empty parts, so "红_" splits into ["红", ""] and the
            // second key still gets an empty value.
            String[] strsp=goodsport.split("\\_", -1);
            for (Goods.PropKey tmp : propkey) {
                // Pairing stops at whichever runs out first. For keys [颜色, 尺码] and "红_XL" the
                // result is "颜色:红 尺码:XL ". Parts beyond the number of keys are ignored.
                if(i>=strsp.length) break;
                propname+=tmp.name+":"+strsp[i]+" ";
                i++;
            }
        }
        return propname;
    }

    public static String getGoodsProp(Map<String, List<String>> goodsprop, String goodsport){
        String propname="";
        if(goodsprop!=null&&goodsport!=null&&!goodsport.isEmpty()){
            int i=0;
            String[] strsp=goodsport.split("\\_", -1);
            // Keys are paired in the map's keySet iteration order, which depends on the Map
            // implementation passed in. Entries here are separated by two spaces, not one.
            for (String key:goodsprop.keySet()){
                if(i>=strsp.length) break;
                propname+=key+":"+strsp[i]+"  ";
                i++;
            }
        }
        return propname;
    }

    public static void setOnTextChanged(final TextChangedList txtchanged , TextView...textViews){
        if(textViews!=null){
            for(int i=0;i<textViews.length;i++){
                // This local copy is captured by the watcher so the callback is told which view
                // changed; the loop index cannot be captured.
                TextView textView=textViews[i];
                textViews[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // With a null callback the watchers are still added but do nothing.
                        if(txtchanged!=null){
                            txtchanged.onTextChanged(textView,start,before,count);
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }
    }

}
