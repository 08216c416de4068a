// Stand-in for GSYVideoPlayer (not served): a decoder kernel (none is bundled).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
