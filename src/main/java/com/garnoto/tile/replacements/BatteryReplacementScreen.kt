/*
 * Builds a scrollable battery-replacement screen from three stacked sections: replacement
 * instructions, a confirmation that the battery was replaced, and a shop prompt. Every section
 * receives the same view model and passes taps to it. The instructions section also reads the
 * battery type and product name from the view model and recomposes when they change. A thin
 * divider follows each of the first two sections.
 */
package com.garnoto.tile.replacements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.HtmlText
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.secondaryCtaButton
import com.pelsaza.core.ui.theme.tileAndroidTheme

/**
 * The Scaffold's paddingValues go to the Box so the content is inset by whatever space the
 * Scaffold reserves; the top bar slot is left empty.
 */
@Composable
fun BatteryReplacementScreen(
    viewModel: BatteryReplacementViewModel
) {
    tileAndroidTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // The column scrolls vertically so the sections stay reachable when their
                    // combined height exceeds the screen. rememberScrollState keeps the scroll
                    // position across recompositions.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The order of these three calls sets the top-to-bottom order of the
                        // sections.
                        ReplacementInstructionRow(viewModel)
                        ReplacedThisBatteryRow(viewModel)
                        CheckoutLatestModelsRow(viewModel)
                    }
                }
            }
        )
    }
}

/**
 * Last section, so no divider follows it: a header, a product image, and a full-width primary
 * button.
 */
@Composable
fun CheckoutLatestModelsRow(viewModel: BatteryReplacementViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.battery_replacement_shop_header),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.tile_devices_family_4),
            contentDescription = null
        )

        primaryCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            text = stringResource(id = R.string.battery_replacement_shop_tile)
        ) {
            viewModel.onShopTileClicked()
        }
    }
}

/**
 * The battery image and a secondary button that reports a completed replacement to the view model.
 */
@Composable
fun ReplacedThisBatteryRow(viewModel: BatteryReplacementViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.battery_cr2032),
            contentDescription = null
        )

        secondaryCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            text = stringResource(id = R.string.ive_replaced_this_battery_button)
        ) {
            viewModel.onReplaceBatteryClicked()
        }
    }
    // Called outside the padded Column so the line spans the full width without the 20dp side
    // padding.
    divider()
}

/**
 * The navigation controller obtained here is handed to openInstructions when the section is
 * tapped.
 */
@Composable
fun ReplacementInstructionRow(viewModel: BatteryReplacementViewModel) {
    val navController = rememberNavController()

    // clickable comes before padding in the chain, so the tap target includes the 20dp/15dp
    // padding around the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.openInstructions(navController) }
            .padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_battery_instruction_step1),
                contentDescription = null,
                modifier = Modifier.size(110.dp)
            )

            Text(
                text = stringResource(id = R.string.battery_replacement_instructions_header),
                modifier = Modifier.padding(top = 7.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )

            // collectAsState observes each value and recomposes this section whenever it changes.
            // The two values fill the body string's format arguments in this order: battery type
            // first, then product name.
            val batteryType by viewModel.batteryType.collectAsState()
            val productName by viewModel.productName.collectAsState()
            // HtmlText is used because the body string resource can contain markup.
            HtmlText(
                text = stringResource(
                    id = R.string.battery_replacement_instructions_body,
                    batteryType, productName
                ),
                modifier = Modifier.padding(top = 7.dp),
                style = MaterialTheme.typography.body1.copy(lineHeight = 20.sp),
            )
        }
        // The arrow is a sibling of the Column inside the Box. It is aligned to the center-right
        // and drawn over the column's right edge, not laid out beside it.
        Icon(
            imageVector = Icons.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
            tint = colorResource(id = R.color.base_gray)
        )
    }

    // Called outside the clickable Box, so the divider is not part of the tap area.
    divider()
}

@Composable
fun divider() {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = Color.Black,
        thickness = 0.25.dp
    )
}
