/*
 * Stand-in for the Xiaomi install-referrer listener that the AppsFlyer SDK implements. The library isn't served here,
 * and the JVM, unlike a device, needs the type to load the SDK; no referrer service answers on this host.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
