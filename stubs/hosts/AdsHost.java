// Stand-in for the Google Mobile Ads rewarded and app-open ads and the consent (UMP) SDK, used by adshelper:
// records every call; loads and consent requests succeed at once (posted).
package hosts;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class AdsHost {
    public static final String REWARDED = "rewarded", APP_OPEN = "appopen";
    /** Test hook: every call, e.g. "rewarded.load unit", "appopen.show unit", "consent.request". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** "UNKNOWN" until a consent request succeeds, then "NOT_REQUIRED". */
    public static volatile String consentStatus = "UNKNOWN";
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** A loaded ad; one show per load. */
    public static final class Ad {
        public final String kind, unit;
        public boolean shown;
        Ad(String kind, String unit) { this.kind = kind; this.unit = unit; }
    }

    /** Loads an ad of the kind; calls back (posted) with the ad and no failure message. */
    public static void load(String kind, String unit, BiConsumer<Ad, String> callback) {
        calls.add(kind + ".load " + unit);
        main.post(() -> callback.accept(new Ad(kind, unit), null));
    }

    /** Shows the ad once; returns the reward earned (1 for a rewarded ad, else 0). */
    public static int show(Ad ad) {
        calls.add(ad.kind + ".show " + ad.unit);
        if (ad.shown) throw new IllegalStateException("The ad was already shown");
        ad.shown = true;
        return REWARDED.equals(ad.kind) ? 1 : 0;
    }

    /** Requests consent information; calls back (posted) with null, no failure message. */
    public static void requestConsent(Consumer<String> callback) {
        calls.add("consent.request");
        main.post(() -> {
            consentStatus = "NOT_REQUIRED";
            callback.accept(null);
        });
    }

    public static boolean isConsentFormAvailable() {
        calls.add("consent.formavailable");
        return false;
    }
}
