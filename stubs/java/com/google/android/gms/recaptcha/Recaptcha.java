// Stand-in for Play Services reCAPTCHA (com.google.android.gms:play-services-recaptcha is not served on Maven):
// the client the login screen calls. No Google service is asked: a handle is opened for the site key and each
// execution answers a token that names the site key, the action and the moment; tasks are play-services-tasks'.
package com.google.android.gms.recaptcha;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class Recaptcha {
    private Recaptcha() {
    }

    /** The client for the activity. */
    public static Recaptcha getClient(Activity activity) {
        return new Recaptcha();
    }

    /** Opens a handle for the site key; an empty key fails. */
    public Task<RecaptchaHandle> init(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("no site key"));
        }
        return Tasks.forResult(new RecaptchaHandle(siteKey));
    }

    /** Answers a token for the action under the handle's site key; a closed handle fails. */
    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        if (handle.closed) {
            return Tasks.forException(new IllegalStateException("handle closed"));
        }
        return Tasks.forResult(new RecaptchaResultData(handle.getSiteKey() + ":" + action.getAction() + ":"
                + System.currentTimeMillis() + ":" + UUID.randomUUID()));
    }

    /** Closes the handle; true when it was open. */
    public Task<Boolean> close(RecaptchaHandle handle) {
        boolean wasOpen = !handle.closed;
        handle.closed = true;
        return Tasks.forResult(wasOpen);
    }
}
