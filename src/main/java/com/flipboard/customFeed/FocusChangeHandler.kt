/*
 * Sends the Default expandable section to the callback when focus is gained; losing focus triggers
 * nothing.
 */
package com.flipboard.customFeed

import androidx.compose.ui.focus.FocusState

internal class FocusChangeHandler(private val onChange: (LandingPageExpandableSections) -> Unit) {
  operator fun invoke(focusState: FocusState) {
    if (focusState.hasFocus) {
      onChange(LandingPageExpandableSections.Default)
    }
  }
}
