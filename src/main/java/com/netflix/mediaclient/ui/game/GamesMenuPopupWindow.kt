/*
 * Popup that shows a GamesMenuView only for a logged-in user and animates it away before hiding.
 * show stores the UserAgent that updateContentView later reads. A companion flag, shared by every
 * instance, lets only the first expansion show the welcome message until reset() re-arms it.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity

class GamesMenuPopupWindow(context: Context, val onShowPopupDialog: () -> Unit) : NetflixPopupWindow(context) {
  companion object {
    private var isFirstExpand = true
    fun reset() {
      isFirstExpand = true
    }
  }

  private var userAgent: UserAgent? = null

  /**
   * For a GamesMenuView the base hide waits for the collapse animation to end; any other content
   * hides at once.
   */
  override fun hide() {
    (contentView as? GamesMenuView)?.collapse {
      super.hide()
    } ?: super.hide()
  }

  fun isReadyToShowGamesMenu(userAgent: UserAgent?): Boolean = userAgent?.isUserLoggedIn ?: false

  fun show(userAgent: UserAgent?, activity: Activity, location: Int) {
    this.userAgent = userAgent
    this.show(activity, location)
  }

  override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
    super.showAtLocation(parent, gravity, x, y)
    if (contentView != null) {
      onShowPopupDialog()
    }
  }

  override fun updateContentView(context: Context) {
    // A logged-out agent maps to null, so contentView is left unchanged.
    userAgent?.let { agent ->
      if (!agent.isUserLoggedIn) return@let null else agent
    }?.let { profile ->
      contentView = GamesMenuView(context).also {
        it.userAgent = profile
        it.setOnClickListener {
          MenuActivity.startMenuSettingsActivity(it.context)
        }
        // Expansion animates only when the popup is not already showing.
        it.expand(isFirstExpand, !isShowing)
        // Posting clears the flag after this expand, so later menus skip the welcome message.
        it.post {
          isFirstExpand = false
        }
      }
    }
  }
}
