package app.alarm.coroutines

import app.alarm.viewmodel.LaunchedOperation
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun loadItems(fragment: AlarmsFragment) {
        // Suspends until the calling scope is cancelled.
        fragment.getViewModel().items.collectLatest { items ->
            // Each list goes to the adapter through ListUpdateCoroutine.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                ListUpdateCoroutine(fragment, null).invoke(items, continuation)
            }
        }
    }

/** Started by AlarmsFragment in its view's scope: loadItems(fragment). */
class LoadItemsCoroutine(private val fragment: AlarmsFragment, continuation: Continuation<*>?) : LaunchedOperation() {
    override suspend fun run() {
        loadItems(fragment)
    }
}
