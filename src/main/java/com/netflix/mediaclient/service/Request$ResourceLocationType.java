package com.netflix.mediaclient.service;

import android.app.Activity;
import android.content.Context;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The platform's client context as screens reach it, and checks on the screens' activities.
 */
public final class Request$ResourceLocationType {
    private Request$ResourceLocationType() {
    }

    /** The client context of the platform, or null before one is created. */
    public static PlatformClientContext NetworkError() {
        return ClientContextHolder.INSTANCE.getClientContext();
    }

    /** True when the context is an activity that is finishing or destroyed, or there is none. */
    public static boolean JSONException(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /** True when a network change should not reach the activity: it is finishing or destroyed. */
    public static boolean shouldIgnoreNetworkChange(Activity activity) {
        return JSONException(activity);
    }
}
