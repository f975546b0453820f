/*
 * Holds one video entry: its id, titles, link, image, intro, comment count, collection and vote
 * markers, datetime string and vote count, all as package-visible fields with plain getters and
 * setters.
 */
package com.dralabex.shihanbainian.dataModle;

import java.io.Serializable;

//"videoid": ID,
//        "title": "视频标题",
//        "subtitle": "视频副标题",
//        "videoeurl": "视频连接",
//        "img": "视频图片",
//        "intro": "视频简介",
//        "evaluate": "评论数量",
//        "iscollection": "1是未收藏，2是已收藏",
//        "isvote": "1是未投票，2是已投票",
//        "datetime": "时间"

public class Video implements Serializable {
    int videoid;
    String title;
    String subtitle;
    String videoeurl;
    String img;
    String intro;
    int evaluate;
    /**
     * iscollection and isvote are String markers, while collection is a separate boolean; no code
     * here keeps collection in step with iscollection, so a screen has to update whichever one it
     * reads.
     */
    String iscollection;
    String isvote;
    String datetime;
    boolean collection;
    /**
     * setIsvote leaves votenum unchanged, so the vote marker and the vote count are set
     * independently.
     */
    int votenum;

    /**
     * Reads the boolean field, not iscollection, and the two can disagree.
     */
    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getVotenum() {
        return votenum;
    }

    public void setVotenum(int votenum) {
        this.votenum = votenum;
    }

    public int getVideoid() {
        return videoid;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getVideoeurl() {
        return videoeurl;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public String getIscollection() {
        return iscollection;
    }

    public String getIsvote() {
        return isvote;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setVideoeurl(String videoeurl) {
        this.videoeurl = videoeurl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setIscollection(String iscollection) {
        this.iscollection = iscollection;
    }

    public void setIsvote(String isvote) {
        this.isvote = isvote;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
