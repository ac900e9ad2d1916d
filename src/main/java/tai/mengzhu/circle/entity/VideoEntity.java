/*
 * Holds a video's title, address, description and image, all strings with getters and setters. The
 * masked constructor replaces each field whose bit is set with "". The no-argument constructor
 * passes mask 15, so a fresh instance has all four fields as "" instead of null.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoEntity {

    public VideoEntity() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Stores the values as given; null stays null here.
     */
    public VideoEntity(String title, String url, String desStr, String image) {
        this.title = title;
        this.url = url;
        this.desStr = desStr;
        this.image = image;
    }

    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String url;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String desStr;

    public String getDesStr() {
        return this.desStr;
    }

    public void setDesStr(String desStr) {
        this.desStr = desStr;
    }

    private String image;

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Bits 1, 2, 4 and 8 of i map to title, url, desStr and image; for mask 5, title and desStr
     * become "" and url and image keep the passed values.
     */
    public VideoEntity(String title, String url, String desStr, String image,int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : title,
                (i & 2) != 0 ? "" : url,
                (i & 4) != 0 ? "" : desStr,
                (i & 8) != 0 ? "" : image);
    }
}
