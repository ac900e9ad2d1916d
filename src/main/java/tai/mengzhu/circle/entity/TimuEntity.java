/*
 * Holds a question record made of an id, content, title and an islocat flag. The masked
 * constructor fills any field whose bit is set with a default: 0 for numbers and "" for strings.
 * This keeps content and title from being null when they are left out.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimuEntity {
    private int id = 0;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String content;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int islocat;

    public int getIslocat() {
        return this.islocat;
    }

    public void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public TimuEntity() {
        // Mask 15 sets all four bits: id 0, content "", title "", islocat 0.
        this(0, null, null, 0, 15, null);
    }

    /**
     * Mask 14 keeps only the id: content "", title "", islocat 0.
     */
    public TimuEntity(int id) {
        this(id, null, null, 0, 14, null);
    }

    public TimuEntity(int id, String content, String title, int islocat) {
        this.id = id;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    /**
     * Bits 1, 2, 4 and 8 of i pick id, content, title and islocat in that order; a set bit ignores
     * the passed value. For example, mask 6 keeps id and islocat but sets content and title to "".
     */
    public TimuEntity(int id, String content, String title, int islocat, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? 0 : id,
                (i & 2) != 0 ? "" : content,
                (i & 4) != 0 ? "" : title,
                (i & 8) != 0 ? 0 : islocat);
    }


}
