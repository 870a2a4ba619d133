package com.netflix.mediaclient.ui.widget

/**
 * Colours and shape of a button background drawn by NetflixButtonDrawable.
 */
data class NetflixButtonAttributes(
    val buttonColor: Int,
    val rippleColor: Int,
    val strokeColor: Int,
    val strokeWidth: Int,
    val cornerRadius: Float,
    val borderlessRipple: Boolean
)
