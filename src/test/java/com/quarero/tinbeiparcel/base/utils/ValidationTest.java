/*
 * Runs the same type 8 form through two validation methods of the same shape, one in base.utils
 * and one in view, with every field but the agreement box fixed. Each method, when it refuses,
 * shows its own toast text: agreement for the first, please_check_agreement for the second.
 */
package com.quarero.tinbeiparcel.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import com.quarero.tinbeiparcel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.ui.ViewInject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The forgotten-password form (type 8) passes only with the agreement box ticked, in both forms of the check. */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    @Test
    public void forgottenPasswordNeedsTheAgreementTicked() {
        Context app = RuntimeEnvironment.getApplication();
        ViewInject.sContext = app;
        CheckBox box = new CheckBox(app);
        box.setChecked(true);
        assertTrue(Utils.validation(app, "8", "13800000000", "1234", "", "secret1", "secret1", box));
        assertTrue(com.quarero.tinbeiparcel.view.Utils.validation(app, "8", "13800000000", "1234", "", "secret1", "secret1", box));
        box.setChecked(false);
        assertFalse(Utils.validation(app, "8", "13800000000", "1234", "", "secret1", "secret1", box));
        // Each refusal is checked right after its call, since ShadowToast gives only the latest
        // toast.
        assertEquals(app.getString(R.string.agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(com.quarero.tinbeiparcel.view.Utils.validation(app, "8", "13800000000", "1234", "", "secret1", "secret1", box));
        assertEquals(app.getString(R.string.please_check_agreement), ShadowToast.getTextOfLatestToast());
    }
}
