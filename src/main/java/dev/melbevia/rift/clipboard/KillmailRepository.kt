/*
 * Polls the system clipboard every 500 ms on the IO dispatcher and emits its text whenever it
 * differs from the last text seen. load records the current text first, so text copied before
 * start is not emitted. lastText is shared by load and every collector of the flow. A read that
 * fails counts as no text, and polling goes on.
 */
package dev.melbevia.rift.clipboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.io.IOException

/**
 * The system clipboard's text, where killmail links arrive.
 */
class KillmailRepository {

    @Volatile
    private var lastText: String? = null

    /**
     * Takes the text that is on the clipboard at start, so that only text copied later counts.
     */
    fun load() {
        lastText = read()
    }

    /**
     * The clipboard's text each time it changes.
     */
    fun clipboardFlow(): Flow<String> = flow {
        while (true) {
            val text = read()
            // A null read never replaces lastText, so the same text seen again after a failed read
            // is not emitted twice.
            if (text != null && text != lastText) {
                lastText = text
                emit(text)
            }
            // The loop never ends by itself. It stops when the collector is cancelled, at latest
            // at this delay.
            delay(500)
        }
    }.flowOn(Dispatchers.IO)

    private fun read(): String? = try {
        val clipboard = Toolkit.getDefaultToolkit().systemClipboard
        // Only string content counts, so other content on the clipboard yields null.
        if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) clipboard.getData(DataFlavor.stringFlavor) as String else null
    } catch (e: IllegalStateException) {
        // Another program holds the clipboard just now; the next look reads it.
        null
    } catch (e: IOException) {
        null
    } catch (e: java.awt.datatransfer.UnsupportedFlavorException) {
        null
    }
}
