/*
 * Holds one icon resource id.
 */
package tai.mengzhu.circle.entity;

public class HomeModel {

    public int icon;
}
