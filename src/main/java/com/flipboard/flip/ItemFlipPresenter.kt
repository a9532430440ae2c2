/*
 * Builds the flip screen for one item and wires it to CreateFlipViewModel. The view model comes
 * from the activity and gets the item as soon as the presenter is made; Content reads its Compose
 * states, so any change recomposes the list. The list runs top to bottom: header with Close and
 * Flip, the item by its ContentState, a progress row while flipping, the caption field, any error,
 * then one selectable row per magazine. Reaching Done closes the activity.
 */
package com.flipboard.flip

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import buttons.ActionButton
import buttons.TextActionButton
import com.flipboard.composeMigration.getItemExtra
import com.flipboard.ui.core.R
import flipboard.model.FeedItem
import model.TextAreaState
import n0.uncheckedCast
import theme.AppTheme
import theme.AppTypography

/**
 * Flips the intent's item into one of the user's magazines: the item by its kind, the caption,
 * the magazines to pick from and the Flip action.
 */
class ItemFlipPresenter(private val activity: ComponentActivity, item: FeedItem) : commentary.composables.CommentaryHost {
    /**
     * Scoped to the activity, so the same view model outlives this presenter across configuration
     * changes, and init hands it the item again each time a presenter is built.
     */
    private val viewModel: CreateFlipViewModel by activity.viewModels()

    init {
        viewModel.setItem(item)
    }

    /**
     * An observer with no overridden callbacks, so it reacts to no lifecycle event.
     */
    override val lifecycleOwner: DefaultLifecycleObserver = object : DefaultLifecycleObserver {}

    /**
     * The item's service, empty when null, handed to the caption field as its source.
     */
    private val itemSource = item.service.orEmpty()

    @Composable
    override fun Content() {
        val state = viewModel.contentState.value
        val flipState = viewModel.flipState.value
        val user = viewModel.user.value
        // Keyed on flipState, so it reruns on each change and finishes the activity only once Done
        // arrives.
        LaunchedEffect(flipState) { if (flipState == CreateFlipViewModel.FlipState.Done) activity.finish() }
        AppTheme {
            LazyColumn(Modifier.fillMaxSize().background(colorResource(R.color.surface_primary))) {
                item {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        TextActionButton("Close", { activity.finish() }, Modifier)
                        Text("Flip", Modifier.weight(1f), style = AppTypography.Title.medium)
                        // Shows loading in every state but Idle, and is enabled only with a
                        // magazine picked and content other than Failed.
                        ActionButton(
                            text = "Flip",
                            onClick = viewModel::flip,
                            modifier = Modifier.padding(end = 16.dp),
                            isLoading = flipState != CreateFlipViewModel.FlipState.Idle,
                            enabled = viewModel.selectedMagazine.value != null && state != ContentState.Failed,
                        )
                    }
                }
                item { renderContent(state) }
                item(content = CreateFlipContentLambdas.getItemSpacerLambda().uncheckedCast())
                // The progress row appears only during Processing or Flipping, and its action
                // cancels the flip job.
                when (flipState) {
                    CreateFlipViewModel.FlipState.Processing -> item { ProcessingStateSection(viewModel::cancel).renderProcessingSection(this) }
                    CreateFlipViewModel.FlipState.Flipping -> item { FlipStateSection(viewModel::cancel).renderFlipSection(this) }
                    else -> Unit
                }
                item {
                    // label takes the user's name and text the user's image URL; both are empty
                    // until loadUser returns.
                    CaptionFieldItem(
                        label = user?.name.orEmpty(),
                        text = user?.imageUrl.orEmpty(),
                        state = state,
                        source = itemSource,
                        content = TextAreaState.Editable,
                        value = viewModel.caption.value,
                        onValueChange = { viewModel.caption.value = it },
                    ).renderCaption(this)
                }
                viewModel.error.value?.let { message ->
                    item { Text(message, Modifier.padding(16.dp), color = colorResource(R.color.brand_red)) }
                }
                item(content = CreateFlipContentLambdas.getItemSpacerLambda().uncheckedCast())
                // Tapping a row or its radio button selects that magazine; the button is on when
                // the magazine equals the selected one.
                items(viewModel.magazines.value) { magazine ->
                    Row(
                        Modifier.fillMaxWidth().clickable { viewModel.selectedMagazine.value = magazine }.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(viewModel.selectedMagazine.value == magazine, { viewModel.selectedMagazine.value = magazine })
                        Text(magazine.title.orEmpty(), style = AppTypography.Body.small)
                    }
                }
            }
        }
    }

    /**
     * The when covers every state: is Detail also catches Link, ImageWithText, Picture, Gallery
     * and Video, clicks on item content do nothing, and both error states call retry.
     */
    @Composable
    private fun androidx.compose.foundation.lazy.LazyItemScope.renderContent(state: ContentState) = when (state) {
        is ContentState.Detail -> DetailItemSection(state) {}.renderDetailSection(this)
        is ContentState.ImageItem -> ImageItemSection(state) {}.renderImageSection(this)
        is ContentState.ErrorWeb -> ErrorWebStateSection(state, viewModel::retry).renderErrorWebSection(this)
        ContentState.Failed -> ErrorStateSection(viewModel::retry).renderErrorSection(this)
        is ContentState.Caption -> ItemRow { CaptionContentItem(state) {} }
        is ContentState.Title -> ItemRow { TitleContentItem(state) {} }
        is ContentState.Article -> ItemRow { ArticleContentItem(state) {} }
    }

    companion object {
        /** Null when the intent names no item that can be found. */
        fun createPresenter(activity: ComponentActivity, intent: Intent): ItemFlipPresenter? =
            intent.getItemExtra()?.let { ItemFlipPresenter(activity, it) }
    }
}
