/*
 * Renders a list of log strings as a lazily composed column and, on each focus event, scrolls to
 * the end unless a click has turned the scroll lock on.
 */
package com.pelsaza.android.ar.ui.dbgoverlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

@Composable
fun ScrollingLogText(logContentList: List<String>) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberLazyListState()
    // The scroll lock is kept across recompositions and starts false, so auto-scrolling is on
    // until the first click.
    val lock = remember { mutableStateOf(false) }

    LazyColumn(
        state = scrollState,
        modifier = Modifier
            .padding(4.dp)
            .clickable {
                // Each click flips the lock: one click pauses scrolling to the end, and a second
                // click resumes it.
                lock.value = !lock.value
            }
            .onFocusEvent {
                coroutineScope.launch {
                    if (lock.value) {
                        return@launch
                    }
                    // The target index is the list size, one past the last item; with 20 entries
                    // it asks for index 20.
                    scrollState.scrollToItem(logContentList.size, 0)
                }
            }
    ) {
        // Rows are built by position, reading the list by index on each composition.
        items(logContentList.size) { index ->
            Text(
                text = logContentList[index],
                fontSize = 14.sp
            )
        }
    }
}
