/*
 * Pieces of text: plain ones, or ones whose tag makes them links.
 */
package com.taldevo.webphone.app.mde.ui.text

sealed class LinkTextItem(val text: String) {
    class PlainTextItem(text: String) : LinkTextItem(text)
    class LinkTextItemWithTag(text: String, val tag: String) : LinkTextItem(text)
}
