/*
 * Defines small enums and a serializable recommended item, and pulls the items of one group type
 * out of a list of recommendation groups.
 */
package app.recommend

import com.flipboard.networking.flap.data.RecommendationGroup
import com.flipboard.networking.flap.response.Image
import kotlinx.serialization.Serializable

enum class LogicOperator { AND }

enum class MatchMode { ANY, NONE }

enum class SectionKind { SECTIONS }

@Serializable
data class RecommendedItem(val id: String, val title: String, val image: Image? = null)

/**
 * Picks the topic and magazine groups out of the for-you recommendations; null when absent.
 */
object RecommendationMapper {
    /**
     * Only the first group typed "topic" counts; later ones are ignored, and an empty list gives
     * null.
     */
    fun mapRecommendedTopics(node: List<RecommendationGroup>): List<RecommendedItem>? =
        node.firstOrNull { it.type == "topic" }?.items

    fun mapRecommendedMagazines(node: List<RecommendationGroup>): List<RecommendedItem>? =
        node.firstOrNull { it.type == "magazine" }?.items
}
