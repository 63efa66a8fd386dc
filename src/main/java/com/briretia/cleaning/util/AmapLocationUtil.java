/*
 * Finds a position once per call and reports it through EventBus instead of returning it.
 * startLocalService runs readLocation on the calling thread, then posts the result to the main
 * looper, so subscribers receive it on the main thread. readLocation picks the newest last-known
 * fix across the providers, reverse-geocodes it into an address line and city, and parses the
 * system property only when no fix exists. getInstance creates the single shared instance on its
 * first call, and that instance keeps no state between calls besides its handler.
 */
package com.briretia.cleaning.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.chuizi.base.event.OperatorEvent;
import com.briretia.cleaning.MyApplication;
import com.briretia.cleaning.model.LocationInfoBean;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位: takes the device's last known position, or the setting "cleaning.location"
 * ("lat,lng,address,city") when the device has none. The result is posted on the main thread as
 * OperatorEvent 3195 (LocationInfoBean) or 3196 (failure).
 */
public class AmapLocationUtil {

    /**
     * Created on the first getInstance call and then reused.
     */
    private static AmapLocationUtil instance;

    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread called
     * startLocalService.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AmapLocationUtil getInstance() {
        if (instance == null) {
            instance = new AmapLocationUtil();
        }
        return instance;
    }

    public void startLocalService() {
        // Read before posting, so the blocking work, including any geocoder lookup, runs on the
        // calling thread and not on the main one.
        final LocationInfoBean bean = readLocation();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    EventBus.getDefault().post(new OperatorEvent(3195, bean));
                } else {
                    EventBus.getDefault().post(new OperatorEvent(3196, null));
                }
            }
        });
    }

    private LocationInfoBean readLocation() {
        Context context = MyApplication.getInstance();
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            // Asks every provider, enabled or not, and keeps the fix with the latest timestamp;
            // for example gps at time 1000 and network at 2000 yields the network fix.
            for (String provider : manager.getAllProviders()) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        if (best != null) {
            LocationInfoBean bean = new LocationInfoBean();
            bean.setLatitude(best.getLatitude());
            bean.setLongitude(best.getLongitude());
            // Fallback address of the coordinates to six decimals, using the ROOT locale so the
            // decimal separator is always a dot; for example 31.2304 and 121.4737 give
            // "31.230400,121.473700".
            bean.setAddress(String.format(Locale.ROOT, "%.6f,%.6f", best.getLatitude(), best.getLongitude()));
            // City stays empty unless the geocoder supplies a locality.
            bean.setCity("");
            try {
                // Reverse geocoding can fail, for example without a network; any exception leaves
                // the coordinate address and empty city in place.
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    if (address.getAddressLine(0) != null) {
                        bean.setAddress(address.getAddressLine(0));
                    }
                    if (address.getLocality() != null) {
                        bean.setCity(address.getLocality());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }
        // Reached only when no provider has a fix, so a device fix always wins over the setting.
        String setting = System.getProperty("cleaning.location");
        if (setting == null) {
            return null;
        }
        // For example "31.23,121.47,Road A,City B" gives latitude 31.23, longitude 121.47, address
        // "Road A" and city "City B"; an address that contains a comma would be cut at it.
        String[] parts = setting.split(",");
        // Fewer than two parts means no usable coordinates, and the null result leads to event
        // 3196.
        if (parts.length < 2) {
            return null;
        }
        try {
            LocationInfoBean bean = new LocationInfoBean();
            bean.setLatitude(Double.parseDouble(parts[0].trim()));
            bean.setLongitude(Double.parseDouble(parts[1].trim()));
            bean.setAddress(parts.length > 2 ? parts[2].trim() : "");
            bean.setCity(parts.length > 3 ? parts[3].trim() : "");
            return bean;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
