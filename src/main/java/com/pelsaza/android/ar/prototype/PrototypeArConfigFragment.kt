/*
 * Shows a Compose screen for choosing a left and a right value for each prototype AR setting, and
 * saves every choice. The fragment gets its repo injected in onCreate. While composing it reads
 * one ConfigData per setting and passes a callback that forwards edits to updateConfig.
 * PrototypeArConfigScreen lays out a header and one ConfigRow per entry. Each row holds two
 * ConfigDropDown pickers, which keep their own selection and report a choice upward. The row then
 * rebuilds the full ConfigData before passing it on.
 */
package com.pelsaza.android.ar.prototype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.pelsaza.android.ar.TileArInjector
import com.pelsaza.core.ui.theme.AppTheme
import javax.inject.Inject
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class PrototypeArConfigFragment : Fragment() {

    /**
     * Set by the inject call in onCreate. As with any lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var configRepo: PrototypeArConfigRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads configRepo. The fragment lifecycle calls
        // onCreate first, so that order holds.
        TileArInjector.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // Values are read from the repo while the content composes, so they reflect
                    // what was stored at that moment. The order of this list sets the order of the
                    // rows on screen.
                    val tileConfigs = listOf(
                        PrototypeArConfig.OnOff,
                        PrototypeArConfig.Join,
                        PrototypeArConfig.Algorithm,
                        PrototypeArConfig.ProbabilisticVersion,
                        PrototypeArConfig.Tile,
                        PrototypeArConfig.Arrow,
                    ).map { configRepo.getConfig(it) }
                    // The onUpdate reference lets a choice reach the repo without the composables
                    // holding the repo.
                    ConfigScreen(tileConfigs, ::onUpdate)
                }
            }
        }
    }

    /**
     * The entry carries both sides, so every call rewrites both stored values, not only the one
     * that changed.
     */
    private fun onUpdate(data: ConfigData) {
        configRepo.updateConfig(data)
    }
}

/**
 * One picker: shows the current choice as tappable text and opens a menu of options. The selection
 * is held locally, so the text changes on a choice without waiting for the caller.
 */
@Composable
fun ConfigDropDown(
    value: String,
    options: List<String>,
    color: Color,
    onSelect: (String) -> Unit,
    modifier: Modifier
) {
    // remember has no key, so after the first composition a new value argument does not change the
    // shown text; only a choice made in the menu does.
    val selectedItem = remember { mutableStateOf(value) }
    val expanded = remember { mutableStateOf(false) }
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier
            .padding(4.dp)
            .defaultMinSize(minHeight = 32.dp)
    ) {
        // Tapping toggles the menu, so a second tap on the text closes it again.
        Text(
            text = selectedItem.value,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 32.dp)
                .padding(horizontal = 12.dp)
                .background(color)
                .clickable { expanded.value = !expanded.value }
        )
        // Dismissing the menu, for example by tapping outside it, only closes it and leaves the
        // selection unchanged.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 24.dp)
        ) {
            // Each option updates the local text, closes the menu and then calls onSelect.
            // Choosing the value already shown still calls onSelect.
            options.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selectedItem.value = item
                        expanded.value = false
                        onSelect(item)
                    },
                    modifier = Modifier.fillMaxWidth(.5f)
                ) {
                    Text(
                        text = item,
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * One setting row: a divider, a title, then the left and right pickers. The row keeps its own copy
 * of the entry. A choice on one side is merged into that copy, which still holds the other side's
 * latest value, before the entry goes to onChange.
 */
@Composable
fun ConfigRow(configData: ConfigData, onChange: (ConfigData) -> Unit) {
    // This remember has no key either, so a later configData argument for this row is ignored and
    // the row keeps its edited copy.
    val state = remember { mutableStateOf(configData) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.Companion
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Divider(color = Color.LightGray, thickness = 1.dp)
        Text(
            text = state.config.sectionName,
            textAlign = TextAlign.Center,
            modifier = Modifier.Companion.fillMaxWidth(),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.Companion
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The left picker takes half the row. The right one then fills what is left, so each
            // gets half. On a pick, the state is replaced before onChange runs, so the callback
            // receives the whole entry with the new valueLeft.
            ConfigDropDown(
                value = state.config.valueLeft,
                options = state.config.options,
                color = Color(0x8890EE90),
                onSelect = {
                    state.value = state.config.copy(
                        valueLeft = it
                    )
                    onChange(state.config)
                },
                modifier = Modifier
                    .fillMaxWidth(0.5f)
            )
            // fillMaxWidth here covers only the width the left picker leaves free. The state is
            // replaced before onChange, so the callback gets the whole entry with the new
            // valueRight.
            ConfigDropDown(
                value = state.config.valueRight,
                options = state.config.options,
                color = Color(0x88ADD8E6),
                onSelect = {
                    state.value = state.config.copy(
                        valueRight = it
                    )
                    onChange(state.config)
                },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shorthand for the ConfigData held in the state, used by ConfigRow to read the current entry.
 */
val MutableState<ConfigData>.config : ConfigData
    get() = value

/**
 * Full screen: a title, column headings, then one row per entry. The headings split the width like
 * ConfigRow does, half and then the rest, so each label sits over its pickers.
 */
@Composable
fun PrototypeArConfigScreen(configData: List<ConfigData>, onChange: (ConfigData) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFEEEEEE))
    ) {
        Text(
            text = "Prototype AR Configuration",
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = "Left Side",
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
            )
            Text(
                text = "Right Side",
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Rows follow the list order, and every row reports through the same onChange.
            configData.forEach {
                ConfigRow(configData = it, onChange)
            }
        }
    }
}
