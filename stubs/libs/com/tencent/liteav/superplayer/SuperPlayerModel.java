// Stand-in for Tencent SuperPlayer (not served; the app used a fork): what to play and how to present it.
package com.tencent.liteav.superplayer;

public class SuperPlayerModel {
    public String url;
    public String title;
    public String coverPictureUrl;
    public String placeholderImage;
    public int playDefaultIndex;
    public int playAction;
    public boolean canShare;
    public boolean canDownload;
    public String chapterPeopleCount;
    public SuperPlayerDef.CourserType mCurrentCourserType = SuperPlayerDef.CourserType.VIDEO;
}
