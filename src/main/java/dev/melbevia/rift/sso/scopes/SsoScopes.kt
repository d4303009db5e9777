/*
 * Scope strings for assets, through a function, and freelance jobs, as a constant.
 */
package dev.melbevia.rift.sso.scopes

/**
 * The ESI scopes a character's login grants, as the characters' scope sets name them.
 */
object SsoScopes {
    fun assetsScope() = "esi-assets.read_assets.v1"
    const val freelanceJobs = "esi-corporations.read_freelance_jobs.v1"
}
