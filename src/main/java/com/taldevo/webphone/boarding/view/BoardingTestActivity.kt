/*
 * Lets a tester choose the IDP and signal endpoints, the push service variant and category limits,
 * and each section is saved by its own button. onCreate inflates the view binding, creates
 * urlProvider, pushServiceTestConfig and categoryProvider, prefills the widgets and wires
 * listeners to handlers in the companion object. Each save handler calls the matching apply
 * method, which reads the widgets and writes to its provider, then finishes the activity. The
 * lateinit fields are set only in onCreate, so the apply methods and handlers must run after it.
 */
package com.taldevo.webphone.boarding.view

import android.os.Bundle
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.intel.mde.R

import viewbinding.BoardingTestBinding
import category.CategoryProvider
import category.CategoryProviderFactory
import push.test_config.PushServiceTestConfig
import app.url.UrlProvider
import app.url.UrlProviderFactory
import com.taldevo.webphone.backend.auth.AuthManager

class BoardingTestActivity : AppCompatActivity() {
    private lateinit var binding: BoardingTestBinding
    private lateinit var urlProvider: UrlProvider
    private lateinit var categoryProvider: CategoryProvider
    private lateinit var pushServiceTestConfig: PushServiceTestConfig

    private fun buildIdpUrl(idpHost: String) = "https://$idpHost/.well-known/openid-configuration"

    private fun buildSignalUrl(signalHost: String) = "$signalHost/api/signal/"

    private fun applyUrlConfig() {
        // IDP
        when (binding.o.checkedRadioButtonId) {
            R.id.rbIdpDefault -> urlProvider.setIdpUrl("")
            R.id.rbIdpOther -> urlProvider.setIdpUrl(buildIdpUrl(binding.r.text.toString()))
            R.id.rbIdpSecondary -> urlProvider.setIdpUrl(buildIdpUrl(idpHost))
        }
        // Signal
        when (binding.q.checkedRadioButtonId) {
            R.id.rbSignalDefault -> applySignalUrl("")
            R.id.rbSignalOther -> applySignalUrl(binding.s.text.toString())
            R.id.rbSignalSecondary -> applySignalUrl("https://$signalHost")
        }
        // AuthManager
        AuthManager.create(applicationContext, urlProvider).start()
    }

    private fun applyCategoryConfig() {
        // Settings are written through settings(), while the initial values shown in onCreate come
        // from state().
        val settings = categoryProvider.settings()

        val optionOne = binding.h.isChecked
        val optionTwo = binding.i.isChecked
        // All seven fields are parsed before any setter runs, so a NumberFormatException from any
        // of them (for example "" anywhere, or "2.5" in an integer field) leaves the settings
        // untouched; onSaveCategoryClicked catches it.
        val threshold = binding.m.text.toString().toFloat()
        val limitFour = binding.j.text.toString().toInt()
        val limitTwo = binding.l.text.toString().toInt()
        val limitThree = binding.n.text.toString().toInt()
        val limitOne = binding.k.text.toString().toInt()

        settings.setOptionOne(optionOne)
        settings.setOptionTwo(optionTwo)
        settings.setThreshold(threshold)
        settings.setLimitFour(limitFour)
        settings.setLimitTwo(limitTwo)
        settings.setLimitThree(limitThree)
        settings.setLimitOne(limitOne)
    }

    private fun applyPushServiceConfig() {
        when (binding.p.checkedRadioButtonId) {
            R.id.rbPushServiceDefault -> pushServiceTestConfig.setUseAlternative(false)
            R.id.rbPushServiceAlternative -> pushServiceTestConfig.setUseAlternative(true)
        }
    }

    private fun applySignalUrl(signalHost: String) {
        // An empty host clears both URL and host instead of building a bare "/api/signal/".
        if (signalHost.isEmpty()) {
            urlProvider.setSignalUrl("")
            urlProvider.setSignalHost("")
        } else {
            urlProvider.setSignalUrl(buildSignalUrl(signalHost))
            urlProvider.setSignalHost(signalHost)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BoardingTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // url provider
        urlProvider = UrlProviderFactory().create(applicationContext)
        // default idp and signal host strings
        binding.v.text = idpHost
        binding.A.text = signalHost
        // event listeners
        binding.o.setOnCheckedChangeListener { group, _ -> onIdpSelectionChanged(this, group) }
        binding.q.setOnCheckedChangeListener { group, _ -> onSignalSelectionChanged(this, group) }
        // set to default at initialization
        binding.q.check(R.id.rbSignalDefault)
        binding.o.check(R.id.rbIdpDefault)
        // set save and cancel event listeners
        binding.b.setOnClickListener { onBackClicked(this) }
        binding.e.setOnClickListener { onSaveUrlClicked(this) }

        // push service config
        pushServiceTestConfig = PushServiceTestConfig.create(applicationContext)
        // set initial state
        binding.p.check(R.id.rbPushServiceDefault)
        // event listeners
        binding.g.setOnClickListener { onSavePushClicked(this) }
        binding.d.setOnClickListener { onCloseClicked(this) }

        // category provider
        categoryProvider = CategoryProviderFactory().create(applicationContext)
        // get initial state and apply
        val state = categoryProvider.state()
        // The threshold is shown through toString and read back with toFloat, so a value such as
        // 0.5 survives an unchanged save.
        binding.h.isChecked = state.isOptionOne()
        binding.i.isChecked = state.isOptionTwo()
        binding.m.setText(state.threshold().toString())
        binding.j.setText(state.limitFour().toString())
        binding.l.setText(state.limitTwo().toString())
        binding.n.setText(state.limitThree().toString())
        binding.k.setText(state.limitOne().toString())
        // Each save button applies only its own section and then closes the screen; the category
        // save keeps the screen open when a field is not a valid number. The back,
        // close and cancel buttons close it without writing anything.
        binding.f.setOnClickListener { onSaveCategoryClicked(this) }
        binding.c.setOnClickListener { onCancelClicked(this) }
    }

    companion object {
        /**
         * Shown as labels and used by the secondary choices; signalHost has no scheme, which
         * applyUrlConfig prepends.
         */
        const val signalHost = "dev.service.example"
        const val idpHost = "idp.dev.service.example"

        private fun onIdpSelectionChanged(activity: BoardingTestActivity, group: RadioGroup) {
            when (group.checkedRadioButtonId) {
                R.id.rbIdpDefault -> {
                    // Only the "other" choice enables and focuses the field; a disabled field
                    // keeps its text, but applyUrlConfig ignores it for the other choices.
                    activity.binding.r.isEnabled = false
                }
                R.id.rbIdpOther -> {
                    activity.binding.r.isEnabled = true
                    activity.binding.r.requestFocus()
                }
                R.id.rbIdpSecondary -> {
                    activity.binding.r.isEnabled = false
                }
            }
        }

        /**
         * Mirrors onIdpSelectionChanged for the signal address field.
         */
        private fun onSignalSelectionChanged(activity: BoardingTestActivity, group: RadioGroup) {
            when (group.checkedRadioButtonId) {
                R.id.rbSignalDefault -> {
                    activity.binding.s.isEnabled = false
                }
                R.id.rbSignalOther -> {
                    activity.binding.s.isEnabled = true
                    activity.binding.s.requestFocus()
                }
                R.id.rbSignalSecondary -> {
                    activity.binding.s.isEnabled = false
                }
            }
        }

        private fun onBackClicked(activity: BoardingTestActivity) {
            activity.finish()
        }

        private fun onSaveUrlClicked(activity: BoardingTestActivity) {
            activity.applyUrlConfig()
            activity.finish()
        }

        private fun onSavePushClicked(activity: BoardingTestActivity) {
            activity.applyPushServiceConfig()
            activity.finish()
        }

        private fun onCloseClicked(activity: BoardingTestActivity) {
            activity.finish()
        }

        private fun onSaveCategoryClicked(activity: BoardingTestActivity) {
            try {
                activity.applyCategoryConfig()
            } catch (e: NumberFormatException) {
                Toast.makeText(activity, "Invalid number", Toast.LENGTH_SHORT).show()
                return
            }
            activity.finish()
        }

        private fun onCancelClicked(activity: BoardingTestActivity) {
            activity.finish()
        }
    }
}
