/*
 * Handles one click in one of two modes picked by kind. Kind 0 treats target, view and extra as an
 * activity, a rating bar and a dialog, and answers a rating prompt. Any other kind treats them as
 * a timer, a label view group and a timer list adapter, and passes the adapter a copy of the timer
 * with the default sound. The three values are cast on every click, so their runtime types must
 * match kind or onClick throws ClassCastException.
 */
package app.alarm.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.renreria.alarmclock.timer.models.Timer
import app.timer.list.TimerListAdapter

class ActionClickListener(
    val target: Any,
    val view: View,
    val extra: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as Activity
                val ratingBar = view as RatingBar
                val dialog = extra as Dialog

                // The flag is written before the rating is read, so it is set whichever branch
                // runs below.
                activity.getPreferences().edit()?.putBoolean("rate_this_app", true)?.apply()

                // A rating under 5, such as 4.5 or 0, opens a mail draft; only exactly 5 opens the
                // store listing.
                if (ratingBar.rating < 5) {
                    try {
                        val address = "feedback@app.example"
                        // getPackageInfo can throw NameNotFoundException; the surrounding catch
                        // absorbs it together with any failure to start the mail activity.
                        val subject = "Feed back for Simple Alarm Clock Ver ${activity.packageManager.getPackageInfo(activity.packageName, 0).versionName}"
                        val body = "Please write your opinion in here: "
                        // Subject and body are percent-encoded so their spaces and colons cannot
                        // break the mailto query string.
                        val uriText = "mailto:$address" + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)
                        val uri = Uri.parse(uriText)
                        val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
                        activity.startActivity(sendIntent)
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // With no app for the market scheme, startActivity throws
                        // ActivityNotFoundException, and the catch retries with the store's web
                        // page.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                    } catch (e: Exception) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
                    }
                }
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            else -> {
                val timer = target as Timer
                val labelView = view as ViewGroup
                val adapter = extra as TimerListAdapter

                val context = labelView.context
                // Both values come from the stored timer default, falling back to the system alarm
                // ringtone and its title.
                val defaultUri = context.getDefaultTimerSound()
                val defTitle = context.getDefaultTimerTitle()
                // copy keeps all other fields, swaps in the current default sound, and stamps the
                // moment of the click.
                val newTimer = timer.copy(
                    soundUri = defaultUri.toString(),
                    soundTitle = defTitle,
                    createdAt = System.currentTimeMillis()
                )
                adapter.onTimerSetup(newTimer)
            }
        }
    }
}
