/*
 * Holds the app-wide singleton that owns the one FlapService and a SectionRegistry built on it,
 * plus a blocking lookup of sections by id.
 */
package flipboard.service

import flap.FlapService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkResult
import settings.AppSettings

/**
 * The app's runtime state: its one server client and the sections and user it serves.
 */
class FlipboardManager private constructor() {
    /**
     * The lambda reads AppSettings on each request, so a base URL set after the manager was
     * created still applies.
     */
    val flapService = FlapService { AppSettings.flapBaseUrl }

    private val sectionRegistry = SectionRegistry(flapService)

    fun useFadeTransition(): Boolean = AppSettings.useFadeTransition

    fun getSectionRegistry(): SectionRegistry = sectionRegistry

    /** The signed-in user with the sections they follow; null when the server can't be reached. */
    suspend fun loadUser(): User? = (flapService.getUser() as? NetworkResult.Success)?.data

    companion object {
        /**
         * lazy's default synchronized mode builds the manager once, on first access, even when
         * several threads ask.
         */
        val instance: FlipboardManager by lazy { FlipboardManager() }
    }
}

/**
 * Finds sections by id on the server, so that an intent can carry just the id.
 */
class SectionRegistry(private val flapService: FlapService) {
    fun findSection(id: String?): Section? = id?.let {
        // Blocks the calling thread until the request ends; a null id or any Failure gives null.
        runBlocking(Dispatchers.IO) { (flapService.getSection(it) as? NetworkResult.Success)?.data }
    }
}
