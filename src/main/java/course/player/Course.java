/*
 * Serializable record for one course entry, holding an id, a collect flag, a play address, a title
 * and a cover image. Title and play address are public fields and also have accessors, so both
 * routes reach the same data.
 */
package course.player;

import java.io.Serializable;

public class Course implements Serializable {
    private int courserId;

    private int isCollect;

    public String playurl;

    public String title;

    private String frontcover;

    public int getCourserId() {
        return courserId;
    }

    public String getFrontcover() {
        return frontcover;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getTitle() {
        return title;
    }

    public void setCourserId(int courserId) {
        this.courserId = courserId;
    }

    public void setFrontcover(String frontcover) {
        this.frontcover = frontcover;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Course() {

    }

    /**
     * Parameter order differs from field order (title, playurl, frontcover, isCollect, courserId),
     * so callers must match this order and not the declaration order.
     */
    public Course(String title, String playurl, String frontcover, int isCollect, int courserId) {
        this.title = title;
        this.playurl = playurl;
        this.frontcover = frontcover;
        this.isCollect = isCollect;
        this.courserId = courserId;
    }

}
