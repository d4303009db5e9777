package dev.melbevia.rift.utils.audio

/**
 * The program's own UI sounds: a file under files/sounds and the volume it plays at, before the
 * UI volume setting.
 */
enum class UiSound(val fileName: String, val volume: Float)
