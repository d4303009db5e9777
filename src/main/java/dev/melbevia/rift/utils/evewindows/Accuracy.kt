/*
 * Grades a value as exact, estimated or unavailable.
 */
package dev.melbevia.rift.utils.evewindows

enum class Accuracy {
    Exact,
    Estimated,
    Unavailable,
}
