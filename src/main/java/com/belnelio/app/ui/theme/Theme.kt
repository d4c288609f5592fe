/*
 * Holds shared spacing, color, shape and text-style values; myShape and myTypography.default are
 * library defaults built with no arguments.
 */
package com.belnelio.app.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

object Paddings {
    val XSmall = 4.dp
    val Small = 8.dp
}

object myColor {
    val textBlackSecondary = Color(0xFF5F5F5F)
    val whitePrimary = Color.White
}

val myShape = Shapes()

object myTypography {
    val default = TextStyle()
}
