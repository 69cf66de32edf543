/*
 * Shows AppLovin MAX banner and interstitial ads, and falls back to an AdMob interstitial held by
 * AdmobUtils when no MAX interstitial is ready. One shared instance keeps the current MAX
 * interstitial and a snapshot of the AdMob one. initInterMax preloads a MAX ad, and each show
 * method tries MAX first, then AdMob, and otherwise reports onNotShow and starts a new MAX load.
 * While an ad is on screen, every path sets the app-wide CHECK_INTER_SHOW flag, posts a toast for
 * non-organic users and reports the result through maxUtilsListener, which must be set before any
 * show call. The language and intro variants also record one-time first-show events, each gated by
 * a shared-preference flag.
 */
package com.lorveto.flashlight.flashalert.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorveto.flashlight.flashalert.base.FlashCallApplication;
import com.lorveto.flashlight.flashalert.util.AdsType;
import com.lorveto.flashlight.flashalert.util.TrackingUtils;
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils;
import com.lorveto.flashlight.flashalert.util.ex.UtilKt;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MaxUtils {
    /**
     * Created lazily by getInstance and never cleared here, so it lives as long as the process.
     */
    private static MaxUtils instance;
    /**
     * Used for AdmobUtils lookups, for reloads after an ad closes and for the toast, and as the
     * show target in the language and intro AdMob paths.
     */
    private final Activity context;
    /**
     * Replaced by each initInterMax that does not return early, and set to null in onAdHidden so
     * the next initInterMax builds a fresh object instead of returning early on the ad that was
     * just shown.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * The anonymous callbacks read this field when they fire, not when the show starts, so a
     * listener swapped in while an ad is on screen receives that ad's onDone or onNotShow.
     */
    public MaxUtilsListener maxUtilsListener;
    /**
     * A snapshot of AdmobUtils' loaded ad, taken at each show call. It is nulled after a dismiss
     * or a failed show, together with a reset of AdmobUtils' own copy.
     */
    InterstitialAd admobInterstitialAd;
    private int retryAttempt;
    private final String TAG = "FlashCallApp";

    private MaxUtils(Activity ctx) {
        // The mediation provider is set before initializeSdk so the SDK starts configured for MAX.
        // The callback only logs whether test mode is on, and the constructor returns without
        // waiting for it.
        AppLovinSdk.getInstance(ctx).setMediationProvider("max");
        AppLovinSdk.getInstance(ctx).initializeSdk((AppLovinSdkConfiguration configuration) -> {
            Log.d(TAG, "MaxUtils - isTestDevice: " + configuration.isTestModeEnabled());
        });


        context = ctx;
    }

    /**
     * Only the first call builds the instance, so the Activity passed then is kept for the life of
     * the process. Later arguments are ignored for the stored context. That first Activity is the
     * one the toast and the AdMob fallback of the language and intro shows use.
     */
    public static MaxUtils getInstance(Activity context) {
        if (MaxUtils.instance == null)
            MaxUtils.instance = new MaxUtils(context);
        return MaxUtils.instance;
    }

    public void setMaxUtilsListener(MaxUtilsListener maxUtilsListener) {
        this.maxUtilsListener = maxUtilsListener;
    }

    /**
     * When remote config disables banners, or the view is null, the view's visibility is left as
     * the caller set it.
     */
    public void initAndShowBannerAd(MaxAdView maxAdView) {
        if (!RemoteConfigUtil.isShowBannerAd()) return;
        if (maxAdView == null) return;

        // The view is made visible before the first load, and auto-refresh keeps reloading it
        // after that without further calls.
        maxAdView.setVisibility(View.VISIBLE);
        maxAdView.startAutoRefresh();
        maxAdView.loadAd();
    }

    /**
     * Preloads a MAX interstitial. The early return means repeated calls never throw away an ad
     * that is already ready, while an object that is still loading or has failed is replaced.
     */
    public void initInterMax(final Activity activity) {
        if (!RemoteConfigUtil.isShowInter()) return;
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) return;

        Log.w(TAG, "load inter-max...");
        maxInterstitialAd = new MaxInterstitialAd("YOUR_MAX_INTER_AD_UNIT_ID", activity);
        maxInterstitialAd.loadAd();
        // This preload listener stays attached only until a show method installs its own after
        // showAd.
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // These callbacks still keep the flag and toast in step if the ad is displayed
                // while this preload listener is attached.
                FlashCallApplication.Companion.setCHECK_INTER_SHOW(true);
                showCustomToast();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                cancelGlobalToast();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                cancelGlobalToast();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                // A failed MAX load is not retried here. It starts an AdMob preload instead, so
                // the next show call can take the AdMob branch.
                AdmobUtils.getInstance(activity).initInter(activity);

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
            }
        });

    }

    /**
     * May return null, or an object that is still loading; callers must check isReady.
     */
    public MaxInterstitialAd getMaxInterstitialAd() {
        return maxInterstitialAd;
    }

    /**
     * Chooses among three paths in order: a ready MAX ad, then the AdMob snapshot, then no ad.
     * Unlike the language and intro variants, both ads are shown on the activity passed in.
     */
    public void showInterstitialAd(Activity activity) {
        // A disabled feature only reports onNotShow and starts no preload.
        if (!RemoteConfigUtil.isShowInter()) {
            maxUtilsListener.onNotShow();
            return;
        }

        // AdmobUtils is resolved with the stored context, not the activity argument.
        admobInterstitialAd = AdmobUtils.getInstance(context).getmInterstitialAd();
        // The getter returns this same field, so the assignment leaves its value unchanged.
        maxInterstitialAd = getMaxInterstitialAd();

        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            // showAd runs first and the show listener replaces the preload listener right after,
            // so display, hide and failure callbacks reach these handlers.
            maxInterstitialAd.showAd(activity);
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(true);
                    Log.i(TAG, "inter max show");
                    trackingInterMaxImpress();
                    showCustomToast();
                }

                // onDone runs while CHECK_INTER_SHOW is still true, because the flag is cleared
                // last. The field is nulled before initInterMax so a new object is built and
                // loaded.
                @Override
                public void onAdHidden(MaxAd ad) {
                    cancelGlobalToast();
                    maxUtilsListener.onDone();
                    maxInterstitialAd = null;
                    initInterMax(context);
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    cancelGlobalToast();
                    trackingInterMaxClick();
                }

                // Also reached when a fallback path later calls loadAd on this same object, since
                // this listener stays attached. The failure then starts an AdMob preload.
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e(TAG, "inter max load failed");
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                    AdmobUtils.getInstance(context).initInter(context);
                }

                // initInterMax keeps the object if it still reports ready, and otherwise replaces
                // it with a fresh load.
                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e(TAG, "inter max show failed");
                    maxUtilsListener.onNotShow();
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                    initInterMax(context);
                }
            });
        } else {
            // The AdMob fallback is shown on the caller's activity, and its callback is attached
            // after show.
            if (admobInterstitialAd != null) {
                admobInterstitialAd.show(activity);
                admobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        cancelGlobalToast();
                        trackingInterAdmobClick();
                    }

                    // Cleanup runs in this order: cancel the toast, report onDone, clear the flag,
                    // then drop both the local and AdmobUtils copies so the spent ad is not shown
                    // again, and last start a MAX reload.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        cancelGlobalToast();
                        maxUtilsListener.onDone();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);

                        admobInterstitialAd = null;

                        AdmobUtils.getInstance(context).resetmInterstitialAd();
                        // If a MAX object exists but was not ready, for example after a failed
                        // load, it is reloaded in place and keeps whichever listener it last had.
                        // Only a null field goes through initInterMax.
                        if (maxInterstitialAd != null) {
                            maxInterstitialAd.loadAd();
                        } else {
                            initInterMax(context);
                        }
                        super.onAdDismissedFullScreenContent();
                    }

                    // Same cleanup as a dismiss, but it reports onNotShow and skips the toast
                    // cancel, since no ad appeared.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        maxUtilsListener.onNotShow();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);

                        admobInterstitialAd = null;

                        AdmobUtils.getInstance(context).resetmInterstitialAd();
                        if (maxInterstitialAd != null) {
                            maxInterstitialAd.loadAd();
                        } else {
                            initInterMax(context);
                        }
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    // Impressions are tracked here rather than in onAdShowedFullScreenContent,
                    // which handles only the flag and the toast.
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        trackingInterAdmobImpress();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(true);
                        showCustomToast();
                        super.onAdShowedFullScreenContent();
                    }
                });
            } else {
                // With neither ad available, the caller hears onNotShow at once. Only a MAX load
                // is started here; the AdMob side is not reloaded from this branch.
                maxUtilsListener.onNotShow();
                FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                } else {
                    initInterMax(context);
                }
            }
        }
    }

    /**
     * A one-shot event. It fires only while the preference flag is true and then clears it, so
     * whichever of success or failure comes first is the only one recorded; afterwards both are
     * silent.
     */
    private void trackingFirstShowInterLanguageSuccess() {
        if (SharePrefUtils.INSTANCE.isFirstShowInterAdsLanguage()) {
            Log.d(TAG, "trackingFirstShowInterLanguageSuccess");

            SharePrefUtils.INSTANCE.setIsFirstShowInterAdsLanguage(false);

            UtilKt.trackingEvent("first_show_inter_language_success");
        }
    }

    /**
     * Shares the flag with the success event, so once either has fired this does nothing.
     */
    private void trackingFirstShowInterLanguageFailed() {
        if (SharePrefUtils.INSTANCE.isFirstShowInterAdsLanguage()) {
            Log.d(TAG, "trackingFirstShowInterLanguageFailed");

            SharePrefUtils.INSTANCE.setIsFirstShowInterAdsLanguage(false);

            UtilKt.trackingEvent("first_show_inter_language_failed");
        }
    }

    /**
     * Same one-shot pattern as the language events, but on a separate intro flag, so each screen
     * records its own first result.
     */
    private void trackingFirstShowInterIntroSuccess() {
        if (SharePrefUtils.INSTANCE.isFirstShowInterAdsIntro()) {
            Log.d(TAG, "trackingFirstShowInterIntroSuccess");

            SharePrefUtils.INSTANCE.setIsFirstShowInterAdsIntro(false);

            UtilKt.trackingEvent("first_show_inter_intro_success");
        }
    }

    private void trackingFirstShowInterIntroFailed() {
        if (SharePrefUtils.INSTANCE.isFirstShowInterAdsIntro()) {
            Log.d(TAG, "trackingFirstShowInterIntroFailed");

            SharePrefUtils.INSTANCE.setIsFirstShowInterAdsIntro(false);

            UtilKt.trackingEvent("first_show_inter_intro_failed");
        }
    }

    /**
     * Mirrors showInterstitialAd but takes no activity. MAX shows through showAd() with no
     * activity argument, AdMob shows on the stored context, and the first language result is
     * recorded.
     */
    public void showInterstitialAdLanguage() {
        if (!RemoteConfigUtil.isShowInter()) {
            maxUtilsListener.onNotShow();
            return;
        }

        admobInterstitialAd = AdmobUtils.getInstance(context).getmInterstitialAd();
        maxInterstitialAd = getMaxInterstitialAd();

        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // Recorded before the flag and the toast, so the success event is logged even
                    // if a later step throws.
                    trackingFirstShowInterLanguageSuccess();
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(true);
                    Log.i(TAG, "inter max show");
                    trackingInterMaxImpress();
                    showCustomToast();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    cancelGlobalToast();
                    maxUtilsListener.onDone();
                    maxInterstitialAd = null;
                    initInterMax(context);
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    trackingInterMaxClick();
                    cancelGlobalToast();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Counts as a first-show failure only if the flag is still set, which means no
                    // earlier show succeeded.
                    trackingFirstShowInterLanguageFailed();
                    Log.e(TAG, "inter max load failed");
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                    AdmobUtils.getInstance(context).initInter(context);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    trackingFirstShowInterLanguageFailed();
                    Log.e(TAG, "inter max show failed");
                    maxUtilsListener.onNotShow();
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                    initInterMax(context);
                }
            });
        } else {
            if (admobInterstitialAd != null) {
                // The stored context is the Activity from the first getInstance call, which may
                // not be the one currently in front.
                admobInterstitialAd.show(context);
                admobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        trackingInterAdmobClick();
                        cancelGlobalToast();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        cancelGlobalToast();
                        maxUtilsListener.onDone();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);

                        admobInterstitialAd = null;

                        AdmobUtils.getInstance(context).resetmInterstitialAd();
                        if (maxInterstitialAd != null) {
                            maxInterstitialAd.loadAd();
                        } else {
                            initInterMax(context);
                        }
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed AdMob show records the language failure before the usual
                        // cleanup.
                        trackingFirstShowInterLanguageFailed();
                        maxUtilsListener.onNotShow();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);

                        admobInterstitialAd = null;

                        AdmobUtils.getInstance(context).resetmInterstitialAd();
                        if (maxInterstitialAd != null) {
                            maxInterstitialAd.loadAd();
                        } else {
                            initInterMax(context);
                        }
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        trackingInterAdmobImpress();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Marks success when AdMob reports the ad showed, matching onAdDisplayed
                        // on the MAX side.
                        trackingFirstShowInterLanguageSuccess();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(true);
                        showCustomToast();
                        super.onAdShowedFullScreenContent();
                    }
                });
            } else {
                // Having no ad at all also counts as the first-show failure, so a user who never
                // sees an ad still produces exactly one event.
                trackingFirstShowInterLanguageFailed();

                maxUtilsListener.onNotShow();
                FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                } else {
                    initInterMax(context);
                }
            }
        }
    }

    /**
     * Same flow as showInterstitialAdLanguage, step for step, but every first-show event goes
     * through the intro flag instead.
     */
    public void showInterstitialAdIntro() {
        if (!RemoteConfigUtil.isShowInter()) {
            maxUtilsListener.onNotShow();
            return;
        }

        admobInterstitialAd = AdmobUtils.getInstance(context).getmInterstitialAd();
        maxInterstitialAd = getMaxInterstitialAd();

        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            // Shown without an activity argument, as in the language variant.
            maxInterstitialAd.showAd();
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    trackingFirstShowInterIntroSuccess();
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(true);
                    Log.i(TAG, "inter max show");
                    trackingInterMaxImpress();
                    showCustomToast();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    cancelGlobalToast();
                    maxUtilsListener.onDone();
                    maxInterstitialAd = null;
                    initInterMax(context);
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    trackingInterMaxClick();
                    cancelGlobalToast();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    trackingFirstShowInterIntroFailed();
                    Log.e(TAG, "inter max load failed");
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                    AdmobUtils.getInstance(context).initInter(context);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    trackingFirstShowInterIntroFailed();
                    Log.e(TAG, "inter max show failed");
                    maxUtilsListener.onNotShow();
                    FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                    initInterMax(context);
                }
            });
        } else {
            if (admobInterstitialAd != null) {
                // Shown on the stored context, like the language variant.
                admobInterstitialAd.show(context);
                admobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        trackingInterAdmobClick();
                        cancelGlobalToast();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        cancelGlobalToast();
                        maxUtilsListener.onDone();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);

                        admobInterstitialAd = null;

                        AdmobUtils.getInstance(context).resetmInterstitialAd();
                        if (maxInterstitialAd != null) {
                            maxInterstitialAd.loadAd();
                        } else {
                            initInterMax(context);
                        }
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        trackingFirstShowInterIntroFailed();
                        maxUtilsListener.onNotShow();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);

                        admobInterstitialAd = null;

                        AdmobUtils.getInstance(context).resetmInterstitialAd();
                        if (maxInterstitialAd != null) {
                            maxInterstitialAd.loadAd();
                        } else {
                            initInterMax(context);
                        }
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        trackingInterAdmobImpress();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        trackingFirstShowInterIntroSuccess();
                        FlashCallApplication.Companion.setCHECK_INTER_SHOW(true);
                        showCustomToast();
                        super.onAdShowedFullScreenContent();
                    }
                });
            } else {
                // With neither ad available, the intro failure is recorded before onNotShow.
                trackingFirstShowInterIntroFailed();

                maxUtilsListener.onNotShow();
                FlashCallApplication.Companion.setCHECK_INTER_SHOW(false);
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                } else {
                    initInterMax(context);
                }
            }
        }
    }

    /**
     * Forwards the click, tagged with its network type, to TrackingUtils.
     */
    private void trackingAdClick(AdsType type) {
        TrackingUtils.Companion.trackingAdClick(type);
    }

    private void trackingAdImpress(AdsType type) {
        TrackingUtils.Companion.trackingAdImpress(type);
    }

    /**
     * These four wrappers fix the AdsType per network and event, so MAX and AdMob clicks and
     * impressions are counted separately.
     */
    private void trackingInterMaxClick() {
        trackingAdClick(AdsType.InterMaxAds);
    }

    private void trackingInterAdmobClick() {
        trackingAdClick(AdsType.InterAdmobAds);
    }

    private void trackingInterMaxImpress() {
        trackingAdImpress(AdsType.InterMaxAds);
    }

    private void trackingInterAdmobImpress() {
        trackingAdImpress(AdsType.InterAdmobAds);
    }

    /**
     * The toast shows only for a non-organic user. It is posted to the main looper with a 150 ms
     * delay, so the calling thread does not matter.
     */
    private void showCustomToast() {
        // Whether the user is non-organic is decided before the post, so a change within the 150
        // ms delay does not affect this toast.
        boolean isNonOrganic = UtilKt.isUserNonOrganic();

        if (isNonOrganic)
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                UtilKt.showCustomToast(context, 100f);
            }, 150);
    }

    /**
     * Called on click, hide and dismiss so the toast from showCustomToast does not outlast the ad.
     */
    private void cancelGlobalToast() {
        UtilKt.cancelToast();
    }

    /**
     * onDone follows a shown ad closing. onNotShow covers a disabled feature, no loaded ad, or a
     * failed show. Both are called through the field without a null check.
     */
    public interface MaxUtilsListener {
        void onDone();

        void onNotShow();
    }
}
