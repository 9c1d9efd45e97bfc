/*
 * Multiplies a dp count by the display density and truncates the result, so 150 at density 1.5
 * gives 225.
 */
package com.belvania.bible.audio.stories.kids

import android.content.Context

/**
 * Converts this many dp to pixels by the display density.
 */
fun Int.toDp(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}
