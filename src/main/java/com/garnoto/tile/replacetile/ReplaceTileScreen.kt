/*
 * Shows a screen offering to replace a device's tile: a header image, a subtitle built from the
 * device name, body text, an optional upsell card, and two call-to-action buttons. The view-model
 * overload reads the device name and collects the upsell settings as Compose state. It then passes
 * plain values to the stateless overload, so each new upsell value recomposes the screen. The
 * stateless overload defaults every callback to a no-op, so it can be drawn without a view model.
 * ReplaceTileUpsell draws its card only when the settings report images, and passes the card's
 * title to onClick when the card is tapped.
 */
package com.garnoto.tile.replacetile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnoto.tile.R
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberImagePainter
import com.pelsaza.core.ui.secondaryCtaButton
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.theme.palePeach
import com.pelsaza.core.ui.theme.tileAndroidTheme

/**
 * Connects the view model to the stateless overload below and forwards all four callbacks
 * unchanged.
 */
@Composable
fun ReplaceTileScreen(
    viewModel: ReplaceTileViewModel,
    onShopNowClick: () -> Unit,
    onAlreadyHaveTileClick: () -> Unit,
    onUpsellClick: (redirectLinkName: String) -> Unit,
    onBackPressed: () -> Unit
) {
    // deviceName is read as a plain property, so unlike the upsell settings it is not observed as
    // state here.
    val deviceName = viewModel.deviceName
    // The collection lasts as long as this composable stays in composition. Reading value in the
    // call below is what makes each new emission recompose the screen.
    val upsellSettings = viewModel.upsellSettings.collectAsState()

    ReplaceTileScreen(
        deviceName = deviceName,
        upsellSettings = upsellSettings.value,
        onShopNowClick = onShopNowClick,
        onAlreadyHaveTileClick = onAlreadyHaveTileClick,
        onUpsellClick = onUpsellClick,
        onBackPressed = onBackPressed
    )

}

/**
 * Stateless form. It only draws the given values and reports clicks through the callbacks.
 */
@Composable
fun ReplaceTileScreen(
    deviceName: String,
    upsellSettings: UpsellSettings,
    onShopNowClick: () -> Unit = {},
    onAlreadyHaveTileClick: () -> Unit = {},
    onUpsellClick: (redirectLinkName: String) -> Unit = {},
    onBackPressed: () -> Unit = {}
){
    tileAndroidTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TileAppBar(
                    title = stringResource(id = R.string.replace_tiles),
                    elevation = 0.dp,
                    onBackClick = onBackPressed
                )
            },
            content = { paddingValues ->
                Column(modifier = Modifier
                    .padding(paddingValues)
                    .padding(start = 22.dp, top = 10.dp, end = 22.dp, bottom = 22.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.header_retile),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                    // deviceName fills the format argument of replace_tile_sub_title.
                    Text(
                        text = stringResource(id = R.string.replace_tile_sub_title, deviceName),
                        modifier = Modifier
                            .padding(
                                top = 14.dp,
                                start = 8.dp,
                                end = 5.dp
                            ),
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = stringResource(id = R.string.replace_tile_body),
                        modifier = Modifier
                            .padding(
                                top = 14.dp,
                                start = 8.dp,
                                end = 5.dp
                            ),
                        style = MaterialTheme.typography.body2,
                    )

                    // This is the only weighted child of the column, so it takes all the height
                    // left after the other children are measured, and fill = true makes it occupy
                    // that height. This pushes the two buttons to the bottom. The empty
                    // placeholder in ReplaceTileUpsell gets the same modifier, so the buttons stay
                    // in place whether or not images exist.
                    ReplaceTileUpsell(
                        modifier = Modifier.weight(0.3f, fill = true),
                        upsellSettings = upsellSettings,
                        onClick = onUpsellClick
                    )

                    primaryCtaButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 8.dp),
                        text = stringResource(id = R.string.replace_tiles_home_banner_redirect_action),
                        onClick = onShopNowClick
                    )

                    // The 14dp top padding separates this button from the primary one above.
                    secondaryCtaButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 14.dp, start = 8.dp, end = 8.dp),
                        text = stringResource(id = R.string.retile_explanation_redirect_cta2),
                        onClick = onAlreadyHaveTileClick
                    )
                }
            }
        )
    }
}

/**
 * The caller's modifier is applied to the outer element in both branches, so the weight set by the
 * screen holds either way.
 */
@Composable
fun ReplaceTileUpsell(
    modifier: Modifier = Modifier,
    upsellSettings: UpsellSettings,
    onClick: (redirectLinkName: String) -> Unit
){
    // Without images only an empty placeholder column is shown
    if(!upsellSettings.hasImages){
        Column(
            modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        }
        // Returning early means no card, images or click handling are composed for settings
        // without images.
        return
    }
    // clickable comes after padding(30.dp), so the 30dp margin around the card does not react to
    // taps. The title, not a separate link value, is what reaches onClick as redirectLinkName.
    Card (
        modifier = modifier
            .fillMaxWidth()
            .padding(30.dp)
            .clickable { onClick(upsellSettings.title) },
        shape = RoundedCornerShape(20.dp),
        elevation = 5.dp
    ){
        // The Box stacks the circular icon and the column in the same area. The column is drawn
        // later, so it draws over the icon wherever the two overlap.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)) {
            // A fixed 45dp circle pinned to the top-left. The palePeach background shows wherever
            // the first image does not cover it.
            Box(modifier = Modifier
                .size(45.dp)
                .clip(CircleShape)
                .background(palePeach)
                .align(Alignment.TopStart)) {
                // ContentScale.Crop scales the first image to fill its bounds and trims the
                // overflow, and the clip keeps it round.
                Image(
                    painter = rememberImagePainter(upsellSettings.firstImage) { b() },
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The only weighted child in this column, so the second image takes the height
                // left after the title row and body text.
                Image(
                    painter = rememberImagePainter(upsellSettings.secondImage) { b() },
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.4f, true)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first padding sits outside the orange background and the second inside
                    // it. This gives an uncoloured 5dp gap before the title and 3dp of orange on
                    // each side of the text.
                    Text(
                        text = stringResource(id = R.string.new_text),
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .background(colorResource(id = R.color.base_orange))
                            .padding(horizontal = 3.dp),
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                    )
                    // The same title string is what the card's click handler sends.
                    Text(
                        text = upsellSettings.title,
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Body text is centred and spaced 10dp below the title row.
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center,
                    text = upsellSettings.body
                )
            }
        }
    }
}
