/*
 * Wraps the binding to PlayerService and forwards play, seek and stop commands through the
 * IPlayerAidl interface. bindPlayService must come first; when onServiceConnected fires, the
 * stored callback is registered and the service is asked to initialise the UI. Every command
 * catches Exception, so a call made before the connection arrives, while mPlayerAidl is still
 * null, only prints a stack trace, and isPlaying then returns false. unbindPlayService unregisters
 * the callback before it releases the binding.
 */
package com.quarero.tinbeiparcel.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;

public class PlayerHelper {

    IPlayerAidl mPlayerAidl;
    private MyServiceConnection mServiceConnection;
    private Context mContext;
    PlayerCallback.Stub mCallback;

    public PlayerHelper(Context context, PlayerCallback.Stub callback) {
        mContext = context;
        mCallback = callback;
    }

    private void reqAddProgramPlayLog(final String program_id) {
    }

    /**
     * 绑定PlayerService
     */
    public void bindPlayService() {
        Intent intent = new Intent(mContext, PlayerService.class);
        mServiceConnection = new MyServiceConnection();
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 初始化播放器界面显示
     */
    public void initUI() {
        try {
            mPlayerAidl.initUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否播放中
     *
     * @return true or false
     */
    public boolean isPlaying(){
        boolean isPlaying = false;
        try {
            isPlaying = mPlayerAidl.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPlaying;
    }

    /** 播放 */
    public void play() {
        PlayerSettings.setRadioPlaybackIndex(0); // 设置为播放直播，防止上一次播放为回放

        LastPlayRecord record = PlayerSettings.getLastPlayRecord();
        play(record);
    }

    /**
     * 开始播放
     *
     * @param record
     */
    public void play(LastPlayRecord record) {
        // record must be non-null, since getType is read outside the try block.
        if (LastPlayRecord.TYPE_AOD == record.getType()) {
        }
        try {
            mPlayerAidl.play(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放列表中的项目
     *
     * @param index
     */
    public void playIndex(int index) {
        PlayerSettings.setRadioPlaybackIndex(0); // 设置为播放直播，防止上一次播放为回放
        LastPlayRecord record = PlayerSettings.getLastPlayRecord();
        if (LastPlayRecord.TYPE_AOD == record.getType()) {
        }
        try {
            mPlayerAidl.playIndex(index, record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从指定播放位置开始播放
     *
     * @param position
     */
    public void seekTo(int position) {
        // The position is stored in the program cache before the seek is sent, so it is kept even
        // if the remote call fails or the service is not bound yet; play resumes there.
        String id = PlayerSettings.getLastPlayRecord().getId();
        ProgramCacheHelper.getInstance().updateCurrent(id, position);
        try {
            mPlayerAidl.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束播放
     */
    public void stop() {
        try {
            mPlayerAidl.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑PlayerService
     */
    public void unbindPlayService() {
        // Both guards let this run before any connection: with no interface no callback was
        // registered, and without bindPlayService there is no connection to unbind. Only
        // RemoteException is caught here.
        if (mPlayerAidl != null && mCallback != null) {
            try {
                mPlayerAidl.unregisterCallback(mCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mServiceConnection != null){
            mContext.unbindService(mServiceConnection);
        }
    }

    /**
     * 管理Service的生命周期
     */
    class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // asInterface returns either a local object or a proxy, depending on whether the
            // service runs in this process.
            mPlayerAidl =  IPlayerAidl.Stub.asInterface(iBinder);
            try {
                // The callback is registered before initUI, so it is already in place for anything
                // the service reports while it initialises.
                if (mCallback != null) {
                    mPlayerAidl.registerCallback(mCallback);
                }
                mPlayerAidl.initUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }
}
