package app.alarm.coroutines

import kotlinx.coroutines.flow.collectLatest

suspend fun loadItems(fragment: AlarmsFragment) {
        // Suspends until the calling scope is cancelled.
        fragment.viewModel.items.collectLatest { timer ->
        }
    }
