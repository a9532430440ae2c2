/*
 * Exercises CustomFeedRepository and SourcesRepository through FlapService against a
 * ContentServer, along with the JSON decoding and filter mapping they depend on. Repository calls
 * suspend, so the tests run inside runBlocking. Results are unwrapped by casting to
 * DataResult.Success, so an unexpected Failure shows up as a ClassCastException. Server state is
 * read back from server.boards as JSON elements.
 */
package com.flipboard.customFeed

import com.flipboard.networking.flap.data.FilterEntry
import com.flipboard.networking.flap.data.FilterResponse
import com.flipboard.networking.flap.data.SubSectionResult
import flap.FlapService
import flipboard.service.Section
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import network.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import result.DataResult
import serialization.JsonProvider
import server.ContentServer

/** The repositories through the app's FlapService against the stand-in server. */
class RepositoriesTest {
    /**
     * Each test instance has its own server, which is closed after the test.
     */
    private val server = ContentServer()
    private val flapService = FlapService { server.baseUrl }
    private val customFeeds = CustomFeedRepository(flapService)
    private val sources = SourcesRepository(flapService)

    @After
    fun stop() = server.close()

    /**
     * The remote id doubles as the title, since only ids matter to these calls.
     */
    private fun source(remoteId: String, type: FeedSourceType) = FeedSource(remoteId, remoteId, null, type)

    @Test
    fun createThenGetBoard() = runBlocking {
        val filters = listOf(FilterSource(FilterType.Exclusive, source("topic/gadgets", FeedSourceType.Topic)))
        val created = customFeeds.createCustomFeed("Reading", "What I read", listOf("topic/technology", "user/u-2"), filters)
        val section = (created as DataResult.Success).data
        val board = (customFeeds.getExistingBoard(Section(section.remoteid)) as DataResult.Success).data
        assertEquals("Reading", board.title)
        // The board's subsections can also hold the filter's source, so topic/gadgets is dropped
        // before comparing.
        assertEquals(listOf("topic/technology", "user/u-2"), board.subsections.map { it.remoteid }.filter { it != "topic/gadgets" })
        // An Exclusive filter goes under NONE, and ANY is sent with an empty list even when no
        // include filter exists.
        assertEquals(listOf("ANY" to emptyList(), "NONE" to listOf("topic/gadgets")), board.filters!!.filters!!.map { it.operator to it.remoteIds })
        // buildFilterItems resolves the ids against the subsections and turns NONE back into
        // Exclusive.
        assertEquals(listOf(FilterType.Exclusive to "topic/gadgets"), board.filters!!.buildFilterItems(board.subsections).map { it.filterType to it.remoteId })
    }

    @Test
    fun updateAddsAndRemovesSourcesAndSendsFilters() = runBlocking {
        val board = (customFeeds.getExistingBoard(Section("board/b-tech")) as DataResult.Success).data
        val original = listOf(source("topic/technology", FeedSourceType.Topic), source("topic/programming", FeedSourceType.Topic))
        val updated = listOf(original[0], source("topic/space", FeedSourceType.Topic))
        val filters = listOf(FilterSource(FilterType.Inclusive, source("topic/science", FeedSourceType.Topic)))
        // Only the difference between the two lists is applied: topic/programming is removed and
        // topic/space is added. user/u-2 is in neither list, so it is left alone. That gives the
        // stored order technology, u-2, space.
        assertTrue(customFeeds.updateExistingBoard(ExistingBoard(board, original), "My Tech", "", updated, filters) is DataResult.Success)
        val stored = server.boards.getValue("board/b-tech")
        assertEquals("[\"topic/technology\",\"user/u-2\",\"topic/space\"]", stored["sources"].toString())
        // the unchanged title and the blank description are not sent, so they stay
        assertEquals("\"My Tech\"", stored["title"].toString())
        assertEquals("\"Tech without the noise\"", stored["description"].toString())
        // An Inclusive filter goes under ANY, and NONE is sent empty.
        assertEquals("""{"operator":"AND","filters":[{"operator":"ANY","remoteIds":["topic/science"]},{"operator":"NONE","remoteIds":[]}]}""", stored["filters"].toString())
    }

    @Test
    fun boardWithoutSectionIdsCannotBeUpdated() = runBlocking {
        val board = (customFeeds.getExistingBoard(Section("board/b-old")) as DataResult.Success).data
        // Besides returning Failure, the board keeps its old title, so nothing was changed on the
        // server.
        assertTrue(customFeeds.updateExistingBoard(ExistingBoard(board, emptyList()), "New", null, emptyList(), emptyList()) is DataResult.Failure)
        assertEquals("\"Old Board\"", server.boards.getValue("board/b-old")["title"].toString())
    }

    @Test
    fun failureAnswersBecomeFailures() = runBlocking {
        assertTrue(customFeeds.getExistingBoard(Section("board/none")) is DataResult.Failure)
        assertTrue(customFeeds.createCustomFeed("Bad", "", listOf("topic/none"), emptyList()) is DataResult.Failure)
        // Nothing answers at this address, and the connection error comes back as a Failure rather
        // than an exception.
        val unreachable = SourcesRepository(FlapService { "http://127.0.0.1:1" })
        assertTrue(unreachable.getRemoteFeedSources("tech") is DataResult.Failure)
        // An unknown section yields NetworkResult.Failure carrying status 404.
        assertTrue(flapService.getSection("nothing") == NetworkResult.Failure(404))
    }

    @Test
    fun searchGroupsByTypeAndDropsUnknown() = runBlocking {
        // single() also asserts that the search returns exactly one group.
        val groups = (sources.getRemoteFeedSources("tech") as DataResult.Success).data
        val group = groups.single()
        assertEquals(listOf("Technology"), group.topics.map { it.title })
        assertEquals(listOf("Tech Tom"), group.profiles.map { it.title })
        assertEquals(emptyList<FeedSource>(), group.magazines)
        // the domain and the unknown "rss" feed are found but left out of the groups
        assertEquals(listOf("Technology", "Tech Tom"), (group.topics + group.magazines + group.profiles).map { it.title })
    }

    @Test
    fun recommendationsAndFollowedSources() = runBlocking {
        // The limits allow two topics and one magazine, and the topics come before the magazine.
        val forYou = (sources.getRecommendedFeedSourcesForYou(magazineLimit = 1, topicLimit = 2) as DataResult.Success).data
        assertEquals(listOf(FeedSourceType.Topic to "Gadgets", FeedSourceType.Topic to "Programming", FeedSourceType.Magazine to "Code Reading"), forYou.map { it.type to it.title })
        // The exclusive recommendations carry the requested filter type and contain only topics.
        // topic/technology, which was passed in, is not among them.
        val filters = (sources.getRecommendedFilterSources(FilterType.Exclusive, listOf("topic/technology")) as DataResult.Success).data
        assertEquals(listOf("topic/gadgets", "topic/programming"), filters.map { it.remoteId })
        assertTrue(filters.all { it.filterType == FilterType.Exclusive && it.type == FeedSourceType.Topic })
        val user = (flapService.getUser() as NetworkResult.Success).data
        // The result holds no profile, so sources that match the predicate are left out.
        val followed = sources.getSectionSources(user) { it.feedType == "profile" }
        assertEquals(listOf("Technology" to FeedSourceType.Topic, "Travel Notes" to FeedSourceType.Magazine), followed.map { it.title to it.type })
    }

    @Test
    fun subSectionResultNeedsItsRequiredFields() {
        val json = JsonProvider.get()
        assertThrows(SerializationException::class.java) {
            // Without type and title, decoding fails with a SerializationException and does not
            // use defaults.
            json.decodeFromString(SubSectionResult.serializer(), """{"feedType":"topic","remoteid":"topic/x"}""")
        }
        val ok = json.decodeFromString(SubSectionResult.serializer(), """{"feedType":"domain","remoteid":"domain/x","type":"section","title":"S:x.com","image":{"url":""}}""")
        // The title "S:x.com" comes out as "x.com", and the empty image url becomes null.
        assertEquals(FeedSource("domain/x", "x.com", null, FeedSourceType.Domain, true), ok.createSubSectionItem())
    }

    @Test
    fun buildFilterItemsMapsAnyAndNoneAndDropsUnknownIds() {
        val lookup = listOf(SubSectionResult("topic", "topic/a", type = "section", title = "A"), SubSectionResult("topic", "topic/b", type = "section", title = "B"))
        val response = FilterResponse("AND", listOf(FilterEntry("ANY", listOf("topic/a", "topic/missing")), FilterEntry("NONE", listOf("topic/b")), FilterEntry("SOME", listOf("topic/a"))))
        // topic/missing is not in the lookup and is dropped. The entry with operator SOME is
        // dropped as well.
        assertEquals(listOf(FilterType.Inclusive to "topic/a", FilterType.Exclusive to "topic/b"), response.buildFilterItems(lookup).map { it.filterType to it.remoteId })
        // With a top-level operator other than AND, no filter items are built at all.
        assertEquals(emptyList<FilterSource>(), response.copy(operator = "OR").buildFilterItems(lookup))
    }
}
