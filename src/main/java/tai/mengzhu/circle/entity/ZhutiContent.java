/*
 * Holds a content row for a topic, with a long topic id, content, title and an islocat flag, and
 * inherits LitePal's save and query support. The masked constructor fills each field whose bit is
 * set with 0, 0L or "". The no-argument constructor sets all four that way, so fields loaded or
 * created without values start non-null.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {


    public ZhutiContent() {
        // Mask 15 sets all four bits: ztSysId 0, content "", title "", islocat 0.
        this(0L, null, null, 0, 15, null);
    }


    private long ztSysId;

    public long getZtSysId() {
        return this.ztSysId;
    }

    public void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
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

    /**
     * Stores the values as given; unlike the masked path, null content or title stay null.
     */
    public ZhutiContent(long ztSysId, String content, String title, int islocat) {
        super();
        this.ztSysId = ztSysId;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    /**
     * Bits 1, 2, 4 and 8 select ztSysId, content, title and islocat for defaulting; for example,
     * mask 12 keeps ztSysId and content and clears title and islocat.
     */
    public ZhutiContent(long ztSysId, String content, String title, int islocat,int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? 0L : ztSysId,
                (i & 2) != 0 ? "" : content,
                (i & 4) != 0 ? "" : title,
                (i & 8) != 0 ? 0 : islocat);
    }
}
