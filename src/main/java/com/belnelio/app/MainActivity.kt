/*
 * Builds the activity's Compose tree around a list of strings held in state. Each string that
 * ActionItems hands to onClick is appended to that list, and the LazyColumn recomposes to show it.
 */
package com.belnelio.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.belnelio.app.ui.screen.gpt.ActionItems

/**
 * GPT chat screen: the messages sent so far, oldest first, above the input bar.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // remember keeps the same list across recompositions, but not across activity
            // recreation, so a rotation starts with an empty list.
            val messages = remember { mutableStateListOf<String>() }
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the list all the height the input bar leaves free, which keeps
                // the bar at the bottom.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(messages) { Text(text = it) }
                }
                ActionItems(modifier = Modifier, onClick = { messages.add(it) })
            }
        }
    }
}
