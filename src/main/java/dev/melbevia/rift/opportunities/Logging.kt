/*
 * One logger shared by the code in this package.
 */
package dev.melbevia.rift.opportunities

import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Logger named from where the function reference is declared; noOp itself does nothing.
 */
val logger = KotlinLogging.logger(::noOp)

private fun noOp() = Unit
