/* Stand-in for AndroidX AppCompat (not served by any reachable registry): only what servicecore calls. */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
