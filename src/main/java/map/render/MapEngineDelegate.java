/*
 * Declares the engine-side map contract on top of MapDelegate: viewport size, render lifecycle,
 * textures, styles, camera moves, touch and gesture input, overlay queries at screen points, and
 * listener registration. Textures are addressed three ways: by int index for scale, ratio and
 * info, by int texture id for properties, alpha and readiness, and by String id for existence.
 * RenderableDelegate.prepare and draw receive this type, and getGLMapEngine exposes the underlying
 * GLMapEngine. The closing @Override block repeats listener methods inherited through MapDelegate.
 */
package map.render;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Location;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.GLMapState;
import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.ae.gmap.gloverlay.BaseMapOverlay;
import com.autonavi.base.ae.gmap.gloverlay.GLTextureProperty;
import com.autonavi.base.ae.gmap.listener.AMapWidgetListener;
import com.autonavi.base.amap.mapcore.FPoint;

import map.base.MapCallback;
import map.base.OverlayCallback;
import map.core.GLShaderManager;
import map.core.MapCache;
import map.core.TextureInfo;
import map.core.TextureItem;
import map.delegate.MapDelegate;
import map.delegate.MarkerOptionsDelegate;
import map.engine.MapEventDelegate;
import map.engine.style.StyleData;

public interface MapEngineDelegate extends MapDelegate {
    int getMapWidth();

    int getMapHeight();

    void startRendering();

    void onResume();

    /**
     * Returns an int rather than a boolean, so the result is a code rather than a plain handled
     * flag.
     */
    int handleGesture(EAMapPlatformGestureInfo gestureInfo);

    /**
     * Index-keyed, like getTextureInfo, getTextureRatio, getFontSize, getDensityAt, getScaleAt and
     * getZoomValue; these take a plain int index, not a texture id.
     */
    float getTextureScale(int index);

    /**
     * Maps a BitmapDescriptor to a TextureItem; createTextureItem takes the same descriptor plus a
     * reuse flag, and addTextureItem accepts an item already built.
     */
    TextureItem getTextureItem(BitmapDescriptor descriptor);

    TextureInfo getTextureInfo(int index);

    float getTextureRatio(int index);

    void addTextureItem(TextureItem item);

    Context getContext();

    GLMapEngine getGLMapEngine();

    String createId(String prefix);

    GLShaderManager getGLShaderManager();

    void setStyleData(int type, StyleData styleData);

    /**
     * Keyed by int texture id, as are setTextureAlpha and isTextureReady; hasTexture instead takes
     * a String id.
     */
    void setTextureProperty(int textureId, GLTextureProperty property);

    void destroyMap();

    void setOverlayLevel(int level);

    boolean isTextureReady(int textureId);

    /**
     * Touch and gesture switches are separate arguments, so callers can pass them in any
     * combination.
     */
    void setTouchEnabled(boolean touchEnabled, boolean gestureEnabled);

    float getFontSize(int index);

    void addBaseOverlay(BaseMapOverlay overlay);

    void setTextureAlpha(int textureId, float alpha);

    void setIndoorEnabled(boolean enabled);

    void setViewportSize(int width, int height);

    void setLabelsEnabled(boolean enabled);

    /**
     * Center, zoom, rotation and tilt are all arguments, so bounds can be requested for a camera
     * other than the current one.
     */
    LatLngBounds getLatLngBounds(LatLng center, float zoom, float rotation, float tilt);

    Point getCenterPoint();

    void resetCamera();

    void setMapMode(int mode);

    float getCameraZoom();

    void setMarkerPoint(int index, IPoint point);

    /**
     * Shares its signature with moveCameraTo near the end: latitude and longitude as doubles plus
     * an IPoint.
     */
    void moveToLatLng(double latitude, double longitude, IPoint point);

    void zoomAt(int x, int y, IPoint point);

    void scrollBy(float dx, float dy, IPoint point);

    /**
     * Results arrive through the OverlayCallback, not a return value; queryOverlayItemAt uses the
     * same screen x, y and callback shape.
     */
    void queryOverlayAt(int x, int y, OverlayCallback callback);

    void queryOverlayItemAt(int x, int y, OverlayCallback callback);

    /**
     * The returned SettingsDelegate adds nothing to UiSettingsDelegate, so all UI switches come
     * from that interface.
     */
    SettingsDelegate getSettingsDelegate();

    View getMapView();

    /**
     * Declares RemoteException, as addMapCallback does, so registering or removing a MapCallback
     * must be wrapped by callers.
     */
    void removeMapCallback(MapCallback callback) throws RemoteException;

    void setLogoMargin(int margin);

    /**
     * Style data goes in as a raw byte array with an enable flag; applyStyle instead takes a name.
     */
    void setCustomStyle(boolean enabled, byte[] styleData);

    int getLevelZoom(int level);

    float getMapRotation();

    void setPointOffset(int x, int y, FPoint point);

    void setCenterF(double latitude, double longitude, FPoint point);

    void setMapLanguage(String language);

    void onPause();

    /**
     * The returned MapEventDelegate is the type that TextureOverlayDelegate.setEventDelegate
     * accepts.
     */
    MapEventDelegate getEventDelegate();

    void setDrawEnabled(boolean enabled);

    void reloadMap();

    /**
     * Returns a float array, the same type RenderableDelegate.draw takes as its matrix argument.
     */
    float[] getFinalMatrix();

    void setRenderEnabled(boolean enabled);

    void setWidgetListener(AMapWidgetListener listener);

    int getMapLevel();

    float getMaxZoomValue();

    float getDensityAt(int index);

    void applyStyle(String name, boolean enabled, int type);

    GLMapState getMapState();

    float getScaleAt(int index);

    void setRenderMode(int mode);

    float getZoomValue(int index);

    void setBorderVisible(boolean visible);

    TextureItem createTextureItem(BitmapDescriptor descriptor, boolean reuse);

    void setLoadingState(int state);

    void handleMotion(int action, MotionEvent event);

    void setAntiAlias(boolean enabled);

    /**
     * handleMotion, consumeMotion and dispatchTouch all take an int action plus the MotionEvent;
     * only the last two return a boolean.
     */
    boolean consumeMotion(int action, MotionEvent event);

    boolean isOverlayVisible(int index);

    void addMapCallback(MapCallback callback) throws RemoteException;

    /**
     * Same signature as InfoWindowDelegate.showInfoWindow: a BaseMarker argument and a declared
     * RemoteException.
     */
    void showInfoWindow(BaseMarker marker) throws RemoteException;

    void setFixedFrame(boolean fixed);

    void setLocation(Location location) throws RemoteException;

    boolean hasStyleKey(String key) throws RemoteException;

    void setScreenCenter(int x,int y);

    /**
     * Returns void, so the PointF named result is the only output channel in the signature.
     */
    void screenToMap(int x, int y, PointF result);

    int measureMarker(MarkerOptionsDelegate options, Rect bounds);

    MapCache getMapCache();

    boolean isMapReady();

    void refreshMap();

    boolean hasTexture(String id);

    boolean isRendering();

    boolean dispatchTouch(int action, MotionEvent event);

    void moveCameraTo(double latitude, double longitude, IPoint point);

    @Override
    void addOnCameraChangeListener(AMap.OnCameraChangeListener listener) throws RemoteException;

    @Override
    void addOnIndoorBuildingActiveListener(AMap.OnIndoorBuildingActiveListener listener) throws RemoteException;

    @Override
    void addOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener) throws RemoteException;

    @Override
    void addOnMapClickListener(AMap.OnMapClickListener listener) throws RemoteException;

    @Override
    void addOnMapLoadedListener(AMap.OnMapLoadedListener listener) throws RemoteException;

    @Override
    void addOnMapLongClickListener(AMap.OnMapLongClickListener listener) throws RemoteException;

    @Override
    void addOnMapTouchListener(AMap.OnMapTouchListener listener) throws RemoteException;

    @Override
    void addOnMarkerClickListener(AMap.OnMarkerClickListener listener) throws RemoteException;

    @Override
    void addOnMarkerDragListener(AMap.OnMarkerDragListener listener) throws RemoteException;

    @Override
    void addOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) throws RemoteException;

    @Override
    void addOnPOIClickListener(AMap.OnPOIClickListener listener) throws RemoteException;

    @Override
    void addOnPolylineClickListener(AMap.OnPolylineClickListener listener) throws RemoteException;

    /**
     * Declared without throws RemoteException; an overriding declaration may drop a checked
     * exception its supertype lists, so callers holding a MapEngineDelegate need not catch it
     * here.
     */
    @Override
    void getMapScreenShot(AMap.OnMapScreenShotListener listener);

    @Override
    void removeOnCameraChangeListener(AMap.OnCameraChangeListener listener) throws RemoteException;

    @Override
    void removeOnIndoorBuildingActiveListener(AMap.OnIndoorBuildingActiveListener listener) throws RemoteException;

    @Override
    void removeOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener) throws RemoteException;

    @Override
    void removeOnMapClickListener(AMap.OnMapClickListener listener) throws RemoteException;

    @Override
    void removeOnMapLoadedListener(AMap.OnMapLoadedListener listener) throws RemoteException;

    @Override
    void removeOnMapLongClickListener(AMap.OnMapLongClickListener listener) throws RemoteException;

    @Override
    void removeOnMapTouchListener(AMap.OnMapTouchListener listener) throws RemoteException;

    @Override
    void removeOnMarkerClickListener(AMap.OnMarkerClickListener listener) throws RemoteException;

    @Override
    void removeOnMarkerDragListener(AMap.OnMarkerDragListener listener) throws RemoteException;

    @Override
    void removeOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) throws RemoteException;

    @Override
    void removeOnPOIClickListener(AMap.OnPOIClickListener listener) throws RemoteException;

    @Override
    void removeOnPolylineClickListener(AMap.OnPolylineClickListener listener) throws RemoteException;

    @Override
    void removecache(AMap.OnCacheRemoveListener listener) throws RemoteException;

    @Override
    void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) throws RemoteException;

    @Override
    void setOnIndoorBuildingActiveListener(AMap.OnIndoorBuildingActiveListener listener) throws RemoteException;

    @Override
    void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener) throws RemoteException;

    @Override
    void setOnMapClickListener(AMap.OnMapClickListener listener) throws RemoteException;

    @Override
    void setOnMapLongClickListener(AMap.OnMapLongClickListener listener) throws RemoteException;

    @Override
    void setOnMapTouchListener(AMap.OnMapTouchListener listener) throws RemoteException;

    @Override
    void setOnMaploadedListener(AMap.OnMapLoadedListener listener) throws RemoteException;

    @Override
    void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) throws RemoteException;

    @Override
    void setOnMarkerDragListener(AMap.OnMarkerDragListener listener) throws RemoteException;

    /**
     * Like getMapScreenShot, declared without RemoteException, and this block has no add or remove
     * counterpart for it.
     */
    @Override
    void setOnMultiPointClickListener(AMap.OnMultiPointClickListener listener);

    @Override
    void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) throws RemoteException;

    @Override
    void setOnPOIClickListener(AMap.OnPOIClickListener listener) throws RemoteException;

    @Override
    void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) throws RemoteException;

}
