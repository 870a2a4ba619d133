package com.netflix.mediaclient.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.nfgsdk.internal.NetflixSdkImpl;

/**
 * Base of the SDK's screens: tells the state manager when the screen is created, shown and hidden,
 * shows the SDK's dialogs, and checks the user's sign-in again when asked.
 */
public abstract class NetflixActivity extends AppCompatActivity {
    private static final String TAG = "nf_netflixActivity";
    private static final String EXTRA_CHECK_AUTH_ON_START = "check_auth_on_start";

    private boolean expectingCheckAuthOnStart;

    /** Which SDK screen this is. */
    public abstract NetflixActivityStateManager.NetflixActivityName getNetflixActivityName();

    /** Asks the screen started with these extras to check the user's sign-in when it starts. */
    public static Bundle setShouldCheckAuthOnStart(Bundle params, boolean checkAuthOnStart) {
        params.putBoolean(EXTRA_CHECK_AUTH_ON_START, checkAuthOnStart);
        return params;
    }

    /** True while the screen will check the user's sign-in when it next starts. */
    public boolean isExpectingCheckAuthOnStart() {
        return expectingCheckAuthOnStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expectingCheckAuthOnStart = getIntent().getBooleanExtra(EXTRA_CHECK_AUTH_ON_START, false);
        NetflixActivityStateManager.INSTANCE.onNetflixActivityCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        NetflixActivityStateManager.INSTANCE.onNetflixActivityStart(this);
        if (expectingCheckAuthOnStart) {
            expectingCheckAuthOnStart = false;
            doCheckAuth();
        }
    }

    @Override
    protected void onStop() {
        NetflixActivityStateManager.INSTANCE.onNetflixActivityStop(this);
        super.onStop();
    }

    @Override
    public void finish() {
        NetflixActivityStateManager.INSTANCE.onNetflixActivityExplicitFinish(getNetflixActivityName());
        super.finish();
    }

    public void displayServiceAgentDialog(String message, Runnable action, boolean cancelable) {
        displayServiceAgentDialog(null, message, getString(R.string.label_ok), action, null, null, cancelable);
    }

    public void displayServiceAgentDialog(String title, String message, Runnable action, boolean cancelable) {
        displayServiceAgentDialog(title, message, getString(R.string.label_ok), action, null, null, cancelable);
    }

    public void displayServiceAgentDialog(String title, String message, String actionText, Runnable action, boolean cancelable) {
        displayServiceAgentDialog(title, message, actionText, action, null, null, cancelable);
    }

    /**
     * Shows a dialog with one or two buttons; each runs its action. Cancelling a cancelable dialog
     * runs the first action.
     */
    public void displayServiceAgentDialog(String title, String message, String actionText, Runnable action,
                                          String secondActionText, Runnable secondAction, boolean cancelable) {
        if (isFinishing() || isDestroyed()) {
            Log.JSONException(TAG, "dialog not shown, activity is closing: " + message);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(actionText, (dialog, which) -> run(action));
        if (secondActionText != null) {
            builder.setNegativeButton(secondActionText, (dialog, which) -> run(secondAction));
        }
        if (cancelable) {
            builder.setOnCancelListener(dialog -> run(action));
        }
        builder.show();
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

    /** Closes the game: the SDK cannot go on (for example the account changed elsewhere). */
    public void killApp(String reason) {
        Log.NoConnectionError(TAG, "killApp: " + reason);
        finishAffinity();
        Process.killProcess(Process.myPid());
    }

    /** Opens the game's store page; the user's sign-in is checked again when the screen returns. */
    public void goPlayStoreAndCheckAuth() {
        expectingCheckAuthOnStart = true;
        Uri page = Uri.parse("market://details?id=" + getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.JSONException(TAG, "no store app for " + page);
        }
    }

    /**
     * Checks the user's sign-in again (online or offline); the screen closes when the user may
     * play, otherwise the SDK shows what stops it.
     */
    public void doCheckAuth() {
        NetflixActivityStateManager.INSTANCE.onCheckUserAuth(this);
        NetflixPlatformImpl platform = NetflixPlatformProvider.getNetflixPlatform();
        UserAgent userAgent = platform == null ? null : platform.NetworkError().NoConnectionError(UserAgent.class);
        com.netflix.nfgsdk.internal.g.NetworkError gameSession = platform == null ? null
                : platform.NetworkError().NoConnectionError(com.netflix.nfgsdk.internal.g.NetworkError.class);
        GameAppContext gameAppContext = GameAppContext.create(this);
        if (userAgent == null || gameSession == null) {
            gameAppContext.valueOf().onSdkInitFailed(new NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED));
            return;
        }
        NetflixSdkImpl.checkUserAuth(this, gameAppContext, platform, userAgent, gameSession, this::finish);
    }
}
