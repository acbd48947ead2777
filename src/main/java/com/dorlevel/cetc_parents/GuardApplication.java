/*
 * Process-wide holder that screens reach through from(...): it keeps the logged-in user and the
 * phone's last location fix in memory only, so both are null after a fresh process start until
 * something sets them. Android runs onCreate before any activity. onCreate must set
 * RestClient.serverUrl before any service object is built, because each service fixes its endpoint
 * from that field when it is constructed.
 */
package com.dorlevel.cetc_parents;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.dorlevel.cetc_parents.domain.http.api.RestClient;
import com.dorlevel.cetc_parents.domain.model.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: holds the logged-in user and the phone's last fix, and sets up the server
 * URL, push and the image loader for the screens.
 */
public class GuardApplication extends Application {

    /**
     * Where the map looks before any position is known (Beijing).
     */
    public static final LatLng DEFAULT_LATLNG = new LatLng(39.90923, 116.397428);

    /**
     * Null until a login succeeds and setUserInfo is called; hasUser and getUserToken both test
     * it.
     */
    private UserInfo user;

    private AMapLocation lastLocation;

    public static GuardApplication from(Context context) {
        // The cast throws ClassCastException unless this class is the one Android created as the
        // application.
        return (GuardApplication) context.getApplicationContext();
    }

    public static GuardApplication from(Fragment fragment) {
        // getActivity returns null for a detached fragment, so call this only while the fragment
        // is attached.
        return from(fragment.getActivity());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must stay first: services read serverUrl only once, when they are built.
        RestClient.serverUrl = getString(R.string.server_url);
        JPushInterface.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public boolean hasUser() {
        return user != null;
    }

    public UserInfo getUserInfo() {
        return user;
    }

    public void setUserInfo(UserInfo user) {
        this.user = user;
    }

    /**
     * The logged-in user's key, which every server call carries.
     */
    public String getUserToken() {
        return user == null ? null : user.getUserKey();
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(AMapLocation lastLocation) {
        this.lastLocation = lastLocation;
    }
}
