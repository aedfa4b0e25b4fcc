package com.taldevo.webphone.app.mde.feed.logic

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import app.permission.PermissionChecker
import app.permission2.PermissionRequestLauncher
import app.share2.RenriTroModule
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import com.taldevo.webphone.renriTro.data.SessionSource
import com.taldevo.webphone.renriTro.logic.FeedController
import com.taldevo.webphone.renriTro.logic.ShareItemFactoryImpl
import com.taldevo.webphone.renriTro.model.alert.AlertManagerImpl
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.pairing.PairingStatusFactory
import com.taldevo.webphone.session.SessionManagerApi
import com.taldevo.webphone.utils.NetworkState
import com.taldevo.webphone.utils.file.picker.CameraPickerLauncher
import com.taldevo.webphone.utils.file.picker.FileResultSource
import com.taldevo.webphone.utils.file.picker.MultipleFilesPickerLauncher
import externalshare.ExternalShareItemRepository
import factory.ServiceFactory
import java.util.concurrent.Executors
import renriTro.validation.ValidatorFactory
import share.ShareItem
import ui.DefaultServiceController

/**
 * Builds the feed's send logic for MainActivity. The pickers and the storage-permission launcher
 * register for activity results, so this runs in onCreate, before the activity starts.
 */
object FeedFactory {
    fun createFeed(
        context: Context,
        session: SessionManagerApi,
        resultCaller: ActivityResultCaller,
        permissionRequestLauncher: PermissionRequestLauncher,
    ): FeedLogic {
        val appContext = context.applicationContext
        val permissionChecker = PermissionChecker(context)
        val feedController = FeedController(
            PairingStatusFactory.create(appContext),
            session,
            NetworkState(appContext),
            RenriTroModule.provideShareLogic(),
            AlertManagerImpl.getInstance(),
            PairingConfigImpl(),
            DefaultServiceController(appContext),
        )
        return SendFilesController(
            RenriTroModule.provideFeedUriProvider(),
            permissionChecker,
            ValidatorFactory.createValidators(appContext, SessionSource()),
            RenriTroModule.provideRenriTro(appContext),
            ServiceFactory.createReporter(appContext),
            Executors.newSingleThreadExecutor(),
            feedController,
            permissionRequestLauncher,
            StoragePermissionLauncher(resultCaller, permissionChecker),
            asShareItems(context, MultipleFilesPickerLauncher(resultCaller)),
            asShareItems(context, CameraPickerLauncher(context, resultCaller)),
            ExternalShareItemRepository,
        )
    }

    /** Turns the picked content URIs into share items. */
    private fun asShareItems(context: Context, picker: FileResultSource<List<Uri>>) =
        FileResultSource<List<ShareItem>> { ready ->
            val factory = ShareItemFactoryImpl()
            picker.observeResult { uris -> ready(uris.map { factory.createShareItemFromUri(context, it) }) }
        }
}
