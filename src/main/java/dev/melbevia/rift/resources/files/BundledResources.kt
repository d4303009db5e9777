/*
 * Makes the icons package's BundledResources usable under this package's name.
 */
package dev.melbevia.rift.resources.files

typealias BundledResources = dev.melbevia.rift.icons.resources.sources.BundledResources
