/*
 * Picks one of ten fixed ARGB values for a hash; floorMod keeps negative hashes in range, so a
 * hash of -3 gives index 7.
 */
package palette

private val palette = intArrayOf(
    0xFFE53935.toInt(),
    0xFF8E24AA.toInt(),
    0xFF3949AB.toInt(),
    0xFF039BE5.toInt(),
    0xFF00897B.toInt(),
    0xFF7CB342.toInt(),
    0xFFFDD835.toInt(),
    0xFFFB8C00.toInt(),
    0xFF6D4C41.toInt(),
    0xFF546E7A.toInt(),
)

/** A colour of the fixed palette for [hash]: equal hashes, negative ones too, give equal colours. */
fun argbForHash(hash: Int): Int = palette[Math.floorMod(hash, palette.size)]
