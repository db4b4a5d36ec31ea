package app.alarm.coroutines

import app.alarm.viewmodel.LaunchedOperation
import kotlin.coroutines.Continuation

suspend fun collectRepeatItems(fragment: RepeatSheetFragment) {
        // Each list of repeat days goes to the sheet's adapter.
        fragment.getViewModel().repeatItems.collect(RepeatListCollector(fragment))
    }

/** Started by RepeatSheetFragment in its view's scope: collectRepeatItems(fragment). */
class CollectFlowCoroutine(private val fragment: RepeatSheetFragment, continuation: Continuation<*>?) : LaunchedOperation() {
    override suspend fun run() {
        collectRepeatItems(fragment)
    }
}
