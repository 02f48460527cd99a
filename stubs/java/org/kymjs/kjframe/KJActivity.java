// Stand-in for the KJFrame library's KJActivity: setRootView(), then @BindView fields found and clicks routed to widgetClick.
package org.kymjs.kjframe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

import java.lang.reflect.Field;

public abstract class KJActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInject.sContext = getApplicationContext();
        setRootView();
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widgetClick(v);
            }
        };
        for (Field field : getClass().getDeclaredFields()) {
            BindView bind = field.getAnnotation(BindView.class);
            if (bind == null) {
                continue;
            }
            View view = findViewById(bind.id());
            field.setAccessible(true);
            try {
                field.set(this, view);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (bind.click()) {
                view.setOnClickListener(clicks);
            }
        }
    }

    /** Sets the content view. */
    public abstract void setRootView();

    /** Clicks of the views bound with click = true. */
    public void widgetClick(View v) {
    }
}
