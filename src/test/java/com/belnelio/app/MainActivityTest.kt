/*
 * Drives MainActivity under Robolectric through semantics alone. It finds the field by its
 * set-text action and the send button as the other clickable node, then checks the placeholder,
 * when the button shows, that a send clears the field, and message order.
 */
package com.belnelio.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // The send button has an empty contentDescription: it is the clickable node that is not the field.
    private val sendButton = hasClickAction() and !hasSetTextAction()

    /**
     * Blank means the placeholder text is shown and no send button is in the tree.
     */
    private fun assertFieldBlank() {
        rule.onNodeWithText("Message GPT").assertExists()
        rule.onNode(sendButton).assertDoesNotExist()
    }

    @Test
    fun opensWithPlaceholderAndNoSendButton() {
        assertFieldBlank()
    }

    @Test
    fun sendShowsMessagesInOrderAndClearsField() {
        for (message in listOf("Hello", "Second")) {
            rule.onNode(hasSetTextAction()).performTextInput(message)
            rule.waitForIdle()
            // With autoAdvance off, frames run only when advanced, so the button is still present
            // for the second click.
            rule.mainClock.autoAdvance = false
            rule.onNode(sendButton).performClick()
            // A second tap while the button fades out sends nothing.
            rule.mainClock.advanceTimeByFrame()
            rule.onNode(sendButton).performClick()
            rule.mainClock.autoAdvance = true
            assertFieldBlank()
        }
        // No node except the field has empty text, so no blank message reached the list.
        rule.onAllNodes(hasText("") and !hasSetTextAction()).assertCountEquals(0)
        val first = rule.onNodeWithText("Hello").getUnclippedBoundsInRoot()
        val second = rule.onNodeWithText("Second").getUnclippedBoundsInRoot()
        // Bounds are in root coordinates, so a smaller top means higher on screen and the first
        // message sits above.
        assertTrue(first.top < second.top)
    }

    @Test
    fun onlySpacesShowNoSendButton() {
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        assertFieldBlank()
    }
}
