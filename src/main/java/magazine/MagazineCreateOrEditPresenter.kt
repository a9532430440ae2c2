/*
 * Drives one screen that either creates a magazine or edits an existing one, chosen by whether a
 * Section came with the intent. Title, description, saving and error live in Compose state that
 * Content reads and that the field callbacks and save write. The Save button launches save in the
 * composition's coroutine scope; save calls FlapService and then either finishes the activity or
 * shows an error.
 */
package magazine

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import buttons.ActionButton
import buttons.IconActionButton
import com.flipboard.composeMigration.getSectionExtra
import com.flipboard.customFeed.FeedFieldEntry
import com.flipboard.ui.core.R
import commentary.composables.CommentaryHost
import flipboard.service.FlipboardManager
import flipboard.service.Section
import kotlinx.coroutines.launch
import network.NetworkResult
import theme.AppTheme
import theme.AppTypography

/**
 * Creates a magazine, or edits the title and description of [section] when one is given.
 */
class MagazineCreateOrEditPresenter(private val activity: ComponentActivity, private val section: Section?) : CommentaryHost {
    /**
     * Prefilled from the section when editing; empty when creating.
     */
    private val title = mutableStateOf(section?.title.orEmpty())
    private val description = mutableStateOf(section?.description.orEmpty())
    private val isSaving = mutableStateOf(false)
    private val error = mutableStateOf<String?>(null)

    /**
     * An observer that overrides nothing, so lifecycle events cause no work here.
     */
    override val lifecycleOwner: DefaultLifecycleObserver = object : DefaultLifecycleObserver {}

    @Composable
    override fun Content() {
        // Tied to this composition, so a save still running is cancelled if Content leaves
        // composition.
        val scope = rememberCoroutineScope()
        AppTheme {
            Column(Modifier.fillMaxSize().background(colorResource(R.color.surface_primary))) {
                Row(Modifier.height(64.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Closes without saving; any edits in progress are discarded.
                    IconActionButton(Icons.Outlined.Close, { activity.finish() }, tint = colorResource(R.color.text_primary))
                    Text(
                        if (section == null) "Create Magazine" else "Edit Magazine",
                        Modifier.weight(1f),
                        color = colorResource(R.color.text_primary),
                        textAlign = TextAlign.Center,
                        style = AppTypography.Title.medium,
                    )
                    // Disabled while the title is blank, and shows a loading state while a save
                    // runs.
                    ActionButton(
                        text = "Save",
                        onClick = { scope.launch { save() } },
                        modifier = Modifier.padding(end = 16.dp),
                        isLoading = isSaving.value,
                        enabled = title.value.isNotBlank(),
                    )
                }
                FeedFieldEntry(value = title.value, onValueChange = { title.value = it }, placeholderText = "Title")
                // The description wraps over at most four visible lines.
                FeedFieldEntry(
                    value = description.value,
                    onValueChange = { description.value = it },
                    maxLines = 4,
                    singleLine = false,
                    placeholderText = "Description",
                )
                // Shown under the fields once a save has failed; the text is set only in save.
                error.value?.let { Text(it, Modifier.padding(16.dp), color = colorResource(R.color.brand_red)) }
            }
        }
    }

    /** Sends the magazine to the server; the activity finishes once it is stored. */
    private suspend fun save() {
        // The button is already disabled for a blank title; this check also drops a second tap
        // while a save is in flight.
        if (title.value.isBlank() || isSaving.value) return
        isSaving.value = true
        val flapService = FlipboardManager.instance.flapService
        // Both values are trimmed, so a title of "  News " is sent as "News"; an edit targets the
        // section's remoteId.
        val result = if (section == null) {
            flapService.createMagazine(title.value.trim(), description.value.trim())
        } else {
            flapService.updateMagazine(section.remoteId, title.value.trim(), description.value.trim())
        }
        // Cleared before the result is checked, so after a failure the button works again for a
        // retry.
        isSaving.value = false
        if (result is NetworkResult.Success) activity.finish() else error.value = "Could not save the magazine"
    }

    /**
     * The activity is kept so that the presenter can finish it after a save or a close.
     */
    companion object {
        /** Without a section extra the screen creates a new magazine. */
        fun createPresenter(activity: ComponentActivity, intent: Intent): MagazineCreateOrEditPresenter =
            MagazineCreateOrEditPresenter(activity, intent.getSectionExtra())
    }
}
