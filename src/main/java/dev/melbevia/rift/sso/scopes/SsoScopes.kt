package dev.melbevia.rift.sso.scopes

/**
 * The ESI scopes a signed-in character may have granted.
 */
object SsoScopes {
    const val freelanceJobs = "esi-corporations.read_freelance_jobs.v1"
}
