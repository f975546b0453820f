/*
 * Holds a notice's title and content with two flags, canExpandable and isRead, all fixed at
 * construction. There are no setters, so changing read state means building a new object or
 * writing the package-private field.
 */
package com.dralabex.shihanbainian.dataModle;

public class NoticeContent {
    String title;
    String content;
    boolean canExpandable;
    boolean isRead;

    public NoticeContent(String title, String content, boolean canExpandable, boolean isRead) {
        this.title = title;
        this.content = content;
        this.canExpandable = canExpandable;
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isCanExpandable() {
        return canExpandable;
    }

    public boolean isRead() {
        return isRead;
    }
}
