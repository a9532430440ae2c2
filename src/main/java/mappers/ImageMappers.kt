package mappers

import com.flipboard.networking.flap.response.Image

/** The image when it has a usable URL, else null. */
fun Image.toValidImage(): Image? = takeIf { !url.isNullOrBlank() }
