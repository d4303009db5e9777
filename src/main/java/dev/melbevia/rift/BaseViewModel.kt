/*
 * Gives each view model a coroutine scope on the default dispatcher. clear runs the subclass's
 * onCleared before cancelling that scope, and the SupervisorJob keeps one failed child from
 * cancelling its siblings.
 */
package dev.melbevia.rift

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Every view model of the program: its work runs in [viewModelScope] until [clear] ends it.
 */
abstract class BaseViewModel {

    val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    protected open fun onCleared() {}

    fun clear() {
        onCleared()
        viewModelScope.cancel()
    }
}
