package com.netflix.mediaclient.ui.game
// TEMP LOCAL SCRATCH (profiles): not to be committed
class GamesMenuPopupWindow { companion object { fun reset() {} } }
