package kp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The state of an indicator row: its items, and the index and title of the chosen one. */
class IndicatorState {
    class Item(val name: String, val index: Int)

    val items: MutableState<List<Item>> = mutableStateOf(emptyList())
    val selectedIndex: MutableState<Int> = mutableStateOf(0)
    val selectedIndicator: MutableState<String> = mutableStateOf("")
}
