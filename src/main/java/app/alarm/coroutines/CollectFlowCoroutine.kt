package app.alarm.coroutines

suspend fun collectFlow(fragment: RepeatSheetFragment) {
        fragment.viewModel.pendingAlarm.collect { alarm ->
            fragment.binding.root.post {
                // The list position checked is the days value itself. post runs this on the view's
                // UI thread.
                fragment.binding.repeatList.setItemChecked(alarm.alarm.days, true)
            }
        }
    }
