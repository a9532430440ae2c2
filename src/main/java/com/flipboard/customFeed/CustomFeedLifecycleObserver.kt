/*
 * Lifecycle observer that overrides no callbacks, so each lifecycle event does nothing.
 */
package com.flipboard.customFeed

import androidx.lifecycle.DefaultLifecycleObserver

internal class CustomFeedLifecycleObserver : DefaultLifecycleObserver {
  constructor(){}
}
