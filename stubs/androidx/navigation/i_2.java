// Stand-in for Navigation's NavDeepLinkRequest: the link that an intent asks for.
package androidx.navigation;

import android.content.Intent;

public class i_2 {
    public final Intent intent;

    public i_2(Intent intent) {
        this.intent = intent;
    }
}
