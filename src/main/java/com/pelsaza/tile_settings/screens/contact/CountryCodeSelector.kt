/*
 * Renders a country-code picker: a clickable row shows the selected country's flag and dialling
 * code, and tapping it toggles an animated popup listing countries. The popup holds a search
 * field, a recommended section and the full list. Typing filters allCountries by name into
 * filteredCountries, and a null filter falls back to the whole list. Every pick goes through
 * onSelectedItem and then closes the popup, while the selection itself stays with the caller and
 * comes back as selectItem. Highlighting in both sections comes from countryColors, which matches
 * countries by region code.
 */
package com.pelsaza.tile_settings.screens.contact

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnoto.tile.R
import com.pelsaza.core.ui.PopupList
import com.pelsaza.core.ui.SearchText

/**
 * Sample list of three countries; US and CA share dialling code 1, so the code alone cannot tell
 * them apart.
 */
internal val defaultCountries = listOf(
    Country(
        regionCode = "US",
        code = 1,
        name = "United States"
    ),
    Country(
        regionCode = "CA",
        code = 1,
        name = "Canada"
    ),
    Country(
        regionCode = "GB",
        code = 44,
        name = "United Kingdom"
    )
)

/**
 * Holds no selection state of its own: it only reports picks, so the caller must pass the chosen
 * country back as selectItem for the row and the highlight to update.
 */
@Composable
fun CountryCodeSelector(
    modifier: Modifier = Modifier,
    allCountries: List<Country>,
    recommendedCountry: Country,
    selectItem: Country,
    visibility: Boolean = false,
    onSelectedItem: (Country) -> Unit
) {
    // The visibility argument only seeds this state on first composition; remember keeps the first
    // value, so later changes to the argument have no effect.
    val isPopupVisible = remember { mutableStateOf(visibility) }
    val query = remember { mutableStateOf("") }
    // Countries matching the search query; null means no filter is applied
    var filteredCountries by remember { mutableStateOf<List<Country>?>(null) }

    Box {
        Row(
            modifier = modifier
                .clickable {
                    // Every toggle, whether opening or closing, clears the query and the filter,
                    // so the popup reopens showing the full list.
                    isPopupVisible.value = !isPopupVisible.value
                    query.value = ""
                    filteredCountries = null
                }
                .drawBehind {
                    // Because drawBehind comes before padding, the 2-pixel underline runs along
                    // the bottom edge of the whole row, including the vertical padding.
                    drawLine(
                        Color.DarkGray,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = 2f
                    )
                }
                .padding(vertical = 7.dp)
        ) {
            // Regional indicator symbols built from the region code form the flag emoji
            selectItem.regionCode
                .uppercase()
                .map { Character.codePointAt(it.toString(), 0) - 0x41 + 0x1F1E6 }
                .map { Character.toChars(it) }
                .joinToString(separator = "") { String(it) }
                .let {
                    // For "US", 'U' (0x55) gives 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA and 'S' gives
                    // 0x1F1F8; the two joined symbols render as a single flag.
                    Text(
                        text = it,
                        fontSize = 20.sp,
                    )
                }

            // The leading space separates the code from the flag, so a code of 44 shows as " +44".
            Text(
                text = " +${selectItem.code}",
                modifier = Modifier.padding(top = 2.dp),
            )

            Icon(
                Icons.Rounded.ExpandMore,
                contentDescription = stringResource(id = R.string.clear),
            )
        }

        // The popup sits over the row inside the same Box and is driven by isPopupVisible, not by
        // the visibility argument.
        AnimatedVisibility(
            visible = isPopupVisible.value,
        ) {
            // The lambda passed before the content hides the popup when PopupList invokes it.
            PopupList(
                Modifier
                    .fillMaxSize()
                    .align(alignment = Alignment.Center),
                { isPopupVisible.value = false }
            ) {
                item {
                    val textColor = MaterialTheme.colors.onBackground.copy(alpha = .4f)

                    // The filter is recomputed on every keystroke from allCountries with a
                    // case-insensitive substring match on the name. Typing "uni" keeps United
                    // States and United Kingdom but drops Canada, and clearing the text resets the
                    // filter to null.
                    SearchText(
                        text = query.value,
                        placeholder = stringResource(id = R.string.search),
                        onValueChanged = {
                            query.value = it
                            filteredCountries = if (query.value.isNotEmpty()) {
                                allCountries.filter { country ->
                                    country.name.contains(query.value, ignoreCase = true)
                                }
                            } else {
                                null
                            }
                        }
                    )

                    // Hidden while a query is present, so search results are not pushed down by
                    // the recommended block.
                    RecommendedCountries(
                        visibility = query.value.isEmpty(),
                        textColor = textColor,
                        recommendedCountry = recommendedCountry,
                        selectItem = selectItem,
                        onClick = {
                            onSelectedItem(it)
                            isPopupVisible.value = false
                        }
                    )

                    Text(
                        text = stringResource(R.string.contact_info_country_full_list),
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 40.dp,
                            end = 10.dp,
                            bottom = 5.dp
                        ),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = textColor
                    )

                    Divider(color = textColor, thickness = 2.dp)

                    // A null filter means there is no query, so the full list is shown. A query
                    // with no matches yields an empty list and therefore no rows, not the full
                    // list.
                    for (country in filteredCountries ?: allCountries) {
                        // The row of the selected country gets the secondary palette; all other
                        // rows use the background colours.
                        val colors = countryColors(country, selectItem)
                        Column {
                            DropdownMenuItem(
                                onClick = {
                                    onSelectedItem(country)
                                    isPopupVisible.value = false
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colors.backgroundColor)
                            ) {
                                CountryItem(
                                    country = country,
                                    textColor = colors.textColor
                                )
                            }

                            Divider(
                                color = MaterialTheme.colors.onBackground.copy(alpha = .2f),
                                thickness = 1.dp
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Displays a country as its name plus dialling code, such as "Canada +1". Callers supply
 * background, padding and click handling through the modifier.
 */
@Composable
fun CountryItem(
    modifier: Modifier = Modifier,
    country: Country,
    textColor: Color =
        MaterialTheme.colors.onBackground
) {
    Text(
        text = "${country.name} +${country.code}",
        modifier = modifier.padding(horizontal = 10.dp, vertical = 20.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 2,
        color = textColor
    )
}

/**
 * Recommended block shown above the full list: it shows the recommended country, plus the current
 * selection when that differs, and each one reports a tap through onClick.
 */
@Composable
fun RecommendedCountries(
    visibility: Boolean,
    textColor: Color,
    recommendedCountry: Country,
    selectItem: Country,
    onClick: (Country) -> Unit,
) = AnimatedVisibility(
    visible = visibility,
    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Bottom),
) {
    Column(
        modifier = Modifier
    ) {

        Text(
            text = stringResource(R.string.contact_info_country_recommended),
            modifier = Modifier.padding(
                start = 20.dp,
                top = 30.dp,
                end = 10.dp,
                bottom = 5.dp
            ),
            fontSize = 18f.sp,
            fontWeight = FontWeight.Bold,
            color = textColor
        )

        Divider(color = textColor, thickness = 2.dp)

        val colors =
            countryColors(
                recommendedCountry,
                selectItem
            )

        // The modifier order puts the background behind the horizontal padding and makes the whole
        // padded area clickable.
        CountryItem(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundColor)
                .padding(horizontal = 15.dp)
                .clickable {
                    onClick(recommendedCountry)
                },
            country = recommendedCountry,
            textColor = colors.textColor
        )

        // Comparing by region code keeps US and Canada apart even though both have code 1. When
        // the recommended country is already the selection, the duplicate row is left out.
        if (recommendedCountry.regionCode != selectItem.regionCode) {
            Divider(color = textColor, thickness = 1.dp)

            // The current selection is always drawn here with secondary colours, the same pair
            // countryColors would return for it.
            CountryItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.secondary)
                    .padding(horizontal = 15.dp)
                    .clickable {
                        onClick(selectItem)
                    },
                country = selectItem,
                textColor = MaterialTheme.colors.onSecondary
            )
        }
    }
}

/**
 * Returns secondary/onSecondary when current and selected share a region code, and
 * background/onBackground otherwise. Both the full list and the recommended item use it, so the
 * selection looks the same in both places.
 */
@Composable
fun countryColors(
    current: Country,
    selected: Country
) =
    when {
        current.regionCode == selected.regionCode -> {
            CountryColors(
                MaterialTheme.colors.secondary,
                MaterialTheme.colors.onSecondary
            )
        }

        else -> {
            CountryColors(
                MaterialTheme.colors.background,
                MaterialTheme.colors.onBackground
            )
        }
    }
