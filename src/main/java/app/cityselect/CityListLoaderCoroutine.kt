/*
 * Collects the picker view model's getAllWorldClocks flow and hands each list it emits to a
 * CityListCollector, and wraps that collection as a coroutine body that the picker can start with
 * launch.
 */
package app.cityselect

import citypicker.CityBottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun CityBottomSheetDialogFragment.loadCityList() {

    // collectLatest cancels work on an older list when a newer one arrives, and suspends until the
    // flow ends or the caller is cancelled.
    viewModel.getAllWorldClocks.collectLatest { list ->
        CityListCollector(this, null).invoke(list, null)
    }
}

// Started by the picker with launch: runs loadCityList in the continuation it is given.
class CityListLoaderCoroutine(
    private val fragment: CityBottomSheetDialogFragment,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The body runs directly in the given continuation, returning COROUTINE_SUSPENDED while
     * loadCityList is suspended.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { fragment.loadCityList() }.startCoroutineUninterceptedOrReturn(continuation)
}
