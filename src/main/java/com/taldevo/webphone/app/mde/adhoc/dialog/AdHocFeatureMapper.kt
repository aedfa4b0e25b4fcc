/*
 * Turns a feature identifier into a StringResource built from a permission-title resource id and
 * the resolved text of the basic mirror-info title. Three exact identifiers get their own
 * permission title; any other string gets the default title.
 */
package com.taldevo.webphone.app.mde.adhoc.dialog

import android.content.Context
import com.taldevo.webphone.app.mde.utils.StringResource

class AdHocFeatureMapper(val context: Context) {
    /**
     * Matching is exact and case-sensitive, so "contactsaccess" falls to the default branch. The
     * second argument is looked up through the context on every call and is the same in every
     * branch; only the resource id differs.
     */
    fun getFeatureInfo(featureId: String): StringResource = when (featureId) {
        "PhoneStateAndContactsAndSms" -> StringResource(
            com.taldevo.webphone.R.string.PERMISSION_TITLE_PHONE_STATE_CONTACTS_SMS,
            context.getString(com.taldevo.webphone.R.string.MIRROR_INFO_TITLE_BASIC)
        )
        "ContactsAccess" -> StringResource(
            com.taldevo.webphone.R.string.PERMISSION_TITLE_READ_CONTACTS,
            context.getString(com.taldevo.webphone.R.string.MIRROR_INFO_TITLE_BASIC)
        )
        "ReadExternalStorage" -> StringResource(
            com.taldevo.webphone.R.string.PERMISSION_TITLE_READ_EXTERNAL_STORAGE,
            context.getString(com.taldevo.webphone.R.string.MIRROR_INFO_TITLE_BASIC)
        )
        else -> StringResource(
            com.taldevo.webphone.R.string.PERMISSION_TITLE_DEFAULT,
            context.getString(com.taldevo.webphone.R.string.MIRROR_INFO_TITLE_BASIC)
        )
    }
}
