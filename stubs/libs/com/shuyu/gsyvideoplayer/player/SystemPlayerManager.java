// Stand-in for GSYVideoPlayer (not served): the system MediaPlayer kernel's name (nothing decodes in the stand-in).
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
