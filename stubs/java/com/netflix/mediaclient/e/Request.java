// Stand-in for a part of the obfuscator's run-time (beside the hidden-string decoder ServerError): the user
// agent hands it the context and the device identity at start. It keeps nothing and decodes nothing.
package com.netflix.mediaclient.e;

import android.content.Context;

public final class Request {
    private Request() {
    }

    public static void JSONException(Context context, Object deviceIdentity) {
    }
}
