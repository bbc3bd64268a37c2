/*
 * Shows a row of tabs above the content of the selected tab. The selected index lives in saveable
 * state in TileTabScreenContent. Each TileTab's click writes its own index there, which recomposes
 * the screen with the new selection.
 */
package com.pelsaza.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun TileTabScreenContent(
    initialIndex: Int,
    tabContents: List<TabContent>,
    modifier: Modifier = Modifier
) {
    // initialIndex is read only on first composition, and the index is restored after recreation;
    // it must lie within tabContents.
    var state: MutableState<Int> = rememberSaveable { mutableStateOf(initialIndex) }
    Column(
        modifier = modifier,
    ) {
        // An index outside the list throws here.
        val selectedTab = tabContents[state.value]
        TabRow(
            selectedTabIndex = tabContents.indexOf(selectedTab),
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface
        ) {
            tabContents.forEachIndexed { index, _ ->
                TileTab(
                    index = index,
                    content = tabContents[index],
                    selectedContent = selectedTab,
                    onSelect = { state.value = index }
                )
            }
        }
        // Only the selected entry's content is composed.
        selectedTab.content()
    }
}

@Composable
fun TileTab(
    index: Int,
    content: TabContent,
    selectedContent: TabContent,
    onSelect: (TabContent) -> Unit,
) {
    // Selection compares tab fields, not positions.
    val selected = selectedContent.tab == content.tab
    // The tag string comes from the position, e.g. "tab_2" for the third tab.
    Tab(
        selected = selected,
        onClick = { onSelect(content) },
        modifier = Modifier.withTestTag("tab_${index}"),
        text = {
            Surface {
                Text(
                    text = content.tab.label,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                )
            }
        },
        selectedContentColor = Color.Black,
    )
}
