/*
 * Plays audio records through a PLMediaPlayer and reports status, progress and track changes to
 * registered PlayerCallback listeners. play(record) stores the record in mLastPlayRecord, resets
 * the player, sets the URL and prepares asynchronously. When preparation ends, the volume fades in
 * and playback starts. For TYPE_AOD records it also seeks to the position saved in
 * ProgramCacheHelper and starts a one-second progress ticker that keeps saving the position. On
 * completion the saved position is reset to 0, and for TYPE_AOD, listeners are asked to play the
 * next item. The fade and the ticker are Rx subscriptions held in fields, so each can be cancelled
 * before a new one starts.
 */
package com.quarero.tinbeiparcel.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.pili.pldroid.player.PLMediaPlayer;
import com.quarero.tinbeiparcel.api.rep.SimpleSubscriber;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AndroidPlayer implements IPlayer {

    private PLMediaPlayer mMediaPlayer;

    /**
     * Each notify loop catches exceptions per listener, so one failing listener does not stop the
     * rest from being called.
     */
    private List<PlayerCallback> mCallbacks = new ArrayList<>();

    /**
     * The record last passed to play or playIndex; its id keys the saved position and duration in
     * ProgramCacheHelper.
     */
    LastPlayRecord mLastPlayRecord;

    private Subscription mProgressSubscription;

    private AudioManager mAudioManager;

    /**
     * init runs here, so the media player and its listeners exist from construction.
     */
    public AndroidPlayer(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        init();
    }

    @Override
    public void init() {
        mMediaPlayer = new PLMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer plMediaPlayer) {
                // The fade is set up before start, so playback begins at volume 0 and rises.
                addVolumeObservable();
                callbackOnPlayStatusChanged(STATUS_PLAYING);
                plMediaPlayer.start();
                if (mLastPlayRecord != null && LastPlayRecord.TYPE_AOD == mLastPlayRecord.getType()) {
                    int current = ProgramCacheHelper.getInstance().getCurrent(mLastPlayRecord.getId());
                    // A saved position past the end restarts from 0: with 90000 saved and a
                    // duration of 60000, it seeks to 0.
                    plMediaPlayer.seekTo(current > plMediaPlayer.getDuration() ? 0 : current);
                    addObservable();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new PLMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(PLMediaPlayer plMediaPlayer) {
                // On completion, listeners get STATUS_STOPED twice: once here and once more from
                // stop().
                callbackOnPlayStatusChanged(STATUS_STOPED);
                removeObservable();
                stop();
                // 播放循环下一首
                ProgramCacheHelper.getInstance().updateCurrent(mLastPlayRecord.getId(), 0);
                if (mLastPlayRecord != null && mLastPlayRecord.getType() == LastPlayRecord.TYPE_AOD) {
                    callbackOnLoopPlayNext();
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new PLMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(PLMediaPlayer plMediaPlayer, int what) {
                callbackOnPlayStatusChanged(STATUS_STOPED);
                removeObservable();
                return false;
            }
        });

    }

    @Override
    public void destroy() {
        // Clears the listeners, then cancels the fade, which restores the pre-fade volume, then
        // stops the ticker and releases the player; init must run before it is used again.
        mCallbacks.clear();
        removeVolumeObservable();
        removeObservable();
        mMediaPlayer.release();
    }


    @Override
    public void initUI() {
        callbackOnUiUpdated();
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        removeObservable();
        callbackOnPlayStatusChanged(STATUS_STOPED);
        if (mMediaPlayer != null) {
            // reset drops the data source, so a URL must be set again before the next start.
            mMediaPlayer.reset();
        }
    }


    @Override
    public void playIndex(int index, LastPlayRecord record) {
        mLastPlayRecord = record;
        // Unlike play(record), this always restarts, even for the record already playing, and
        // reports the index before STATUS_PREPARING.
        play(mLastPlayRecord.getAudioUrl());
        callbackOnPlayIndex(index);
        callbackOnPlayStatusChanged(STATUS_PREPARING);
    }

    @Override
    public void play(LastPlayRecord record) {
        if (mMediaPlayer != null) {
            Log.i("五星体育", record.getAudioUrl());
            boolean isPlaying = mMediaPlayer.isPlaying();
            // The record counts as new when nothing was played yet, the id differs, a TYPE_LIVE
            // record has another URL, or the program name differs. Example: a record with the same
            // TYPE_AOD id and name, sent while it is playing, leaves playback untouched.
            boolean isNewRecord = (mLastPlayRecord == null || !mLastPlayRecord.getId().equals(record.getId())
                    || (record.getType() == LastPlayRecord.TYPE_LIVE && !mLastPlayRecord.getAudioUrl().equals(record.getAudioUrl()))
                    || !mLastPlayRecord.getProgram_name().equals(record.getProgram_name())
            );
            //未在播放或节目不同时才重新播放
            if (!isPlaying || isNewRecord) {
                mLastPlayRecord = record;
                // Listeners refresh their UI before the new source starts preparing.
                callbackOnUiUpdated();
                play(mLastPlayRecord.getAudioUrl());
                callbackOnPlayStatusChanged(STATUS_PREPARING);
            }
        }
    }

    private void play(String url) {
        try {
            Log.d("playUrl", url);
            // Resets first so a new source can be set from any earlier state. A failure here is
            // only printed, and callers still report STATUS_PREPARING.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(int progress) {
        // Seeks only while playing; a target past the duration goes to 0.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(progress > mMediaPlayer.getDuration() ? 0 : progress);
        }
    }

    @Override
    public synchronized void registerCallback(PlayerCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void unregisterCallback(PlayerCallback callback) {
        mCallbacks.remove(callback);
    }

    private void callbackOnPlayIndex(int index) {
        for (PlayerCallback callback : mCallbacks) {
            try {
                callback.onPlayIndex(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void callbackOnPlayStatusChanged(int status) {
        for (PlayerCallback callback : mCallbacks) {
            try {
                callback.onPlayStatusChanged(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void callbackOnProgessChanged() {
        for (PlayerCallback callback : mCallbacks) {
            try {
                // The position is read and saved once per listener inside the loop; with no
                // listeners, nothing is saved.
                if (mMediaPlayer.isPlaying()) {
                    int current = (int) mMediaPlayer.getCurrentPosition();
                    int duration = (int) mMediaPlayer.getDuration();
                    ProgramCacheHelper.getInstance().updateCurrent(mLastPlayRecord.getId(), current);
                    ProgramCacheHelper.getInstance().updateDuration(mLastPlayRecord.getId(), duration);
                    callback.onProgessChanged(current, duration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void callbackOnUiUpdated() {
        for (PlayerCallback callback : mCallbacks) {
            try {
                callback.onUiUpdated();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    final void callbackOnLoopPlayNext() {
        for (PlayerCallback callback : mCallbacks) {
            try {
                callback.onLoopPlayNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    Subscription mVolumeSubscription;

    /**
     * 淡入处理
     */
    final void addVolumeObservable() {
        // Cancelling an earlier fade first restores its saved volume, so getVolume reads the full
        // level, not a mid-fade one.
        removeVolumeObservable();
        final int volume = getVolume();
        final int increase = volume < 4 ? 1 : volume / 4;//每次增加的音量步长,至少为1
        // Example: a volume of 14 gives a step of 3, so every 500 ms the volume goes 3, 6, 9, 12,
        // 15. The next tick sees at least 14 and unsubscribes, and doOnUnsubscribe sets exactly 14
        // back. A volume of 0 stops at the first tick.
        setVolume(0);
        mVolumeSubscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on any unsubscribe, including from removeVolumeObservable or
                        // destroy, so an interrupted fade still leaves the original volume.
                        setVolume(volume);
                    }
                })
                .subscribe(new SimpleSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        int currentVolume = getVolume();
                        if (currentVolume >= volume) {
                            mVolumeSubscription.unsubscribe();
                        } else {
                            setVolume(currentVolume + increase);
                        }
                    }
                });


    }

    private void removeVolumeObservable() {
        if (mVolumeSubscription != null && !mVolumeSubscription.isUnsubscribed()) {
            mVolumeSubscription.unsubscribe();
        }
    }

    final int getVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    final void setVolume(int volume) {
        // Flag 0 changes the music stream volume without showing the system volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * 定时回调播放进度
     */
    final void addObservable() {
        removeObservable();

        if (LastPlayRecord.TYPE_AOD == mLastPlayRecord.getType()) {
            // The first tick comes after 1 second, then one every second, on the main thread; only
            // TYPE_AOD records get progress updates.
            mProgressSubscription = Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Long>() {

                        @Override
                        public void onError(Throwable e) {
                            // An error restarts the ticker instead of ending progress updates.
                            addObservable();
                        }


                        @Override
                        public void onNext(Long aLong) {
                            callbackOnProgessChanged();
                        }
                    });
        }
    }

    /**
     * 释放
     */
    final void removeObservable() {
        if (null != mProgressSubscription) {
            mProgressSubscription.unsubscribe();
            // The field is nulled so that calling this again does nothing.
            mProgressSubscription = null;
        }
    }


}
