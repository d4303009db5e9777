package dev.melbevia.rift.assets

import io.github.a.a.g
import io.github.a.a.l

object SharedAssetState {
    private fun noop() {}

    /**
     * Created once when the object initialises, with a callback that does nothing. Java callers
     * see it as a static getter.
     */
    @JvmStatic
    val state: g = l.a.a(::noop)
}
