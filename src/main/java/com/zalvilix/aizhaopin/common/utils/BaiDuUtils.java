/*
 * Fetches the device position once, at construction, and stores it on the AzpApp instance.
 * Latitude and longitude are stored right away; province and city follow from reverse geocoding on
 * a worker thread. Without a location permission or a LocationManager the constructor does
 * nothing. It prefers the newest cached fix from any enabled provider and asks for a single fresh
 * fix only when none exists; both paths end in onLocation.
 */
package com.zalvilix.aizhaopin.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.zalvilix.aizhaopin.common.base.AzpApp;

import java.util.List;
import java.util.Locale;

/**
 * 定位：创建即开始，取得位置后用Geocoder查出省市，存入AzpApp
 */
public class BaiDuUtils {
    private static final String TAG = "BaiDuUtils";

    private Context mContext;

    public BaiDuUtils(Context context) {
        this.mContext = context.getApplicationContext();
        // Either fine or coarse permission is enough; it returns only when both are missing.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限
            return;
        }
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            //先用最近一次的位置，没有时请求一次新的位置
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp across all enabled providers, skipping
                // providers that have no cached fix.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                onLocation(last);
            } else {
                // Picks the network provider when it is enabled, otherwise GPS. The next check
                // skips the request if GPS is disabled too, which leaves the AzpApp values
                // untouched.
                String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
                if (locationManager.isProviderEnabled(provider)) {
                    // Callbacks arrive on the main looper, so onLocation starts on the main thread
                    // and moves the blocking geocoder lookup off it.
                    locationManager.requestSingleUpdate(provider, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            onLocation(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Location calls throw SecurityException when the permission is not held; here it is
            // only logged, and no position is stored.
            LogInfo.e(TAG, e.toString());
        }
    }

    private void onLocation(final Location location) {
        // Coordinates are saved before geocoding, so they are kept even when the address lookup is
        // skipped or fails.
        AzpApp.getInstance().setLatitude(location.getLatitude());
        AzpApp.getInstance().setLongitude(location.getLongitude());
        if (!Geocoder.isPresent()) {
            return;
        }
        //Geocoder查询耗时，放在子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Locale.CHINA asks for Chinese place names, and at most one result is
                    // requested. The call blocks and can throw IOException when the geocoding
                    // service is unreachable; the catch below logs that.
                    List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    final Address address = addresses.get(0);
                    // Province and city are written through AzpApp.post rather than directly from
                    // this worker thread. An address with no admin area or locality stores null.
                    AzpApp.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            AzpApp.getInstance().setProvince(address.getAdminArea());
                            AzpApp.getInstance().setCity(address.getLocality());
                        }
                    });
                } catch (Exception e) {
                    LogInfo.e(TAG, e.toString());
                }
            }
        }).start();
    }
}
