// Stand-in for the analytics library's page tracker: the app calls it in onResume/onPause; it records nothing.
package com.d.a;

import android.content.Context;

public class b_2 {

    /** Page resumed. */
    public static void b(Context context) {
    }

    /** Page paused. */
    public static void a(Context context) {
    }
}
