/*
 * Holds a picture resource id, title, classify and author strings for one item, all set once in
 * the constructor and exposed through getters only.
 */
package com.dralabex.shihanbainian.dataModle;

public class JingpinyushouContent {
    int picResourceId;
    String title;
    String classify;
    String author;
    public JingpinyushouContent(int picResourceId, String title, String classify, String author){
        this.picResourceId = picResourceId;
        this.title = title;
        this.classify = classify;
        this.author = author;
    }
    public int getPicResourceId() {
        return picResourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getClassify() {
        return classify;
    }

    public String getAuthor() {
        return author;
    }
}
