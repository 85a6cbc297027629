/*
 * Serializable model of one news item, kept in lists and passed between screens, for example as
 * the "News" intent extra that NewsSubjectActivity reads. Most accessors are plain. Several
 * normalize missing values: url, media, mediabg and shareUrl read as "" instead of null,
 * commentPolicy reads as "0", and extrasNews reads as an empty list. docLabel hides an empty or
 * placeholder label. getTagColorInt and getClearDocTitle derive display values from the raw
 * fields. Items held in relPics and extrasNews must also be Serializable for the whole object to
 * serialize.
 */
package cn.com.talrelix.news.list.entity;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class News implements Serializable {

    private int docId;
    private int docType;
    private String docDate;
    private String docTitle;
    private String docContent;
    private String docSource;
    private String docLabel;
    private String tagColor;
    private String docImage;
    private String docUrl;
    /**
     * Starts as an empty list, but setRelPics stores whatever it is given, null included, so
     * getRelPics can return null after a set.
     */
    private List<RelPicsBean> relPics = new ArrayList<>();
    private String url;
    private String commentPolicy;
    private List<News> extrasNews;
    /**
     * Defaults to 0, the value of NewsPraiseType.NEWS.
     */
    private int praiseType = 0;
    private int clickType;
    private String mediabg;
    private String media;
    private int channelId;
    private String channelName;
    private String channelIcon;
    private String shareUrl;

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocContent() {
        return docContent;
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public String getDocSource() {
        return docSource;
    }

    public void setDocSource(String docSource) {
        this.docSource = docSource;
    }

    public String getDocLabel() {
        // Both an empty label and the literal placeholder 无 read as "", so callers can test for a
        // label with isEmpty alone. setDocLabel still stores the raw value, and this getter is the
        // only filter.
        if(TextUtils.isEmpty(docLabel) || docLabel.equals("无")) {
            return "";
        }
        return docLabel;
    }

    public void setDocLabel(String docLabel) {
        this.docLabel = docLabel;
    }

    public String getTagColor() {
        return tagColor;
    }

    public int getTagColorInt() {
        // Parses the stored hex string with Color.parseColor, which throws
        // IllegalArgumentException for an unparseable value. Only null or "" falls back to the
        // fixed default color.
        return TextUtils.isEmpty(tagColor) ? Color.parseColor("#1396DC") : Color.parseColor(tagColor);
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getDocImage() {
        return docImage;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public List<RelPicsBean> getRelPics() {
        return relPics;
    }

    public void setRelPics(List<RelPicsBean> relPics) {
        this.relPics = relPics;
    }

    public String getUrl() {
        // Getter and setter both map null to "", so callers never see null even if the field was
        // never set. The same pattern holds for mediabg, media and shareUrl.
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public String getCommentPolicy() {
        // A missing policy reads as "0", whether the field was never set or was set to null.
        return commentPolicy == null ? "0" : commentPolicy;
    }

    public void setCommentPolicy(String commentPolicy) {
        this.commentPolicy = commentPolicy == null ? "0" : commentPolicy;
    }

    public List<News> getExtrasNews() {
        // The field is null only before any setExtrasNews call. In that case each call returns a
        // new empty list, so items added to the returned list are not kept.
        return extrasNews == null ? new ArrayList<>() : extrasNews;
    }

    public void setExtrasNews(List<News> extrasNews) {
        this.extrasNews = extrasNews == null ? new ArrayList<>() : extrasNews;
    }

    public String getMediabg() {
        return mediabg == null ? "" : mediabg;
    }

    public void setMediabg(String mediabg) {
        this.mediabg = mediabg == null ? "" : mediabg;
    }

    public String getMedia() {
        return media == null ? "" : media;
    }

    public void setMedia(String media) {
        this.media = media == null ? "" : media;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl == null ? "" : shareUrl;
    }

    /**
     * Strips, in order, named entities of 1–10 letters, then tags, then any leftover ( / > ) <
     * characters. For example, "a&nbsp;<b>B</b>" becomes "aB". Numeric entities like "&#39;" are
     * not matched by the first pattern. A null docTitle gives "".
     */
    public String getClearDocTitle() {
        if (docTitle == null) return "";
        return docTitle.replaceAll("\\&[a-zA-Z]{1,10};", "")
                .replaceAll("<[^>]*>", "")
                .replaceAll("[(/>)<]", "");
    }

    /**
     * Serializable entry of relPics holding an id, text and an image reference. It must be
     * Serializable because it travels inside a serialized News.
     */
    public static class RelPicsBean implements Serializable {

        private int picId;
        private String picCotent;
        private String picImage;

        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public String getPicCotent() {
            return picCotent;
        }

        public void setPicCotent(String picCotent) {
            this.picCotent = picCotent;
        }

        public String getPicImage() {
            return picImage;
        }

        public void setPicImage(String picImage) {
            this.picImage = picImage;
        }
    }
}
