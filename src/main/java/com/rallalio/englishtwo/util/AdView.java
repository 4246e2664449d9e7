package com.rallalio.englishtwo.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's SDK, which is not part of this build: it shows no ad.
 */
public class AdView {

    public static void loadDialogAd(Activity activity, ViewGroup container) {
    }
}
