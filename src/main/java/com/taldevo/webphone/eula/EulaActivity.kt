/*
 * Shows a web page in a full-screen WebView. The page is the URL passed in the EXTRA_URL_KEY
 * extra, or a bundled asset file named by a string resource when the caller gives none. The
 * settings turn on JavaScript and pinch zoom without on-screen buttons, and fit wide pages to the
 * screen.
 */
package com.taldevo.webphone.eula

import android.app.Activity
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taldevo.webphone.R

class EulaActivity 
    : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.web_activity)

        val url = intent.getStringExtra(EXTRA_URL_KEY)
            ?: ("file:///android_asset/" + getString(R.string.eula_agreement_file_path))
        val webView = findViewById<WebView>(R.id.web_view)!!
        webView.run {
            with(settings) {
                javaScriptEnabled = true
                builtInZoomControls = true
                setSupportZoom(true)
                displayZoomControls = false

                useWideViewPort = true
                // Text is drawn at 70 percent of its normal size.
                setTextZoom(70)
                loadWithOverviewMode = true
            }
            webViewClient = EulaWebViewClient()
            loadUrl(url)
        }
    }

    companion object {
        const val EXTRA_URL_KEY = "EXTRA_URL"
    }

    class EulaWebViewClient : WebViewClient() {
        // Lets the WebView itself load every navigated URL.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }
}
