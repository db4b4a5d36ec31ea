package com.renreria.alarmclock.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renreria.alarmclock.city.model.WorldClockModel
import data.worldclock.WorldClockRepository
import data.worldclock.model.AddWorldClockItem
import data.worldclock.model.CityItem
import data.worldclock.model.EmptyItem
import data.worldclock.model.ListItem
import data.worldclock.model.LoadingItem
import data.worldclock.model.WorldClockItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

@OptIn(InternalCoroutinesApi::class)
class WorldClockViewModel(
  internal val repository: WorldClockRepository,
) : ViewModel() {
  private val allWorldClocks = MutableStateFlow(emptyList<CityItem>())
  private val _loadingAllWorldClocks = MutableStateFlow(false)

  internal val _items = MutableStateFlow(emptyList<ListItem>())
  val items: StateFlow<List<ListItem>> = _items

  val loadingAllWorldClocks: StateFlow<Boolean> = _loadingAllWorldClocks

  private val textCitySearch = MutableStateFlow("")

  init {
    // Load all items from repository
    viewModelScope.launch {
      _items.value = listOf(
        // Start with the AddItem
        AddWorldClockItem,
        // Start with Loading item
        LoadingItem
      )

      // With no stored clocks, defaults are inserted and read back. If the insert fails, the list
      // shows EmptyItem.
      val worldClocks = repository.getWorldClocks().ifEmpty {
        if (repository.insertDefaultWorldClocks()) {
          repository.getWorldClocks()
        } else emptyList()
      }
      val newItems = listOf<ListItem>(
        // Start with the AddItem
        AddWorldClockItem
      ).plus(
        worldClocks.map {
          WorldClockItem(it)
        }.ifEmpty {
          // Empty item when there are no world clocks
          listOf(EmptyItem)
        }
      )
      _items.value = newItems
    }
  }

  /**
   * Cities matching the search text; with [ignoreExisted] and no search text,
   * the cities already in the list are left out.
   */
  val getAllWorldClocks = combine(
    allWorldClocks, textCitySearch, items
  ) { all, textSearch, selected ->
    val selectedIds = selected.mapNotNull {
      (it as? WorldClockItem)?.city?.id
    }.toSet()

    when {
      // ignoreExisted is a plain var, not a flow, so changing it alone does not emit. It takes
      // effect on the next search text, list or city change.
      ignoreExisted && textSearch.isEmpty() -> {
        all.filter {
          it.id !in selectedIds
        }.getNameCountry()
      }

      textSearch.isEmpty() -> {
        all.getNameCountry()
      }

      else -> {
        val textSearchLower = textSearch.lowercase()
        all.filter {
          it.country.lowercase().contains(textSearchLower)
            || it.name.lowercase().contains(textSearchLower)
        }.map {
          WorldClockModel.MyWorldClock(it)
        }
      }
    }
  }.flowOn(Dispatchers.IO).stateIn(
    viewModelScope, SharingStarted.WhileSubscribed(500), listOf()
  )

  internal suspend fun getAllItems(): List<ListItem> {
    return listOf<ListItem>(
      // Start with the AddItem
      AddWorldClockItem
    ).plus(
      repository.getWorldClocks().map {
        WorldClockItem(it)
      }.ifEmpty {
        // Empty item when there are no world clocks
        listOf(EmptyItem)
      }
    )
  }

  var ignoreExisted = false
  fun updateTextSearchWorldClock(text: String) {
    textCitySearch.value = text
  }

  private fun List<CityItem>.getNameCountry(): List<WorldClockModel> {
    val arr = mutableListOf<WorldClockModel>()
    val tmpHeader = mutableListOf<String>()
    // Sorting by name keeps each first character together, so each header is added once, before
    // its cities.
    sortedBy {
      it.name
    }.forEachIndexed { _, mWc ->
      val nameChar = mWc.name.substring(0, 1)
      with(arr) {
        if (isEmpty()) {
          tmpHeader.add(nameChar)
          add(WorldClockModel.HeaderWorldClock(nameChar))
        } else if (!tmpHeader.contains(nameChar)) {
          tmpHeader.add(nameChar)
          add(WorldClockModel.HeaderWorldClock(nameChar))
        }
        add(WorldClockModel.MyWorldClock(mWc))
      }
    }
    // The first entry of arr is always a header, so removing it leaves the first letter group
    // without a header. For example, Berlin, Boston and Cairo give Berlin, Boston, Header C,
    // Cairo.
    if (isNotEmpty()) {
      arr.removeFirst()
    }
    return arr
  }

  fun delete(worldClock: CityItem) {
    // Show result on list
    viewModelScope.launch {
      _items.value = items.value.filter {
        if (it is WorldClockItem && it.city.id == worldClock.id) {
          false
        } else {
          true
        }
      }
      // Only AddWorldClockItem is left here, so EmptyItem is added to match the shape getAllItems
      // builds.
      if (items.value.size == 1 && items.value.last() == AddWorldClockItem) {
        _items.value = items.value.plus(
          EmptyItem
        )
      }
      // Delete item in repository
      if (!repository.deleteWorldClock(worldClock)) {
        // Load again
        _items.value = getAllItems()
      }
    }
  }

  fun loadAllWorldClockIfNeed(): Job? {
    // Returns null when the cities are already loaded or a load is running.
    if (allWorldClocks.value.isEmpty() && !loadingAllWorldClocks.value) {
      _loadingAllWorldClocks.value = true
      // Load all items from repository
      return viewModelScope.launch {
        allWorldClocks.value = withContext(Dispatchers.IO) {
          repository.loadAll()
        }
      }.also {
        // invokeImmediately and onCancelling = false clear the flag after the job has fully
        // finished, including on failure or cancel, so a later call can load again.
        it.invokeOnCompletion(
          onCancelling = false, invokeImmediately = true
        ) {
          _loadingAllWorldClocks.value = false
        }
      }
    }
    return null
  }

  private var rearrangeJob: Job? = null
  fun rearrange(list: List<ListItem>) {
    // Only the latest rearrangement may save; the yield() calls let this cancellation stop the IO
    // work part way.
    rearrangeJob?.cancel()

    rearrangeJob = viewModelScope.launch {
      // Show the new list first
      val oldList = items.value
      _items.value = list
      // Then Start arranging the order and save it to repository
      withContext(Dispatchers.IO) {
        // First check that the new items are all in the old items
        val oldItemIds = oldList.mapNotNull {
          yield()
          (it as? WorldClockItem)?.city?.id
        }.toSet()

        val alreadyExisted = list.count {
          yield()
          (it as? WorldClockItem)?.let { worldClock ->
            // If it's in old items, then it is valid
            oldItemIds.contains(worldClock.city.id)
          } == true
        }
        yield()

        // The new order is valid only if every old clock id is still present. For example, old ids
        // {1, 2, 3} and new ids [1, 3] give 2 ≠ 3, so the list is reloaded.
        if (alreadyExisted != oldItemIds.size) {
          // If the new items don't contain all items in old items,
          // then the new items is not valid, so we need to just load again list
          _items.value = getAllItems()
        } else {
          // If the new items valid, then start saving the order
          repository.saveOrder(list.mapNotNull {
            yield()
            (it as? WorldClockItem)?.city?.id
          })
        }
      }
    }
  }

  fun saveWorldClock(worldClock: CityItem) {
    // Show result on list
    viewModelScope.launch {
      // Add item in repository
      if (repository.insertWorldClock(worldClock)) {
        // Load again
        _items.value = getAllItems()
      }
    }
  }


  class Factory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // One repository instance is shared, built from the application context.
      return WorldClockViewModel(
        WorldClockRepository.instance ?: WorldClockRepository(
          context.applicationContext
        ).also {
          WorldClockRepository.instance = it
        }
      ) as T
    }
  }
}
