/*
 * One constant per program area that makes requests; callers pass one with each request.
 */
package dev.melbevia.rift.network.requests

/**
 * The part of the program a request is made for, named in the log when the request fails.
 */
enum class Originator {
    Assets,
    ChatLogs,
    CorporationProjects,
    FreelanceJobs,
    Structures,
    Wallets,
    Characters,
    IntelScanner,
    Notifications,
    Market,
    TypeNames,
}
