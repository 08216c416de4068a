/*
 * Ties one TXVodPlayer to its source URL, render view, list position and playing flag for a single
 * list item.
 */
package course.player;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class VodPlayerHolder {
        public TXVodPlayer player;
        public String url;
        public View renderView; // 渲染View
        public int position; // item位置
        public boolean playing; // 播放状态
}
