/*
 * Shows a vertical list of labeled radio buttons for picking one string, optionally followed by a
 * text field. A local selection state decides which button is checked and whether the field is
 * enabled. Each pick updates that state first and then goes to setOption, while typed text stays
 * in saveable state and goes to onTextChange as plain text.
 */
package com.taldevo.webphone.app.mde.debug.view.genericItems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun DebugRadioButtonsView(
    modifier: Modifier = Modifier,
    radioOptions: List<String>,
    option: String,
    setOption: (String) -> Unit,
    onTextChange: (String) -> Unit = { },
    initialText: String = "",
    label: String = "",
    showTextField: Boolean
) {
    // The option parameter only seeds this state on first composition; afterwards the local value
    // decides the checked button, so a later change to option does not move the selection.
    var selectedOption by remember {
        mutableStateOf(option)
    }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier.padding(8.dp)
    ) {
        for (item in radioOptions) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection compares strings, so if radioOptions holds the same string twice, both
                // rows show as selected.
                val isSelected = item == selectedOption

                RadioButton(
                    selected = isSelected,
                    onClick = {
                        selectedOption = item
                        setOption(selectedOption)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.palette.primary,
                        unselectedColor = MaterialTheme.palette.onBackground
                    )
                )

                Text(
                    text = item,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable {
                            // Tapping the label does the same as tapping the button, so the text
                            // also acts as a target.
                            selectedOption = item
                            setOption(selectedOption)
                        }
                )
            }
        }
        if (showTextField) {
            // The saver keeps text and cursor across recreation such as rotation, while the
            // selection above uses plain remember and goes back to option.
            var text by rememberSaveable(stateSaver = TextFieldValue.Saver) {
                mutableStateOf(TextFieldValue(initialText))
            }

            // initialText only seeds the first value; later edits replace it.
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    onTextChange(text.text)
                },
                placeholder = {
                    Text(text = label)
                },
                modifier = modifier.padding(8.dp),
                // the text field is editable only while the third option is selected
                enabled = selectedOption == radioOptions[2]
            )
        }
    }
}
