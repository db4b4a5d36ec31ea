package vibration

import android.os.VibrationEffect
import androidx.annotation.RequiresApi

object VibrationEffects {
    // Repeats the pattern from its start until the vibrator is cancelled.
    @JvmStatic
    @RequiresApi(26)
    fun fromPattern(pattern: LongArray): VibrationEffect = VibrationEffect.createWaveform(pattern, 0)
}
