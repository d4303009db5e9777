/*
 * Polls a chat log folder every 250 ms and passes each newly completed message line, with its
 * file's header, to a callback. A WatchedFile for each path remembers the byte offset read so far
 * and the parsed header. read decodes only the bytes past that offset, keeps whole lines and
 * advances the offset by exactly the bytes it consumed. stop ends watches through a shared
 * generation counter, which is checked once per round.
 */
package dev.melbevia.rift.logs

import dev.melbevia.rift.logs.chat.ChatLogFileMetadata
import dev.melbevia.rift.logs.chat.ChatLogMessage
import dev.melbevia.rift.logs.chat.ChatMessage
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger
import kotlin.io.path.extension
import kotlin.io.path.fileSize
import kotlin.io.path.isRegularFile
import kotlin.io.path.nameWithoutExtension
import kotlin.time.Duration.Companion.milliseconds

private val logger = KotlinLogging.logger {}

/**
 * Watches a folder of the game's chat log files and hands on each line added after watching
 * started. The game writes each file as UTF-16 with a header (channel id and name, listener,
 * session start) and one line per message: `[ 2026.12.15 03:00:00 ] Some Pilot > Jita clear`, in
 * game time (UTC). Files are named `<channel>_<yyyyMMdd>_<HHmmss>_<characterId>.txt`.
 */
class ChatLogFolderWatcher {

    /**
     * position is a byte offset that always sits at the start of a line; metadata stays null until
     * the file's header parses.
     */
    private class WatchedFile(var position: Long, var metadata: ChatLogFileMetadata? = null)

    /**
     * watch captures this value on entry and runs while it is unchanged, so stop ends every watch
     * running at that moment but not one started afterwards.
     */
    private val generation = AtomicInteger()

    /**
     * Watches [folder] until the caller is cancelled or [stop] is called.
     */
    suspend fun watch(folder: Path, onMessage: (ChatMessage) -> Unit) {
        val watching = generation.get()
        val files = mutableMapOf<Path, WatchedFile>()
        // Files that exist now are read from their current end; files that appear later from their start.
        withContext(Dispatchers.IO) { list(folder) }.forEach { files[it] = WatchedFile(it.fileSize()) }
        logger.info { "Watching chat logs in $folder" }
        while (generation.get() == watching) {
            withContext(Dispatchers.IO) {
                list(folder).forEach { path ->
                    val file = files.getOrPut(path) { WatchedFile(0) }
                    try {
                        read(path, file).forEach(onMessage)
                    } catch (e: IOException) {
                        logger.warn { "Could not read chat log $path: ${e.message}" }
                    }
                }
            }
            delay(250.milliseconds)
        }
    }

    /**
     * Ends the running watch.
     */
    fun stop() {
        generation.incrementAndGet()
    }

    /**
     * A listing error, such as a missing folder, gives an empty list, so the watch keeps polling
     * until the folder appears.
     */
    private fun list(folder: Path): List<Path> = try {
        Files.list(folder).use { stream -> stream.filter { it.isRegularFile() && it.extension == "txt" }.toList() }
    } catch (e: IOException) {
        emptyList()
    }

    private fun read(path: Path, file: WatchedFile): List<ChatMessage> {
        val size = path.fileSize()
        if (size < file.position) file.position = 0 // The file was written anew
        if (size == file.position) return emptyList()
        // The header is parsed once per file. While it cannot be parsed, the offset stays put and
        // the file is retried each round.
        val metadata = file.metadata ?: readMetadata(path)?.also { file.metadata = it } ?: return emptyList()
        val bytes = FileChannel.open(path).use { channel ->
            val buffer = ByteBuffer.allocate((size - file.position).toInt())
            channel.read(buffer, file.position)
            // A single read may return fewer bytes than allocated; copyOf keeps only those.
            buffer.array().copyOf(buffer.position())
        }
        // Only whole lines are taken: a line still being written is read on the next round.
        val text = String(bytes, 0, bytes.size - bytes.size % 2, charset(path))
        // Dropping an odd trailing byte above keeps a half-written UTF-16 unit out of the decode.
        // end counts chars through the last newline: for 10 bytes decoding to "ab\ncd", end is 3,
        // the offset grows by 6 bytes and "cd" waits for the next round.
        val end = text.lastIndexOf('\n') + 1
        if (end == 0) return emptyList()
        file.position += end * 2L // Two bytes per UTF-16 unit
        // A file decoded from offset 0 begins with its byte order mark as U+FEFF, which is trimmed
        // off. Lines that do not match the pattern, such as header lines, are dropped.
        return text.substring(0, end).lines().mapNotNull { parseLine(it.trimStart('\uFEFF'))?.let { ChatMessage(metadata, it) } }
    }

    private fun charset(path: Path): Charset {
        val bom = ByteArray(2)
        Files.newInputStream(path).use { it.read(bom) }
        // FE FF as the first two bytes selects big-endian; anything else, including a missing
        // mark, is read as little-endian.
        return if (bom[0] == 0xFE.toByte() && bom[1] == 0xFF.toByte()) Charsets.UTF_16BE else Charsets.UTF_16LE
    }

    private fun readMetadata(path: Path): ChatLogFileMetadata? {
        // Reads the whole file and splits each line at its first colon, so "Channel ID: x" gives
        // ("Channel ID", "x"); for a repeated key the last one wins.
        val header = String(Files.readAllBytes(path), charset(path)).lines()
            .mapNotNull { line -> line.trim().split(":", limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() } }
            .toMap()
        val id = header["Channel ID"] ?: return null
        val name = header["Channel Name"] ?: return null
        val listener = header["Listener"] ?: return null
        // For a file named Corp_a_b_1234.txt this gives 1234; a non-numeric last part gives null.
        val characterId = path.nameWithoutExtension.substringAfterLast('_').toIntOrNull()
        return ChatLogFileMetadata(id, name, ChatLogFileMetadata.Listener(listener, characterId))
    }

    private fun parseLine(line: String): ChatLogMessage? {
        val match = linePattern.matchEntire(line.trimEnd()) ?: return null
        val (timestamp, author, message) = match.destructured
        return ChatLogMessage(parseTimestamp(timestamp), author, message)
    }

    private fun parseTimestamp(text: String): Instant = LocalDateTime.parse(text, timestampFormat).toInstant(ZoneOffset.UTC)

    private companion object {
        // The lazy author group stops at the first " > ", so in "[ t ] A > b > c" the author is
        // "A" and the message is "b > c".
        val linePattern = Regex("""^\[ (\d{4}\.\d{2}\.\d{2} \d{2}:\d{2}:\d{2}) ] (.+?) > (.*)$""")
        val timestampFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss")
    }
}
