/*
 * Getters only, exposing zoom limits, camera target coordinates, scale, rotation, map type, tile
 * size, logo position, compass state and font size.
 */
package map.delegate;

public interface MapSettingsDelegate {
    float getMinZoom();

    float getMaxZoom();

    double getTargetLatitude();

    double getTargetLongitude();

    float getScale();

    float getRotation();

    int getMapType();

    int getOffsetX();

    int getTileSize();

    int getLogoPosition();

    boolean isCompassEnabled();

    int getFontSize();
}
