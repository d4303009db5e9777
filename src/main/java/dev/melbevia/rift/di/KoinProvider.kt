/*
 * Call start exactly once before koin or getKoin, because both read the global context that start
 * creates.
 */
package dev.melbevia.rift.di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

object KoinProvider {

    fun start(): Koin = startKoin { modules(appModule) }.koin

    fun getKoin(): Koin = GlobalContext.get()
}

val koin: Koin get() = KoinProvider.getKoin()
