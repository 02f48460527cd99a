// Stand-in for the KJFrame library's ViewInject: a short toast on the application context kept by KJActivity.
package org.kymjs.kjframe.ui;

import android.content.Context;
import android.widget.Toast;

public class ViewInject {

    /** Set by KJActivity. */
    public static Context sContext;

    public static void toast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
