/*
 * Holds one search record, the text searched and when it was searched, both as Strings with no
 * parsing of the time.
 */
package com.dralabex.shihanbainian.dataModle;

//    "searchvalue": "搜索内容",
//        "datetime": "搜索时间"
public class Search {
    String searchvalue;
    String datetime;

    public String getSearchvalue() {
        return searchvalue;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setSearchvalue(String searchvalue) {
        this.searchvalue = searchvalue;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
