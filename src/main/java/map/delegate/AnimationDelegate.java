/*
 * Declares the animation controls an implementation exposes: enabling animation, anchor and
 * duration settings, a set of Animation objects that can be added, removed or cleared, and
 * starting one animation with or without an AnimationListener.
 */
package map.delegate;

import com.amap.api.maps.model.animation.Animation;

public interface AnimationDelegate {
    /**
     * 设置是否启用动画。
     *
     * @param enabled
     */
    void setAnimationEnabled(boolean enabled);

    /**
     * 设置动画的锚点位置
     *
     * @param u
     * @param v
     */
    void setAnchor(float u, float v);

    /**
     * 设置动画持续时间
     */
    void setDuration(int duration);

    /**
     * 添加动画
     */
    void addAnimation(Animation animation);

    /**
     * 移除动画
     */
    void removeAnimation(Animation animation);

    /**
     * 清除所有动画
     */
    void clearAnimations();

    /**
     * 开始动画
     */
    void startAnimation(Animation animation);

    /***
     * 开启动画，并带有动画监听回调
     */
    void startAnimationWithListener(Animation animation, Animation.AnimationListener listener);
}
