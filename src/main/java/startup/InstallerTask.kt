package startup

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

// The delayed start of the profile installer.
class InstallerTask(private val context: Context, private val type: Int) : Runnable {
    override fun run() {
        ProfileInstaller.writeProfile(context)
    }
}
