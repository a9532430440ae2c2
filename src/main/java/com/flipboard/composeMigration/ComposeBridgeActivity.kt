/*
 * Hosts one Compose screen chosen by the intent. onCreate reads a ComposeScreen from the intent
 * and asks the matching factory for a presenter. It registers that presenter's lifecycleOwner as
 * an observer of this activity's lifecycle, plays the enter animation and renders the presenter's
 * Content. If the factory returns null, the activity finishes at once. finish plays the exit
 * animation, and onDestroy removes the observer, so registration and removal stay paired.
 */
package com.flipboard.composeMigration

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import com.flipboard.composeMigration.presenter.CommentaryPresenter
import com.flipboard.customFeed.CustomFeedPresenter
import com.flipboard.customFeed.CustomFeedTuningPresenter
import com.flipboard.flip.ItemFlipPresenter
import flipboard.activities.FlipboardActivity
import flipboard.core.R
import flipboard.service.FlipboardManager
import magazine.MagazineCreateOrEditPresenter
import commentary.composables.CommentaryHost
import commentary.composables.ComposeScreen

open class ComposeBridgeActivity : FlipboardActivity() {
    private lateinit var presenterType: ComposeScreen
    private lateinit var composePresenter: CommentaryHost

    private fun applyEnterAnimation() {
        // The fade flag picks a fade or a slide up from the bottom for this screen, while
        // R.anim.stay keeps the screen underneath in place.
        if (FlipboardManager.instance.useFadeTransition()) {
            overridePendingTransition(
                R.anim.fade_in,
                R.anim.stay
            )
        } else {
            overridePendingTransition(
                R.anim.slide_in_from_bottom,
                R.anim.stay
            )
        }
    }

    private fun applyExitAnimation() {
        if (FlipboardManager.instance.useFadeTransition()) {
            overridePendingTransition(
                R.anim.stay,
                R.anim.fade_out
            )
        } else {
            overridePendingTransition(
                R.anim.stay,
                R.anim.slide_out_to_bottom
            )
        }
    }

    /**
     * override this method to parse [ComposeScreen] from custom source
     */
    protected open fun parsePresenterType(intent: Intent): ComposeScreen =
        intent.getPresenterTypeExtra()

    override fun finish() {
        super.finish()
        // overridePendingTransition runs right after super.finish, so the exit transition applies
        // to this closing activity.
        applyExitAnimation()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun screenName() = "compose_presenter_sheet_${presenterType.name}"

    /**
     * Left empty so that extension functions such as createIntent can be declared on
     * ComposeBridgeActivity.Companion.
     */
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenterType = parsePresenterType(intent)

        val presenter = when (presenterType) {
            ComposeScreen.Commentary -> {
                // Only the commentary screen sets adjust-resize, so only its window shrinks when
                // the soft keyboard opens.
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
                CommentaryPresenter.createPresenter(this, intent)
            }
            ComposeScreen.CustomFeeds -> CustomFeedPresenter.createPresenter(this, intent)
            ComposeScreen.ItemFlip -> ItemFlipPresenter.createPresenter(this, intent)
            ComposeScreen.MagazineCreateOrEdit -> MagazineCreateOrEditPresenter.createPresenter(this, intent)
            ComposeScreen.CustomFeedsTuning -> CustomFeedTuningPresenter.createPresenter(this, intent)
        }

        if (presenter == null) {
            // This finish also plays the exit animation. composePresenter stays uninitialized
            // here, which onDestroy checks for.
            finish()
            return
        }

        presenter.also {
            composePresenter = it
            lifecycle.addObserver(it.lifecycleOwner) // For presenter internal to respond to lifecycle
        }

        applyEnterAnimation()

        setContent {
            composePresenter.Content()
        }
    }

    override fun onDestroy() {
        // Covers the path where onCreate returned early and no presenter was ever assigned.
        if (this::composePresenter.isInitialized) {
            lifecycle.removeObserver(composePresenter.lifecycleOwner)
        }
        super.onDestroy()
    }
}
