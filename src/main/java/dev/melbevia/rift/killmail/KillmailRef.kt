package dev.melbevia.rift.killmail

/**
 * A killmail as its ESI link names it: `https://esi.evetech.net/killmails/{killId}/{hash}/`.
 */
data class KillmailRef(
    val killId: String,
    val hash: String,
)
