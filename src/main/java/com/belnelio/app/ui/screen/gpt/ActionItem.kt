/*
 * Renders a message input bar whose only state is the typed text, held locally in `message`. Each
 * recomposition derives from that text the field's shadow, the row's vertical padding, the
 * placeholder's visibility and the send button's visibility. A tap on the send button hands the
 * text to the caller's `onClick` and resets it to "", which runs every animation back to its empty
 * state.
 */
package com.belnelio.app.ui.screen.gpt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnelio.app.R
import com.belnelio.app.ui.theme.Paddings
import com.belnelio.app.ui.theme.myColor
import com.belnelio.app.ui.theme.myShape
import com.belnelio.app.ui.theme.myTypography

/**
 * The caller never sees keystrokes, only the final text passed to `onClick`. The given `modifier`
 * is applied to the outer `Row` alone.
 */
@Composable
fun ActionItems(modifier: Modifier, onClick: (String) -> Unit) {

    // Shadow and padding test `isEmpty`, while placeholder and button test `isBlank`. So for "  "
    // the shadow rises to 4 dp and the padding grows to 24 dp, yet the placeholder stays visible
    // and the send button stays hidden.
    var message by remember { mutableStateOf("") }

    // Moves between 0 dp and 4 dp with the default animation spec, so it settles much sooner than
    // the 2200 ms padding change.
    val elevationDp by animateDpAsState(
        targetValue = if (message.isEmpty()) 0.dp else 4.dp)
    // Vertical padding of the row. It goes from 12 to 24 dp over 2200 ms once any text
    // is entered.
    val paddingVertical by animateDpAsState(
        targetValue = if (message.isEmpty()) 12.dp else 24.dp,
        animationSpec = tween(2200)
    )

    // The gradient `background` comes before `padding`, so it also fills the animated vertical
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(listOf(
                    Color(0xFFB891FF),
                    Color(0xFF8AC5F5),
                    Color(0xFFF3AA88),
                    Color(0xFFF3DC98)
                ))
            )
            .padding(vertical = paddingVertical),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives this box all the width the send row leaves. The text field and the
        // placeholder are stacked in it, both aligned to the start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start =  Paddings.XSmall)
                .weight(weight = 1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // Up to three lines are shown. `animateContentSize` smooths the height change as lines
            // are added or removed.
            BasicTextField(
                value = message,
                onValueChange = {message = it},
                textStyle = TextStyle(
                    color = myColor.textBlackSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontStyle = myTypography.default.fontStyle
                ),
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .shadow(
                        elevation = elevationDp
                    )
                    .background(myColor.whitePrimary, shape = myShape.small)
                    .padding(horizontal = Paddings.Small, vertical = 8.dp),
                maxLines = 3
            )
            // Declared after the field, so it is drawn on top of it. It uses the same text style
            // and the same horizontal `Paddings.Small` as the field, so the hint lines up where
            // typed text begins.
            androidx.compose.animation.AnimatedVisibility(
                visible = message.isBlank(),
                enter = fadeIn(),
                exit =  fadeOut()
            ) {
                Text(
                    text = "Message GPT",
                    style = TextStyle(
                        color = myColor.textBlackSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        fontStyle = myTypography.default.fontStyle
                    ),
                    modifier = Modifier.padding(horizontal = Paddings.Small)
                )
            }
        }
        // When the button fades out, `animateContentSize` shrinks this row's width, and the
        // weighted input box then widens to fill the freed space.
        Row(
            modifier = Modifier
                .animateContentSize()
                .padding(end = Paddings.XSmall)
                .padding(start = Paddings.XSmall)
        ) {
            // Shown and enabled only for non-blank text, so a tap, even one during the fade-out,
            // never sends blank input.
            AnimatedVisibility(
                visible = !message.isBlank(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The callback receives the current text before `message` is cleared. Clearing it
                // hides the button again and brings back the placeholder.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(
                                bounded = false
                            ),
                            enabled = !message.isBlank(),
                            onClick = {
                                onClick(message)
                                message = ""
                            }
                        ),
                    contentAlignment = Alignment.Center
                ){
                    // The empty content description gives the icon no spoken label of its own.
                    Image(
                        painter = painterResource(R.drawable.ic_send),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp)
                    )
                }
            }
        }
    }
}
