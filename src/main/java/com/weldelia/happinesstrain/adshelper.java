// The project's ads helper class module: consent, app-open and rewarded ads over the ad stand-ins (hosts.AdsHost).
// Events go to the target module's static processBA and are queued while that module is paused.
package com.weldelia.happinesstrain;

import anywheresoftware.b4a.BA;
import hosts.AdsHost;

/**
 * openAd and rewardedAd each hold at most one loaded ad. A later load callback overwrites its
 * slot, and showing the ad clears it to null.
 */
public class adshelper {
    private BA ba;
    private AdsHost.Ad openAd, rewardedAd;
    /**
     * rewardedBA and rewardedPrefix are set by the load callback, not by the fetch call, so
     * _rewarded goes to the module and prefix of the last load that completed.
     */
    private BA rewardedBA;
    private String rewardedPrefix;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    public Object _getconsentstatus() {
        return AdsHost.consentStatus;
    }

    /**
     * The new token is the sender of the one complete event. Its flag is true only when the
     * consent callback reports a null error.
     */
    public Object _requestconsentinformation(boolean tagForUnderAgeOfConsent) {
        Object token = new Object();
        AdsHost.requestConsent(error -> raise(ba, token, "complete", error == null));
        return token;
    }

    public boolean _getconsentformavailable() {
        return AdsHost.isConsentFormAvailable();
    }

    /**
     * No form is shown here: complete with true is raised at once on the returned token.
     */
    public Object _showconsentform() {
        Object token = new Object();
        raise(ba, token, "complete", true);
        return token;
    }

    /**
     * processBA is read from the module's public static field. The events take the given prefix:
     * for example, prefix "ad" gives ad_receivead, or ad_failedtoreceivead carrying the error.
     */
    public String _fetchopenad(String unit, Class<?> module, String prefix) throws Exception {
        BA target = processBA(module);
        AdsHost.load(AdsHost.APP_OPEN, unit, (ad, error) -> {
            openAd = ad;
            if (ad != null) raise(target, this, prefix + "_receivead");
            else raise(target, this, prefix + "_failedtoreceivead", error);
        });
        return "";
    }

    public String _showopenadifavailable(int n) {
        // Each loaded app-open ad is shown once. A second call does nothing until another fetch
        // completes.
        if (openAd != null) {
            AdsHost.show(openAd);
            openAd = null;
        }
        return "";
    }

    public String _fetchrewardedvideoad(String unit, Object module, String prefix) throws Exception {
        BA target = processBA((Class<?>) module);
        AdsHost.load(AdsHost.REWARDED, unit, (ad, error) -> {
            rewardedAd = ad;
            rewardedBA = target;
            rewardedPrefix = prefix;
            if (ad != null) raise(target, this, prefix + "_receivead");
            else raise(target, this, prefix + "_failedtoreceivead", error);
        });
        return "";
    }

    public boolean _isavailablerewardedvideoad() {
        // Loaded but already shown counts as unavailable.
        return rewardedAd != null && !rewardedAd.shown;
    }

    public String _showrewardedvideoad() {
        if (!_isavailablerewardedvideoad()) return "";
        // The value returned by show is passed on as the single parameter of the _rewarded event.
        int reward = AdsHost.show(rewardedAd);
        rewardedAd = null;
        raise(rewardedBA, this, rewardedPrefix + "_rewarded", reward);
        return "";
    }

    private static BA processBA(Class<?> module) throws Exception {
        // getField throws when the class has no public processBA field, and that exception leaves
        // the fetch methods.
        return (BA) module.getField("processBA").get(null);
    }

    private static void raise(BA target, Object sender, String event, Object... params) {
        target.raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }
}
