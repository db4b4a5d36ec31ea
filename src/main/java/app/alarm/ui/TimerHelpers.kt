package app.alarm.ui

import android.content.Context
import android.content.ContextWrapper
import app.timer.data.TimerRepository

fun getSettingsInstance(context: Context): TimerRepository = (context.applicationContext as ContextWrapper).settings

fun cancelNotification(context: Context, id: Int) = context.cancelNotification(id)
