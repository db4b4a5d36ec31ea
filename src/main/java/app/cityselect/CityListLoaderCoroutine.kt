package app.cityselect

import kotlinx.coroutines.flow.collectLatest

suspend fun WorldClockFragment.loadCityList() {

    // collectLatest abandons an unfinished rebuild when a newer list arrives.
    viewModel.getAllWorldClocks.collectLatest { list ->
        cityList = mutableListOf()
        cityList.addAll(list)
        cityList[0 - cityDbToListDiff] = myCurrentCity

        if (viewModel.worldClocksCount > 0) {
            cityList.addAll(0, viewModel.worldClocks)
        }

        submitSortedList(null)
    }
}
