/*
 * Runs external programs with a timeout and finds them on PATH.
 */
package dev.melbevia.rift.utils

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Runs other programs.
 */
class CommandRunner {

    data class Output(val exitCode: Int, val stdout: String)

    /**
     * Throws when the program fails, unless [allowFailure].
     */
    fun run(program: String, args: Array<String> = emptyArray(), allowFailure: Boolean = false): Output {
        val process = try {
            // Stderr is discarded so a full error pipe can never stall the program.
            ProcessBuilder(program, *args).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        } catch (e: IOException) {
            if (allowFailure) return Output(-1, "") else throw e
        }
        /**
         * All of stdout is read before waiting, so the ten-second limit starts only once the
         * program closes its output.
         */
        val stdout = process.inputStream.bufferedReader().use { it.readText() }
        if (!process.waitFor(10, TimeUnit.SECONDS)) process.destroy()
        /**
         * A program still running after the wait reports -1, which counts as failure.
         */
        val exitCode = if (process.isAlive) -1 else process.exitValue()
        if (exitCode != 0 && !allowFailure) throw IOException("$program exited with $exitCode")
        return Output(exitCode, stdout)
    }

    fun isAvailable(program: String): Boolean {
        // An unset PATH finds nothing; the name must match the file exactly.
        return System.getenv("PATH").orEmpty().split(File.pathSeparator)
            .any { File(it, program).canExecute() }
    }
}
