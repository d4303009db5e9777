/*
 * Sealed set of scopes: a plain character, or one identified character, corporation or corporation
 * division.
 */
package dev.melbevia.rift.data

sealed interface EntityScope {
    data object Character : EntityScope

    data class SpecificCharacter(
        val characterId: Int,
    ) : EntityScope

    data class SpecificCorporation(
        val corporationId: Int,
    ) : EntityScope

    /**
     * Pairs the division id with its corporation id.
     */
    data class SpecificCorporationDivision(
        val corporationId: Int,
        val divisionId: Int,
    ) : EntityScope
}
