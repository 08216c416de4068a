/*
 * Extends OverlayItemDelegate with text label styling: content, alignment, font size, color and
 * typeface, and background color, while stroke color and width have getters only. Every method
 * declared here throws RemoteException.
 */
package map.delegate;

import android.graphics.Typeface;
import android.os.RemoteException;

/**
 * 添加文字到一个位置上。
 * <p>
 * 文本信息由字符串、文字大小、文字颜色、背景颜色组成。
 */

public interface TextDelegate extends OverlayItemDelegate {
    /**
     * 设置文本内容。
     *
     * @param text 文本内容
     * @throws RemoteException
     */
    void setText(String text) throws RemoteException;

    /**
     * 设置文字偏移的位置。
     *
     * @param align_x 文字水平方向偏移 有值LEFT-最左，CENTER_HORIZONTAL-水平居中，RIGHT-最右。
     * @param align_y 文字垂直方向偏移 有值TOP-顶部，CENTER_VERTICAL-垂直居中，BOTTOM-底部。
     * @throws RemoteException
     */
    void setAlignment(int align_x, int align_y) throws RemoteException;

    /**
     * Font and background colors are plain ints, set and read in pairs through setFontColor with
     * getFontColor and setBackgroundColor with getBackgroundColor.
     */
    int getFontColor() throws RemoteException;

    int getBackgroundColor() throws RemoteException;

    Typeface getTypeface() throws RemoteException;

    String getText() throws RemoteException;

    int getFontSize() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    void setFontSize(int fontSize) throws RemoteException;

    void setBackgroundColor(int color) throws RemoteException;

    /**
     * Stroke width is an int here, while CircleDelegate and the polygon delegates report it as a
     * float.
     */
    int getStrokeWidth() throws RemoteException;

    void setFontColor(int color) throws RemoteException;

    void setTypeface(Typeface typeface) throws RemoteException;
}
