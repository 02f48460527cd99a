/*
 * A title-less screen that closes only through its two buttons. Continue sends a confirm-play
 * command to the player service and closes; pause just closes. Touches outside it and the back key
 * are ignored.
 */
package com.quarero.tinbeiparcel.play;

import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.quarero.tinbeiparcel.R;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.ui.BindView;

public class MobileNetWorkActivity extends KJActivity {
    @Override
    public void setRootView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        setFinishOnTouchOutside(false);//点击弹出界面外的地方时不关闭
        setContentView(2130903071);
    }

    @BindView(id = R.id.btn_continue_play, click = true)
    private Button mContinueBtn;

    @BindView(id = R.id.btn_pause_play,click = true)
    private Button mPauseBtn;

    @Override
    public void widgetClick(View v) {
        // Clicks from any other id do nothing.
        switch (v.getId()){
            case R.id.btn_continue_play:
                PlayUtil.confirmPlay(this);
                finish();
                break;
            case R.id.btn_pause_play:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //重写方法使按返回键不退出
    }
}
