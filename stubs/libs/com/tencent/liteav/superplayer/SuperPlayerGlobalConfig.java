// Stand-in for Tencent SuperPlayer (not served): player-wide settings.
package com.tencent.liteav.superplayer;

import java.util.HashMap;
import java.util.Map;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow = true;
    public TXRect floatViewRect = new TXRect();
    /**
     * Starts at 0 in this stub, whereas SuperPlayer's own config starts at 5 cache items.
     */
    public int maxCacheItem;
    public boolean enableHWAcceleration = true;
    public int renderMode;
    public String playShiftDomain;
    public Map<String, String> headers = new HashMap<>();

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
