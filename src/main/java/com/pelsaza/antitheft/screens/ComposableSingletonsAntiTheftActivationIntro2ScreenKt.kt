/*
 * Stores one composable lambda for the second intro page. It draws a body paragraph followed by
 * four ItemView rows, each built from an icon drawable and a title string. Spacers of the same
 * height go before the body, between every element and after the last row. Changing TextSize
 * therefore changes all six gaps together.
 */
package com.pelsaza.antitheft.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.semantics

object ComposableSingletonsAntiTheftActivationIntro2ScreenKt {

    val intro2Content: @Composable ColumnScope.() -> Unit = @Composable {
        // TextSize must be a numeric value because it is converted with .dp. This leading spacer
        // sits above the body text.
        Spacer(Modifier.height(TextSize.dp))

        Text(
            text = stringResource(id = R.string.anti_theft_activation_intro_2_body),
            modifier = Modifier.semantics(R.id.txt_content),
            style = MaterialTheme.typography.body1,
            lineHeight = 24.sp,
        )

        Spacer(Modifier.height(TextSize.dp))

        // Each row uses the same suffix, _1 to _4, for its drawable, its semantics id and its
        // title string. A new row needs all three of these plus a spacer to keep the same rhythm.
        ItemView(
            resId = R.drawable.ic_at_1,
            modifier = Modifier.semantics(R.id.antitheft_intro_2_item_1),
            title = stringResource(id = R.string.anti_theft_activation_intro_2_text_1)
        )

        Spacer(Modifier.height(TextSize.dp))

        ItemView(
            resId = R.drawable.ic_at_2,
            modifier = Modifier.semantics(R.id.antitheft_intro_2_item_2),
            title = stringResource(id = R.string.anti_theft_activation_intro_2_text_2)
        )

        Spacer(Modifier.height(TextSize.dp))

        ItemView(
            resId = R.drawable.ic_at_3,
            modifier = Modifier.semantics(R.id.antitheft_intro_2_item_3),
            title = stringResource(id = R.string.anti_theft_activation_intro_2_text_3)
        )

        Spacer(Modifier.height(TextSize.dp))

        ItemView(
            resId = R.drawable.ic_at_4,
            modifier = Modifier.semantics(R.id.antitheft_intro_2_item_4),
            title = stringResource(id = R.string.anti_theft_activation_intro_2_text_4)
        )
        // This trailing spacer keeps the gap after the fourth row equal to the gaps between rows.
        Spacer(Modifier.height(TextSize.dp))
    }
}
