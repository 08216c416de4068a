// Stand-in for MagicIndicator (not served): a title that reports where its content (e.g. its text) lies, in its parent's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
