/*
 * Shows the world clock list by inflating the binding, wiring the list, the top bar buttons and
 * the scroll listener, then collecting the view model's items while the view exists. The view
 * model is shared with the host activity, and swipe callbacks rearrange or delete cities through
 * it. Queued actions wait for the next resume. On view teardown the scroll listener is removed and
 * animations near the visible rows are reset.
 */
package worldclock.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import citypicker.CityBottomSheetDialogFragment
import com.renreria.alarmclock.R
import com.renreria.alarmclock.common.view.CustomLinearLayoutManager
import com.renreria.alarmclock.viewmodel.WorldClockViewModel
import com.renreria.views.TextViewCustomFont
import databinding.ContentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listadapter.WorldClockAdapter
import data.worldclock.model.ListItem
import data.worldclock.model.WorldClockItem
import worldclock.FragmentClickListener
import worldclock.ItemsCollector
import scroll.ScrollListener
import alarm.swipe.BaseClockViewHolder
import alarm.swipe.SwipeCallbacks

class WorldClockFragment : Fragment(), SwipeCallbacks {
    lateinit var binding: ContentBinding
    lateinit var adapter: WorldClockAdapter
    /**
     * Scoped to the activity, so other fragments of that activity get the same instance; the
     * factory takes a context when the delegate is first read.
     */
    val viewModel by activityViewModels<WorldClockViewModel> { WorldClockViewModel.Factory(requireContext()) }
    val scrollListener = ScrollListener(3, this)

    // Run and cleared each time the fragment resumes
    val pendingActions = mutableListOf<Runnable>()

    companion object {
        private const val INITIAL_VALUE = 0
    }

    override fun onResume() {
        super.onResume()

        pendingActions.forEach {
            it.run()
        }
        // Clearing after running means each queued action runs on one resume only.
        pendingActions.clear()
    }

    /**
     * Relies on onCreateView having assigned binding first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.topBar.title as TextViewCustomFont).apply {
            setText(R.string.world_clock)
            alpha = INITIAL_VALUE.toFloat()
        }

        binding.list.layoutManager = CustomLinearLayoutManager()
        adapter = WorldClockAdapter(this)
        binding.list.adapter = adapter
        (binding.topBar.rightButton as TextViewCustomFont).setOnClickListener(FragmentClickListener(this, 0))
        (binding.topBar.backButton as ImageView).setOnClickListener(FragmentClickListener(this, 1))
        binding.list.addOnScrollListener(scrollListener)

        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest cancels an unfinished collector call when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collectLatest(
                ItemsCollector(
                    this@WorldClockFragment
                )
            )
        }
    }

    /**
     * Reuses a sheet already registered under the tag, or else creates one, and shows it on the
     * child fragment manager.
     */
    fun showCitySheet() {
        (childFragmentManager.findFragmentByTag("CityBottomSheetDialogFragment") as? CityBottomSheetDialogFragment?
            ?: CityBottomSheetDialogFragment())
            .apply {
                ignoreExisted = true
            }
            .show(childFragmentManager, "CityBottomSheetDialogFragment")
    }


    override fun onItemsDeleted(list: ArrayList<*>) {
        // Entries that are not ListItem are dropped before rearranging.
        viewModel.rearrange(list.filterIsInstance<ListItem>())
    }

    /**
     * Only a WorldClockItem triggers an action, which deletes its city; other ListItem types are
     * ignored, and a non-ListItem argument fails the cast.
     */
    override fun onItemClicked(item: Any) {
        (item as ListItem).takeIf {
            it is WorldClockItem
        }?.let {
            viewModel.delete((it as WorldClockItem).city)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ContentBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root

    override fun onDestroy() {
        super.onDestroy()
        // Drops actions that never reached a resume, so none remain once the fragment is
        // destroyed.
        pendingActions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.list.removeOnScrollListener(scrollListener)

        (binding.list.layoutManager as LinearLayoutManager).apply {
            // The range is widened by one row on each side and clamped to 0..itemCount. For
            // example, first visible 2 and last 5 give 1..6, and an empty list reporting -1 for
            // both gives 0..0. Positions with no holder return null and are skipped by the safe
            // cast.
            var startDataPosition =
                findFirstVisibleItemPosition() - 1
            var endDataPosition =
                findLastVisibleItemPosition() + 1

            startDataPosition = startDataPosition.coerceIn(
                0,
                adapter.itemCount
            )
            endDataPosition = endDataPosition.coerceIn(
                0,
                adapter.itemCount
            )

            for (index in startDataPosition..endDataPosition) {
                (binding.list.findViewHolderForAdapterPosition(index) as? BaseClockViewHolder)?.resetAnimation()
            }
        }
    }
}
