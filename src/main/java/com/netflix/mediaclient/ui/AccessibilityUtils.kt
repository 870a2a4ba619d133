/*
 * Attaches accessibility delegates to views: one function sets a role description from a small
 * enum, the other sets a custom click label and hint text. Both go through
 * ViewCompat.setAccessibilityDelegate, which replaces any delegate already on the view, so calling
 * both on one view keeps only the later call's behavior.
 */
package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object AccessibilityUtils {
    /** supported role description types */
    enum class RoleDescription(val role: String) {
        BUTTON("Button")
    }

    /**
     * Sets role description
     *
     * @param roleDescription Provide a role that has the following case [RoleDescription]
     */
    @JvmStatic
    fun setAccessibilityRoleDescription(view: View, roleDescription: RoleDescription) {
        // Runs whenever node info is built for the view, not at once, so the enum's role text such
        // as Button is applied each time.
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                    // Calling super first keeps the default node setup, and the role description
                    // is added on top of it.
                    super.onInitializeAccessibilityNodeInfo(v, info)
                    info.roleDescription = roleDescription.role
                }
            }
        )
    }

    /**
     * Sets a custom click action label and hint text for the view, where given
     */
    internal fun View.modifyAccessibilityPhrases(
        hintPhrase: String? = null,
        activatePhrase: String? = null
    ) {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The action reuses the standard click id, so the label describes the existing
                    // click rather than a separate action.
                    if (null != activatePhrase) {
                        val customClick =
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                activatePhrase
                            )
                        info.addAction(customClick)
                    }
                    // Hint text is set only when given; with both phrases null the node keeps just
                    // its default setup.
                    if (null != hintPhrase) {
                        info.hintText = hintPhrase
                    }
                }
            }
        )
    }
}
