/*
 * Holds one splash advertisement: the media to display, the URL a click opens, an expiry value,
 * and document id, title, image and content. docTitle, content and image read and write null as an
 * empty string, while media and url can stay null, which is why callers test them with
 * TextUtils.isEmpty. convertToNews copies the document fields and url into a News for the web page
 * opened when the ad is clicked.
 */
package cn.com.talrelix.splash.entity;

import cn.com.talrelix.news.list.entity.News;

/**
 * Describe: 启动页广告
 */
public class Advertisement {

    /**
     * 过期时间
     */
    private int expiredDate;

    /**
     * 广告url
     */
    private String media;

    /**
     * 跳转url
     */
    private String url;

    private int docId;

    private String docTitle;

    private String image;

    private String content;

    public int getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(int expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public String getDocTitle() {
        return docTitle == null ? "" : docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle == null ? "" : docTitle;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image == null ? "" : image;
    }

    /**
     * Reads fields directly rather than through the null-safe getters, so a docTitle, content or
     * image that was never set passes on as null.
     */
    public News convertToNews() {
        News news = new News();
        news.setDocId(this.docId);
        news.setDocTitle(this.docTitle);
        news.setDocContent(this.content);
        news.setDocImage(this.image);
        news.setDocUrl(this.url);
        return news;
    }



}
