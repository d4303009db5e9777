package dev.melbevia.rift.resources.files

typealias EsiSourceState = dev.melbevia.rift.icons.resources.sources.EsiSourceState
