/*
 * Holds a number and a title and inherits LitePal's save and query support so rows can be stored.
 * The no-argument constructor sets num to 0 and title to "".
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class GwEntity extends LitePalSupport {


    public GwEntity() {
        // Mask 3 sets both bits, so num becomes 0 and title "" instead of null.
        this(0, null, 3, null);
    }

    public GwEntity(int num, String title) {
        this.num = num;
        this.title = title;
    }

    private int num;

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Bit 1 of i replaces num with 0 and bit 2 replaces title with ""; the marker is ignored.
     */
    public GwEntity(int num, String title, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? 0 : num,
                (i & 2) != 0 ? "" : title);
    }
}
