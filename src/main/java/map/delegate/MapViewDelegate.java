/*
 * Declares a map view contract whose methods share the names of Android lifecycle callbacks, from
 * onCreate through onDestroy and onLowMemory, plus view creation, options and access to the
 * MapDelegate. Most methods are declared to throw RemoteException.
 */
package map.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapOptions;

public interface MapViewDelegate {

    void setContext(Context context);

    void onCreate(Bundle savedState) throws RemoteException;

    /**
     * Takes an Activity, AMapOptions and saved state in one call, whereas setContext, setOptions
     * and onCreate supply these separately.
     */
    void initialize(Activity activity, AMapOptions options, Bundle savedInstanceState) throws RemoteException;;

    void setVisibility(int visibility);

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onSaveInstanceState(Bundle map) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) throws RemoteException;

    MapDelegate getMap()throws RemoteException;;

    void setOptions(AMapOptions options);

    void loadWorldVectorMap(boolean worldVectorMap);

}
