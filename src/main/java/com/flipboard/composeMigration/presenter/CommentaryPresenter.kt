/*
 * Builds the commentary screen for one FeedItem: a crossfade between the comment list and the
 * new-comment sheet, a back handler that closes the sheet, and the toxic-comment confirmation
 * dialog. Two lazily created view models hold the state: CommentaryViewModel for comments and
 * server actions, and CommentInputViewModel for the field and mentions. Small callback classes in
 * the package reach them through the companion's accessors. Comments reload on every resume, and
 * the loaded list supplies the mention candidates. Sheet composables are kept as lambdas and
 * called with an explicit composer through uncheckedCast.
 */
package com.flipboard.composeMigration.presenter

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import avatar.Avatar
import buttons.ActionButton
import buttons.TextActionButton
import com.flipboard.commentary.CommentInputViewModel
import com.flipboard.commentary.CommentaryResult
import com.flipboard.commentary.CommentarySource
import com.flipboard.commentary.CommentaryViewModel
import com.flipboard.composeMigration.getItemExtra
import com.flipboard.data.models.Commentary
import com.flipboard.ui.core.R
import commentary.composables.CommentaryComposables
import commentary.composables.CommentaryHost
import comments.CommentItem
import flipboard.model.FeedItem
import kotlinx.coroutines.flow.Flow
import mentions.Mention
import mentions.mentionForCommentary
import n0.uncheckedCast
import theme.AppTheme
import theme.AppTypography

/**
 * The comments of an item: the list (with the reply box and the comment button) and the sheet
 * that writes a new comment or a reply.
 */
class CommentaryPresenter(private val activity: ComponentActivity, private val item: FeedItem) : CommentaryHost {
    /**
     * Which of the two views the crossfade shows; held in remembered state inside Content,
     * starting at CommentList.
     */
    enum class Screen {
        CommentList,
        NewComment,
    }

    /**
     * Resolved on first access through the given store, factory and extras producers; init reads
     * it at once, so it exists from construction on.
     */
    private val commentaryViewModel: CommentaryViewModel by ViewModelLazy(
        CommentaryViewModel::class,
        CommentaryViewModelStore(activity),
        CommentaryViewModelFactory(activity),
        CommentaryViewModelExtras(null, activity),
    )
    /**
     * Same lazy lookup for the input model; it is first created when something reads it, such as
     * the comments sheet setting candidates.
     */
    private val commentInputViewModel: CommentInputViewModel by ViewModelLazy(
        CommentInputViewModel::class,
        CommentInputViewModelStore(activity),
        CommentInputViewModelFactory(activity),
        CommentInputViewModelExtras(null, activity),
    )

    /**
     * Hands the item over before refresh or any action can run, since they all read it.
     */
    init {
        commentaryViewModel.setItem(item)
    }

    /** The comments load again each time the screen comes back. */
    override val lifecycleOwner: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = ReloadCommentary(this@CommentaryPresenter)()
    }

    @Composable
    override fun Content() {
        // Remembered within Content, so the screen starts again at the list when Content leaves
        // composition and comes back.
        val screenState = remember { mutableStateOf(Screen.CommentList) }
        AppTheme {
            // Crossfade animates between Screen values; the content object is built from the
            // presenter and screenState, then cast to the composable type Crossfade expects.
            Crossfade(
                targetState = screenState.value,
                label = "commentaryScreen",
                content = CommentaryScreenContent(this, screenState).uncheckedCast(),
            )
            // Back closes the sheet only while it's open; on the list, back falls through to the
            // activity's own handling.
            if (screenState.value == Screen.NewComment) BackHandler(onBack = CloseNewComment(this, screenState))
            // Shown while a toxic comment waits; dismissing the dialog counts as Cancel, and
            // either button clears the flag through confirmToxicComment.
            if (commentaryViewModel.isToxicPending.value) {
                AlertDialog(
                    onDismissRequest = { commentaryViewModel.confirmToxicComment(false) },
                    title = { CommentaryComposables.toxicCommentTitle(currentComposer, 0) },
                    text = { CommentaryComposables.confirmAreYouSure(currentComposer, 0) },
                    confirmButton = { TextButton({ commentaryViewModel.confirmToxicComment(true) }) { Text("Post") } },
                    dismissButton = { TextButton({ commentaryViewModel.confirmToxicComment(false) }) { Text("Cancel") } },
                )
            }
        }
    }

    /**
     * Lets callers outside the class draw the private comments sheet, calling the stored lambda
     * with the given composer.
     */
    fun CommentsSheetContent(onSelect: (CommentarySource?) -> Unit, composer: Composer, changed: Int) =
        commentsSheet.uncheckedCast<((CommentarySource?) -> Unit, Composer, Int) -> Unit>()(onSelect, composer, 0)

    /**
     * Packs the sheet's arguments into one NewComment so the stored single-argument lambda can
     * take them.
     */
    fun NewCommentSheet(
        textFieldValue: TextFieldValue,
        selection: List<Mention>,
        suggestions: List<Mention>,
        contentItem: FeedItem,
        commentarySource: CommentarySource?,
        onValueChange: (TextFieldValue) -> Unit,
        onClose: () -> Unit,
        onSubmit: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = newCommentSheet.uncheckedCast<(NewComment, Composer, Int) -> Unit>()(
        NewComment(textFieldValue, selection, suggestions, contentItem, commentarySource, onValueChange, onClose, onSubmit), composer, 0,
    )

    /**
     * Stored as composable lambdas so the public entry points above can call them with an explicit
     * Composer through uncheckedCast.
     */
    private val commentsSheet: @Composable ((CommentarySource?) -> Unit) -> Unit = { CommentsSheet(it) }
    private val newCommentSheet: @Composable (NewComment) -> Unit = { NewCommentSheet(it) }

    /**
     * Plain holder for everything one rendering of the new-comment sheet needs, built fresh on
     * each NewCommentSheet call.
     */
    private class NewComment(
        val textFieldValue: TextFieldValue,
        val selection: List<Mention>,
        val suggestions: List<Mention>,
        val contentItem: FeedItem,
        val commentarySource: CommentarySource?,
        val onValueChange: (TextFieldValue) -> Unit,
        val onClose: () -> Unit,
        val onSubmit: () -> Unit,
    )

    @Composable
    private fun CommentsSheet(onSelect: (CommentarySource?) -> Unit) {
        /**
         * Reading the states here makes the sheet recompose when the list or the loading flag
         * changes.
         */
        val comments = commentaryViewModel.comments.value
        val isLoading = commentaryViewModel.isLoading.value
        /**
         * Re-runs whenever the comment list changes, so the candidates are always the authors of
         * the comments shown; comments without a mention are dropped by mapNotNull.
         */
        LaunchedEffect(comments) { commentInputViewModel.setCandidates(comments.mapNotNull { mentionForCommentary(it) }) }
        Box(Modifier.fillMaxSize().background(colorResource(R.color.surface_primary_reverse))) {
            LazyColumn(Modifier.fillMaxSize()) {
                // Item order: count header, spinner while loading, failure text, one row per
                // comment, spacer, and the reply box last.
                item(content = CommentCountItem(comments.size).uncheckedCast())
                if (isLoading) item(content = CommentaryComposables.loadingItem.uncheckedCast())
                // Always present as an item, but it draws nothing unless the last result is a
                // Failure.
                item { FailureText(commentaryViewModel.result.value) }
                items(comments, contentType = NullContentType) { CommentRow(it, onSelect) }
                item(content = CommentaryComposables.spacerItem.uncheckedCast())
                item {
                    val scope = this
                    // Tapping the reply box selects a null source, which getCommentTarget turns
                    // into a comment on the item itself.
                    Box(Modifier.clickable { onSelect(null) }) { CommentaryComposables.replyBoxItem(scope, currentComposer, 0) }
                }
            }
            // The comment button is hidden while loading; it slides by FabSlideOffset at the
            // current density on enter and exit, and fades in along FabFadeInKeyframes.
            AnimatedVisibility(
                visible = !isLoading,
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                enter = slideInVertically(initialOffsetY = FabSlideOffset(LocalDensity.current)) +
                    fadeIn(keyframes { FabFadeInKeyframes(this) }),
                exit = slideOutVertically(targetOffsetY = FabSlideOffset(LocalDensity.current)) + fadeOut(),
                content = CommentFabContent(onSelect, CommentItem(item)).uncheckedCast(),
            )
        }
    }

    @Composable
    private fun CommentRow(comment: Commentary, onSelect: (CommentarySource?) -> Unit) {
        val textColor = colorResource(R.color.text_primary_reverse)
        // Per-row state: whether the menu is open, and which action awaits confirmation, where
        // null means no dialog.
        var menuOpen by remember { mutableStateOf(false) }
        var confirm by remember { mutableStateOf<CommentAction?>(null) }
        // Tapping anywhere on the row starts a reply to this comment, naming its author in the
        // source.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onSelect(CommentarySource.FromCommentary(comment, comment.authorDisplayName)) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // A missing name becomes an empty string; a null image URL leaves the avatar on its
            // fallback painter.
            Avatar(36.dp, comment.authorDisplayName.orEmpty(), comment.authorImageUrl, null, Color.Transparent)
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(comment.authorDisplayName.orEmpty(), color = textColor, fontWeight = FontWeight.Bold, style = AppTypography.Title.small)
                Text(comment.text.orEmpty(), color = textColor, style = AppTypography.Body.small)
            }
            Box {
                IconButton({ menuOpen = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "More", tint = textColor) }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // Remove is offered only when the comment's user id equals the current user's,
                    // which refresh loads; Block and Report are always listed.
                    CommentAction.entries
                        .filter { it != CommentAction.Remove || comment.userid == commentaryViewModel.userid.value }
                        .forEach { action ->
                            DropdownMenuItem(MenuItemClick { menuOpen = false; confirm = action }) { Text(action.label) }
                        }
                }
            }
        }
        // Picking a menu entry closes the menu and sets confirm, which opens this dialog; Yes and
        // Cancel both clear it before anything else.
        confirm?.let { action ->
            AlertDialog(
                onDismissRequest = { confirm = null },
                title = { action.title(currentComposer, 0) },
                text = { action.message(currentComposer, 0) },
                confirmButton = {
                    TextButton({
                        confirm = null
                        // Each action reports through result and reloads the comments when the
                        // server agrees.
                        when (action) {
                            CommentAction.Remove -> commentaryViewModel.removeComment(comment)
                            CommentAction.Block -> commentaryViewModel.blockUser(comment)
                            CommentAction.Report -> commentaryViewModel.reportAuthor(comment)
                        }
                    }) { Text("Yes") }
                },
                dismissButton = { TextButton({ confirm = null }) { Text("Cancel") } },
            )
        }
    }

    @Composable
    private fun NewCommentSheet(sheet: NewComment) {
        // Seeded from the value the sheet opens with, then kept current by CommentFieldChange; it
        // only gates Send.
        val hasText = remember { mutableStateOf(sheet.textFieldValue.text.isNotEmpty()) }
        val focusRequester = remember { FocusRequester() }
        Column(Modifier.fillMaxSize().background(colorResource(R.color.surface_primary)).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextActionButton("Close", sheet.onClose, Modifier)
                Spacer(Modifier.weight(1f))
                // Shows a spinner and refuses taps whenever the result is Loading, which a post or
                // any moderation action sets.
                ActionButton(
                    text = "Send",
                    onClick = sheet.onSubmit,
                    modifier = Modifier,
                    isLoading = commentaryViewModel.result.value == CommentaryResult.Loading,
                    enabled = hasText.value,
                )
            }
            // The header names the reply source when there is one, else the item's title; the
            // source's text and author mention follow below it.
            val source = sheet.commentarySource
            Text(source?.name ?: sheet.contentItem.title.orEmpty(), style = AppTypography.Title.small)
            source?.text?.let { Text(it, style = AppTypography.Body.small) }
            source?.authorMention?.let { Text("@${it.username}", color = colorResource(R.color.brand_red)) }
            // Edits go through CommentFieldChange, which updates hasText before calling the
            // sheet's onValueChange.
            TextField(
                value = sheet.textFieldValue,
                onValueChange = CommentFieldChange(sheet.onValueChange, hasText),
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                placeholder = { Text(stringResource(R.string.type_your_reply_initial)) },
            )
            // Keyed on Unit, so focus is requested once when the sheet enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit, RequestCommentFocus(focusRequester))
            // A tapped suggestion is merged into the text by pickMention, and the returned value
            // goes through onValueChange like a typed edit.
            sheet.suggestions.forEach { mention ->
                Text(
                    "@${mention.username}",
                    Modifier.fillMaxWidth().clickable { sheet.onValueChange(commentInputViewModel.pickMention(mention)) }.padding(8.dp),
                )
            }
            FailureText(commentaryViewModel.result.value)
        }
    }

    @Composable
    private fun FailureText(result: CommentaryResult) {
        // Anything but a Failure draws nothing; the reason is printed in its default string form.
        if (result is CommentaryResult.Failure) {
            Text("Failed: ${result.failureReason}", Modifier.padding(16.dp), color = colorResource(R.color.brand_red))
        }
    }

    /**
     * Labels are fixed English strings; title and message pick the composables the confirmation
     * dialog shows.
     */
    private enum class CommentAction(val label: String) {
        Remove("Remove comment"),
        Block("Block user"),
        Report("Report author");

        /**
         * Remove gets its own title; Block and Report share the second one.
         */
        val title get() = if (this == Remove) CommentaryComposables.areYouSureDialog else CommentaryComposables.areYouSureDialogTwo
        val message
            get() = when (this) {
                Remove -> CommentaryComposables.removeCommentAlert
                Block -> CommentaryComposables.blockUserAlert
                Report -> CommentaryComposables.reportAuthorAlert
            }
    }

    /**
     * Static bridges that let the package's callback classes read the private view models and run
     * presenter steps while holding only the presenter.
     */
    companion object {
        /** Null when the intent names no item that can be found. */
        fun createPresenter(activity: ComponentActivity, intent: Intent): CommentaryPresenter? =
            intent.getItemExtra()?.let { CommentaryPresenter(activity, it) }

        internal fun setHasText(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        internal fun getCommentaryViewModel(presenter: CommentaryPresenter) = presenter.commentaryViewModel

        internal fun getCommentInputViewModel(presenter: CommentaryPresenter) = presenter.commentInputViewModel

        /**
         * Replaces any earlier source; getCommentTarget reads it back, and only a FromCommentary
         * source yields a reply target.
         */
        internal fun onCommentarySourceSelected(presenter: CommentaryPresenter, source: CommentarySource) =
            presenter.commentaryViewModel.select(source)

        /** The sheet closed without sending: the reply target and text are dropped. */
        internal fun onNewCommentClosed(presenter: CommentaryPresenter) {
            presenter.commentaryViewModel.select(null)
            presenter.commentaryViewModel.updateText("")
        }

        /** The comment being replied to, or null for a comment on the item itself. */
        internal fun getCommentTarget(presenter: CommentaryPresenter): String? =
            (presenter.commentaryViewModel.getCommentarySource() as? CommentarySource.FromCommentary)?.commentary?.id
    }
}

/**
 * Singular only for exactly 1: 2 shows "2 comments", and a negative count such as -1 prints as "-1
 * comments".
 */
private val commentCountContent: @Composable (Int) -> Unit = { count ->
    Text(
        if (count == 1) "1 comment" else "$count comments",
        Modifier.padding(16.dp),
        color = colorResource(R.color.text_primary_reverse),
        style = AppTypography.Heading.medium,
    )
}

/** The comment-count header of the comment list. */
internal fun commentCount(count: Int, composer: Composer, changed: Int) =
    commentCountContent.uncheckedCast<(Int, Composer, Int) -> Unit>()(count, composer, 0)

/** [flow], collected only while the screen is at least started. */
@Composable
fun <T> rememberFlowWithLifecycle(flow: Flow<T>, lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle): Flow<T> =
    remember(flow, lifecycle) { flow.flowWithLifecycle(lifecycle) }

/**
 * A null lifecycle falls back to the current LocalLifecycleOwner's lifecycle through the default
 * argument.
 */
private val flowWithLifecycleContent: @Composable (Flow<Any?>, Lifecycle?) -> Flow<Any?> =
    { flow, lifecycle -> if (lifecycle == null) rememberFlowWithLifecycle(flow) else rememberFlowWithLifecycle(flow, lifecycle) }

/**
 * When default has the 2 bit set, the lifecycle passed in is replaced by null, so the current
 * owner's lifecycle is used instead; otherwise the argument goes through unchanged.
 */
@JvmName("rememberFlowWithLifecycleExplicit")
internal fun <T> rememberFlowWithLifecycle(flow: Flow<T>, lifecycle: Lifecycle?, composer: Composer, changed: Int, default: Int): Flow<T> =
    flowWithLifecycleContent.uncheckedCast<(Flow<T>, Lifecycle?, Composer, Int) -> Flow<T>>()(
        flow, if (default and 2 != 0) null else lifecycle, composer, 0,
    )
