/*
 * Activity that receives a list of DeleteFileRequest parcels inside a nested bundle. It hands
 * them, together with a FileDeleteDialog, to DeleteFileRequestFactory. onCreate builds the
 * resulting PermissionCallback and invokes it with onComplete, and onPause dismisses the dialog. A
 * missing bundle or list finishes the activity before anything is built.
 */
package com.taldevo.webphone.permissions;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.log.Logger2;
import app.transfer.delete.DeleteFileRequest;

public class DeleteFileRequestActivity extends AppCompatActivity implements Finishable {

    static final String TAG = "DeleteFileRequestActivity";
    /**
     * Kept in a field rather than a local so onPause can dismiss the dialog made in onCreate;
     * stays null when onCreate returned early.
     */
    private FileDeleteDialog presenter = null;

    public static class DeleteFileExtras {
        public static final String BUNDLE_REQUEST_KEY = "com.taldevo.webphone.permissions.BUNDLE_REQUEST_KEY";
        public static final String FILE_DELETE_REQUEST_MODELS_KEY = "com.taldevo.webphone.permissions.FILE_DELETE_REQUEST_MODELS_KEY";
    }

    private List<DeleteFileRequest> getFileDeleteRequests() {
        // The literal keys here equal BUNDLE_REQUEST_KEY and FILE_DELETE_REQUEST_MODELS_KEY in
        // DeleteFileExtras.
        Bundle extra = getIntent().getBundleExtra(
                "com.taldevo.webphone.permissions.BUNDLE_REQUEST_KEY");
        // Without the outer bundle the activity is finished here and null is returned, so onCreate
        // takes its no-models path as well.
        if (extra == null) {
            Logger2.logWarn(TAG, "no request bundle.");
            finish();
            return null;
        } else {
            // Returns null when the bundle lacks the list key, which onCreate handles like a
            // missing bundle.
            return extra
                    .getParcelableArrayList("com.taldevo.webphone.permissions.FILE_DELETE_REQUEST_MODELS_KEY");
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger2.logDebug(TAG, "onCreate");
        List<DeleteFileRequest> fileDeleteRequests = getFileDeleteRequests();
        if (fileDeleteRequests == null) {
            Logger2.logError(TAG, "no request models");
            finish();
            return;
        }
        // The dialog is created inline and stored in presenter in the same expression that passes
        // it to the factory.
        DeleteFileRequestFactory deleteFileRequestFactory = new DeleteFileRequestFactory(this, this,
                this, this, fileDeleteRequests,
                presenter = new FileDeleteDialog(this));
        PermissionCallback createDeleteFileRequest = deleteFileRequestFactory
                .createDeleteFileRequest();
        // show over the lock screen, turn the screen on and keep it on
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // Invokes the callback the factory built, only after the window flags are in place.
        createDeleteFileRequest.onComplete();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger2.logDebug(TAG, "onPause");
        FileDeleteDialog fileDeleteDialog = this.presenter;
        // Null when onCreate finished early without building the dialog.
        if (fileDeleteDialog != null) {
            fileDeleteDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.logDebug(TAG, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger2.logDebug(TAG, "onStop");
    }


}
