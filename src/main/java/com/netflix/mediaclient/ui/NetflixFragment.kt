/*
 * A base Fragment that, once its view exists, uses Glide to load a bundled portrait background
 * image into a BackgroundTarget wrapping the fragment's root view. Any exception while the load is
 * set up is logged and not rethrown, so the view just goes without that background. This class
 * never reads the landscape and sample paths.
 */
package com.netflix.mediaclient.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.`Request$ResourceLocationType` as ResourceLocationType

open class NetflixFragment : Fragment() {

    companion object {
        const val TAG = "NetflixFragment_TAG"

        const val BG_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Portrait.jpg"
        const val BG_LANDSCAPE_IMAGE_URL =
            "file:///android_asset/BlurredBoxShot_Landscape.jpg"
        const val SAMPLE_BG_IMAGE_URL =
            "file:///android_asset/Sample_BlurredBoxShot_Portrait.jpg"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            Glide.with(this).load(BG_IMAGE_URL)
                .into(ResourceLocationType.BackgroundTarget(view))
        } catch (e: Exception) {
            Log.NoConnectionError(
                TAG,
                "setSDKBackground: Exception while loading game background in SDK"
            )
        }
    }
}
