/*
 * Holds a training item with a title, content and an image string. The no-argument constructor
 * passes mask 7 to the masked constructor, so all three fields start as "". The three-argument
 * constructor stores its values as given.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class XunlianEntity {
    private String title;
    private String content;
    private String image;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public XunlianEntity(String title, String content, String image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    public XunlianEntity() {
        this(null, null, null, 7, null);
    }

    /**
     * Bit 1 sets title, bit 2 content and bit 4 image to ""; a clear bit keeps the passed value.
     * For example, mask 3 keeps only image.
     */
    public XunlianEntity(String title, String content, String image, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : title,
                (i & 2) != 0 ? "" : content,
                (i & 4) != 0 ? "" : image);
    }
}
