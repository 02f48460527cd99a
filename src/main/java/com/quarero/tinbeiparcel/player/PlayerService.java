/*
 * Clients reach the player through mBinder. Its two play methods pass through playWhenAllowed, and
 * every other call goes straight to mPlayer. The confirmation screen answers by starting this
 * service with ACTION_CONFIRM_PLAY, which sets mMobileConfirmed and runs the held play.
 * mLoopCallback, registered in onCreate, chooses the next program of the same album and starts it
 * through mBinder, so the network gate applies to it as well.
 */
package com.quarero.tinbeiparcel.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.play.MobileNetWorkActivity;
import com.quarero.tinbeiparcel.play.PlayActions;
import com.quarero.tinbeiparcel.preference.player.PlayerSettings;

import java.util.List;

/**
 * 播放服务: runs one AndroidPlayer for every screen that binds it. On a mobile network a play
 * waits until the user confirms it in MobileNetWorkActivity, once per service life.
 */
public class PlayerService extends Service {

    private AndroidPlayer mPlayer;
    /**
     * Set only in onStartCommand and never reset, so one confirmation covers every later play
     * until the service is destroyed.
     */
    private boolean mMobileConfirmed;
    /**
     * The play that waits for the mobile-network confirmation; null when none waits.
     */
    private Runnable mPendingPlay;
    /**
     * A Handler built without arguments uses the looper of the thread that constructs the service;
     * the posted activity launch runs there.
     */
    private final Handler mHandler = new Handler();

    private final IPlayerAidl.Stub mBinder = new IPlayerAidl.Stub() {
        @Override
        public void initUI() {
            mPlayer.initUI();
        }

        @Override
        public void play(final LastPlayRecord record) {
            // Wrapping the call lets playWhenAllowed either run it at once or keep it in
            // mPendingPlay until confirmation.
            playWhenAllowed(new Runnable() {
                @Override
                public void run() {
                    mPlayer.play(record);
                }
            });
        }

        @Override
        public void playIndex(final int index, final LastPlayRecord record) {
            playWhenAllowed(new Runnable() {
                @Override
                public void run() {
                    mPlayer.playIndex(index, record);
                }
            });
        }

        @Override
        public void stop() {
            mPlayer.stop();
        }

        @Override
        public boolean isPlaying() {
            return mPlayer.isPlaying();
        }

        @Override
        public void seekTo(int progress) {
            mPlayer.seekTo(progress);
        }

        @Override
        public void registerCallback(PlayerCallback callback) {
            mPlayer.registerCallback(callback);
        }

        @Override
        public void unregisterCallback(PlayerCallback callback) {
            mPlayer.unregisterCallback(callback);
        }
    };

    /**
     * 播放结束后播放同一专辑的下一个节目
     */
    private final PlayerCallback.Stub mLoopCallback = new PlayerCallback.Stub() {
        @Override
        public void onLoopPlayNext() throws RemoteException {
            OverProgram lastProgramInfo = PlayerSettings.getLastProgramInfo();
            // The album's programs come from the local cache; the current program is then found by
            // comparing program ids.
            List<OverProgram> overPrograms = ProgramCacheHelper.getInstance().getProgramsByAlbumId(lastProgramInfo.getAlbum_id());
            for (int i = 0; i < overPrograms.size(); i++) {
                if (overPrograms.get(i).getProgram_id().equals(lastProgramInfo.getProgram_id())) {
                    // The next index wraps around: with 5 programs and the current one at index 4,
                    // (4 + 1) % 5 = 0 starts the album over. If the current id is not in the list,
                    // nothing plays.
                    int next = (i + 1) % overPrograms.size();
                    PlayerSettings.saveLastPlayProgram(overPrograms.get(next));
                    // Goes through mBinder rather than mPlayer, so a mobile network without
                    // confirmation holds this play too.
                    mBinder.playIndex(next, PlayerSettings.getLastPlayRecord());
                    break;
                }
            }
        }

        // The remaining callbacks are unused by the loop logic and do nothing.
        @Override
        public void onPlayStatusChanged(int status) {
        }

        @Override
        public void onProgessChanged(int position, int duration) {
        }

        @Override
        public void onPlayIndex(int index) {
        }

        @Override
        public void onUiUpdated() {
        }
    };

    final void playWhenAllowed(Runnable play) {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A play is held only on an active mobile network before confirmation; with no active
        // network (info null) or any other type, it runs at once.
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && !mMobileConfirmed) {
            // A newer request overwrites an older waiting one, so only the latest play runs after
            // confirmation.
            mPendingPlay = play;
            // Posted, so the question opens over the screen the caller opens next (the player).
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PlayerService.this, MobileNetWorkActivity.class);
                    // A service has no task of its own, so this flag is needed to start an
                    // activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            // Runs on the calling thread.
            play.run();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new AndroidPlayer(this);
        mPlayer.registerCallback(mLoopCallback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action only reaches the default handling.
        if (intent != null && PlayActions.ACTION_CONFIRM_PLAY.equals(intent.getAction())) {
            // The flag is set before the held play runs, so that play and every later one skip the
            // prompt.
            mMobileConfirmed = true;
            if (mPendingPlay != null) {
                mPendingPlay.run();
                mPendingPlay = null;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the framework's own teardown.
        mPlayer.destroy();
    }
}
