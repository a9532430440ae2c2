/*
 * Draws each content state of the flip screen, plus the error and in-progress rows. Every item
 * composable takes an onClick that makes the whole row or image clickable, and images load through
 * coil's AsyncImage with cropping. The private lambda values wrap the composables, and the
 * explicit overloads cast those lambdas to plain function types that also take a Composer and an
 * Int and call them, passing 0 as the last argument.
 */
package com.flipboard.flip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.flipboard.ui.core.R
import n0.uncheckedCast
import theme.AppTypography

/** One row of the flip screen's list. */
@Composable
fun ItemRow(content: @Composable () -> Unit) {
    // Pads children 16dp horizontally and 8dp vertically and centres them vertically; it takes any
    // content, so the presenter wraps Caption, Title and Article items in it.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        content()
    }
}

@Composable
fun DetailItemContent(state: ContentState.Detail, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // No image is drawn when imageUrl is null, but the 8dp spacer still is, so the text then
        // starts 8dp in.
        state.imageUrl?.let { AsyncImage(it, state.title, Modifier.size(72.dp), contentScale = ContentScale.Crop) }
        Spacer(Modifier.width(8.dp))
        Column {
            Text(state.title, style = AppTypography.Title.medium)
            Text(state.description, style = AppTypography.Body.small)
        }
    }
}

@Composable
fun ImageItemContent(state: ContentState.ImageItem, onClick: () -> Unit) {
    // Full width and 200dp tall, cropped to fill; contentDescription is null, so accessibility
    // services treat the picture as decorative.
    AsyncImage(
        state.imageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(200.dp).clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}

/** An error with its explanation; the action tries again. */
@Composable
fun ErrorStateContent(title: String, description: String, onClick: () -> Unit) {
    // Unlike LoadingStateContent this stacks its parts in a column, so the Try again button sits
    // under the text.
    Column(Modifier.fillMaxWidth()) {
        Text(title, color = colorResource(R.color.brand_red), style = AppTypography.Title.medium)
        Text(description, style = AppTypography.Body.small)
        // The only clickable part is the Try again button.
        TextButton(onClick) { Text("Try again") }
    }
}

/** Work in progress; the action cancels it. */
@Composable
fun LoadingStateContent(title: String, description: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the spinner and spacer,
        // keeping Cancel at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = AppTypography.Title.medium)
            Text(description, style = AppTypography.Body.small)
        }
        TextButton(onClick) { Text("Cancel") }
    }
}

@Composable
fun CaptionContentItem(state: ContentState.Caption, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(state.authorName, style = AppTypography.Title.small)
        Text(state.text, style = AppTypography.Body.small)
        // flipName shows only for Flipboard posts; other captions show author and text alone.
        if (state.isFlipboardPost) Text(state.flipName, style = AppTypography.Labels.label)
    }
}

@Composable
fun TitleContentItem(state: ContentState.Title, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(state.title, style = AppTypography.Title.medium)
        Text(state.description, style = AppTypography.Body.small)
        // Author and publisher are joined with a middle dot even when either is empty, giving " ·
        // Publisher" when there is no author.
        Text("${state.authorName} · ${state.publisherName}", style = AppTypography.Labels.label)
    }
}

@Composable
fun ArticleContentItem(state: ContentState.Article, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // imageUrl is never null here, but ContentState.of gives "" when the item has no picture,
        // so the empty check stands in for a null check.
        if (state.imageUrl.isNotEmpty()) AsyncImage(state.imageUrl, state.title, Modifier.size(72.dp), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(state.title, style = AppTypography.Title.medium)
            Text(state.attribution, style = AppTypography.Labels.label)
        }
    }
}

// The same composables in the explicit-composer form that CreateFlipContentLambdas calls.

private val errorStateContent: @Composable (String, String, () -> Unit) -> Unit = { t, d, c -> ErrorStateContent(t, d, c) }
private val loadingStateContent: @Composable (String, String, () -> Unit) -> Unit = { t, d, c -> LoadingStateContent(t, d, c) }
private val captionContent: @Composable (ContentState.Caption, () -> Unit) -> Unit = { s, c -> CaptionContentItem(s, c) }
private val titleContent: @Composable (ContentState.Title, () -> Unit) -> Unit = { s, c -> TitleContentItem(s, c) }
private val articleContent: @Composable (ContentState.Article, () -> Unit) -> Unit = { s, c -> ArticleContentItem(s, c) }

/**
 * JvmName gives each overload a JVM method name of its own, the one Java callers see.
 */
@JvmName("errorStateContentExplicit")
fun ErrorStateContent(title: String, description: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    errorStateContent.uncheckedCast<(String, String, () -> Unit, Composer, Int) -> Unit>()(title, description, onClick, composer, 0)

@JvmName("loadingStateContentExplicit")
fun LoadingStateContent(title: String, description: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    loadingStateContent.uncheckedCast<(String, String, () -> Unit, Composer, Int) -> Unit>()(title, description, onClick, composer, 0)

@JvmName("captionContentItemExplicit")
fun CaptionContentItem(state: ContentState.Caption, onClick: () -> Unit, composer: Composer, changed: Int) =
    captionContent.uncheckedCast<(ContentState.Caption, () -> Unit, Composer, Int) -> Unit>()(state, onClick, composer, 0)

@JvmName("titleContentItemExplicit")
fun TitleContentItem(state: ContentState.Title, onClick: () -> Unit, composer: Composer, changed: Int) =
    titleContent.uncheckedCast<(ContentState.Title, () -> Unit, Composer, Int) -> Unit>()(state, onClick, composer, 0)

@JvmName("articleContentItemExplicit")
fun ArticleContentItem(state: ContentState.Article, onClick: () -> Unit, composer: Composer, changed: Int) =
    articleContent.uncheckedCast<(ContentState.Article, () -> Unit, Composer, Int) -> Unit>()(state, onClick, composer, 0)
