/*
 * Binds Xlib's XInternAtom through JNA, loading the native X11 library once in the companion so
 * all callers share one binding.
 */
package dev.melbevia.rift.utils.evewindows.linux

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.platform.unix.X11

interface X11Atoms : Library {

    fun XInternAtom(
        display: X11.Display,
        name: String,
        onlyIfExists: Int,
    ): X11.Atom?

    companion object {
        val library: X11Atoms = Native.load("X11", X11Atoms::class.java)
    }
}
