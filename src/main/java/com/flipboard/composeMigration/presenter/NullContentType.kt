/*
 * Constant function object: a (Any?) -> Nothing? that never yields a value.
 */
package com.flipboard.composeMigration.presenter

object NullContentType: (Any?) -> Nothing? {
    /**
     * Ignores its argument and returns null for any input, null included.
     */
    override fun invoke(it: Any?): Nothing? = null
}
