/*
 * Holds an AutofillId in an Object-typed field and casts it back on read; because the constructor
 * is private and only of builds instances, the cast in getAutofillId always receives an
 * AutofillId, and both entry points require API level O.
 */
package autofill;

import android.os.Build;
import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class AutofillWrapper {
    private final Object autofillId;

    @RequiresApi(Build.VERSION_CODES.O)
    private AutofillWrapper(@NonNull AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.O)
    public static AutofillWrapper of(@NonNull AutofillId autofillId) {
        return new AutofillWrapper(autofillId);
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.O)
    public AutofillId getAutofillId() {
        return (AutofillId) this.autofillId;
    }
}
