package com.taldevo.webphone.app.mde.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.view.DebugHeaderView

/**
 * The debug menu's sections in one scrolling column: a header per section, and the section's items
 * under it while it is expanded. The caller builds a fresh list on every composition, so which
 * sections are expanded is kept here, by header text.
 */
@Composable
fun DebugSectionList(sections: List<Pair<DebugSectionData, @Composable () -> Unit>>) {
    val expandedHeaders = remember { mutableStateMapOf<String, Boolean>() }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        sections.forEach { (section, content) ->
            section.expanded = expandedHeaders[section.headerText] ?: section.expanded
            DebugHeaderView(section) { expanded ->
                expandedHeaders[section.headerText] = expanded
            }
            if (section.expanded) {
                content()
            }
        }
    }
}
