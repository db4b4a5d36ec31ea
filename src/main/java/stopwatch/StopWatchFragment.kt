/*
 * Stopwatch screen: each button calls the activity-scoped view model, then update redraws the time
 * and the lap list; a self-reposting ticker refreshes the time every 10 ms while the stopwatch
 * runs and is cancelled when the view is destroyed.
 */
package stopwatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.tasks.TaskRunnable

class StopWatchFragment : Fragment() {
    lateinit var binding: StopWatchBinding
    private val viewModel by activityViewModels<StopWatchViewModel>()
    private val lapAdapter = LapAdapter()

    /**
     * Each run shows the current elapsed time and reschedules itself only while RUNNING, so after
     * a stop or reset the chain ends on a correct final value.
     */
    private val ticker = object : Runnable {
        override fun run() {
            binding.tvTime.text = formatStopWatchTime(viewModel.elapsed())
            if (viewModel.status == StopWatchStatus.RUNNING) {
                binding.root.postDelayed(this, TICK)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StopWatchBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvLaps.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLaps.adapter = lapAdapter
        binding.btnStart.setOnClickListener { viewModel.start(); update() }
        binding.btnStop.setOnClickListener { viewModel.stop(); update() }
        binding.btnLap.setOnClickListener { viewModel.lap(); update() }
        binding.btnReset.setOnClickListener { viewModel.reset(); update() }
        update()
    }

    private fun update() {
        // Removing the pending tick first keeps a single chain alive; without it every button
        // press would start another.
        binding.root.removeCallbacks(ticker)
        ticker.run()
        // sorted() orders the laps by Lap's natural order.
        lapAdapter.laps = viewModel.laps.sorted()
        lapAdapter.notifyDataSetChanged()
        binding.root.post(TaskRunnable(this, 9, viewModel.status))
    }

    override fun onDestroyView() {
        // Stops the ticker so no tick runs after the view is destroyed.
        binding.root.removeCallbacks(ticker)
        super.onDestroyView()
    }

    companion object {
        private const val TICK = 10L
    }
}
