// Stand-in for Tencent SuperPlayer (not served; the app used a fork with course types): the player's modes, states and content types.
package com.tencent.liteav.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode { WINDOW, FULLSCREEN, FLOAT }

    public enum PlayerState { PLAYING, PAUSE, LOADING, END }

    public enum CourserType { VIDEO, AUDIO, EXPERT_VIDEO, RESOURCE_VIDEO }
}
