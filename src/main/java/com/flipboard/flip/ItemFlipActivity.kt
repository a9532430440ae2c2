/*
 * Supplies ComposeBridgeActivity with ComposeScreen.ItemFlip as its screen type, whatever Intent
 * it is given.
 */
package com.flipboard.flip

import android.content.Intent
import com.flipboard.composeMigration.ComposeBridgeActivity
import commentary.composables.ComposeScreen

class ItemFlipActivity : ComposeBridgeActivity() {
    override fun parsePresenterType(intent: Intent): ComposeScreen = ComposeScreen.ItemFlip
}
