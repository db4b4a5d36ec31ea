package app.timer.ui

/** The timer list fragment under the name its Kotlin coroutines use. */
typealias TimerFragment = AlarmsFragment
