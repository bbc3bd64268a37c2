/*
 * Builds the top app bar for Compose screens. The bar has a left slot with a back button or an
 * empty square, and a centre slot with an image or a centred title that stretches over the free
 * width. Caller-supplied actions go on the right. The second overload fills the right slot with a
 * close button or a matching spacer, so both sides reserve a slot and the title stays centred. An
 * optional thin divider can follow the bar.
 */
package com.pelsaza.core.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnoto.tile.R
import com.pelsaza.core.ui.theme.paleBlue

/**
 * Size of the square spacers that stand in for a missing back or close button, keeping the centre
 * content's position stable.
 */
val AppBarHeight = 48.dp

@Composable
fun TileAppBar(
    title: String? = null,
    @DrawableRes imageRes: Int? = null,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    showDivider: Boolean = false,
    handleBack: Boolean = true,
    onNavClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Zero content padding lets the left and right icons sit at the bar's edges.
    TopAppBar(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground,
        elevation = elevation,
        contentPadding = PaddingValues(0.dp),
        content = {
            LeftIcons(onBackClick = onNavClick, handleBack)
            if (imageRes != null) {
                // When both an image and a title are passed, only the image is shown.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = stringResource(R.string.product_image_description),
                    modifier = Modifier.weight(1.0f, true)
                )
            } else {
                // The weight with fill true makes the title take all the width left after the left
                // icon and the actions.
                Title(title, modifier = Modifier.weight(1.0f, true))
            }
            actions()
        }
    )
    // The divider is emitted after the bar rather than inside it, so it appears below the bar only
    // when the caller places this in a vertical layout.
    if (showDivider) {
        Divider(color = paleBlue, thickness = 0.5.dp)
    }
}

@Composable
fun TileAppBar(
    title: String? = null,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    // This overload keeps the default handleBack, so a non-null onBackClick also captures the
    // system back press.
    TileAppBar(
        title = title,
        elevation = elevation,
        onNavClick = onBackClick,
        actions = { RightIcons(onCloseClick) }
    )
}

@Composable
private fun LeftIcons(
    onBackClick: (() -> Unit)? = null,
    handleBack: Boolean = true
) {
    if (onBackClick == null) {
        Spacer(modifier = Modifier.size(AppBarHeight))
    } else {
        if (handleBack) {
            // The system back press runs the same callback as the arrow. Passing handleBack false
            // leaves back presses to other handlers.
            BackHandler(onBack = onBackClick)
        }
        IconButton(onClick = onBackClick, modifier = Modifier.resourceIdTag(R.id.back)) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}

@Composable
internal fun RightIcons(onCloseClick: (() -> Unit)? = null) {
    if (onCloseClick != null) {
        IconButton(onClick = onCloseClick, modifier = Modifier.resourceIdTag(R.id.btn_close)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    } else {
        Spacer(modifier = Modifier.size(AppBarHeight))
    }
}

@Composable
private fun Title(title: String?, modifier: Modifier = Modifier) {
    // A null title still takes up the weighted width, so the actions stay pushed to the right
    // edge.
    if (title == null) {
        Spacer(modifier = modifier)
        return
    }

    Text(
        text = title,
        modifier = modifier.resourceIdTag(R.id.screen_title),
        color = if (MaterialTheme.colors.isLight)
            Color(colorResource(id = R.color.base_black).value) else Color.White,
        textAlign = TextAlign.Center,
        style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium)
    )
}
