/*
 * Writes two settings through one SettingsStore and reads them back through a second store on the
 * same file, as after a restart. It then expects a store built over a corrupt file to hold plain
 * SettingsModel defaults rather than throw.
 */
package dev.melbevia.rift.settings

import dev.melbevia.rift.settings.persistence.SettingsModel
import dev.melbevia.rift.settings.persistence.SettingsStore
import java.nio.file.Files
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals

class SettingsStoreTest {

    @Test
    fun `settings are read back after a restart, and unreadable ones fall back to defaults`() {
        val file = Files.createTempDirectory("rift").resolve("settings.json")
        SettingsStore(file).update { it.copy(windowTransparencyModifier = 0.25f, isTransparentWindowEnabled = false) }
        val restarted = SettingsStore(file)
        assertEquals(0.25f, restarted.windowTransparencyModifier())
        assertEquals(false, restarted.isTransparentWindowEnabled())

        file.writeText("{ not json")
        assertEquals(SettingsModel(), SettingsStore(file).flow.value)
    }
}
