/*
 * Carries no serialization annotation; its single constant, All, is the only choice offered.
 */
package dev.melbevia.rift.network.esi.models

/**
 * Which projects a project list asks for.
 */
enum class ProjectStatus {
    All,
}
