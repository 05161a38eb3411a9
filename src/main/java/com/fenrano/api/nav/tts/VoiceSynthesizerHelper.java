/*
 * Wraps a speech-synthesis SDK as a single shared instance. initEngine prepares the SDK for local
 * synthesis. Once it is ready it initializes it, and after a successful init it speaks any text a
 * failed play call had stored. play cancels the current session and binds a new
 * SynthesizerListener to the caller's task id before it synthesizes. The event listener keeps
 * isPlaying and currentSessionId up to date and forwards finish, cancel and error to that
 * listener. release is put off while speech is active: pendingRelease marks it, and the next
 * finish, cancel or error event completes it.
 */
package com.fenrano.api.nav.tts;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.llb_tts_sdk.ITtsSdk;
import com.didi.llb_tts_sdk.InitCallback;
import com.didi.llb_tts_sdk.SdkPrepareCallback;
import com.didi.llb_tts_sdk.TTSConstants;
import com.didi.llb_tts_sdk.TTSSdk;
import com.didi.llb_tts_sdk.TtsEventListener;
import com.didi.llb_tts_sdk.model.Language;
import com.didi.llb_tts_sdk.model.TtsRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceSynthesizerHelper {
  public int mCurrentTaskId = -1;

  /**
   * Guards sdkInit and the replay of deferred text that happens when init completes.
   */
  public final Object initLock = new Object();

  public boolean sdkInit = false;
  public boolean isPlaying = false;
  public boolean pendingRelease = false;
  public String currentSessionId = "";
  public ITtsSdk sdk;
  public SynthesizerListener synthesizerListener;
  /**
   * Holds only the latest text that play rejected before init; a later rejected call overwrites
   * it.
   */
  public String pendingTtsText = "";

  public static final class InstanceHolder {
    /**
     * Holder idiom: the instance is built the first time getInstance runs, and the JVM makes that
     * class initialization thread-safe.
     */
    public static final VoiceSynthesizerHelper instance = new VoiceSynthesizerHelper();

    public static VoiceSynthesizerHelper getInstance() {
      return InstanceHolder.instance;
    }
  }

  public static VoiceSynthesizerHelper getInstance() {
    return InstanceHolder.getInstance();
  }

  private boolean isTTSReady() {
    synchronized (initLock) {
      return sdkInit;
    }
  }

  public void cancel(int taskId) {
    if (sdk == null) {
      return;
    }
    // Example with mCurrentTaskId = 5: cancel(5) stops, cancel(3) does nothing, and any negative
    // id stops whatever is playing. An id of 0 never stops anything.
    if ((taskId > 0 && mCurrentTaskId > 0 && taskId == mCurrentTaskId) || taskId < 0) {
      if (synthesizerListener != null) {
        synthesizerListener.onCancel();
      }
      sdk.stop();
    }

  }

  public void initEngine(Context context) {
    // Clears a release left pending from an earlier engine, so it cannot tear down the SDK being
    // prepared now.
    pendingRelease = false;
    sdk = TTSSdk.getInstance();
    final JSONObject custom = new JSONObject();
    try {
      custom.put(TTSConstants.TTS_LOCAL_MODEL_NAME, "wrxx");//指定离线音色
      custom.put(TTSConstants.TTS_IS_AUTO_SPEAK, true);//是否立即开始自动播放
      custom.put(TTSConstants.TTS_SYNTH_MODE, TTSConstants.TTS_SYNTH_MODE_LOCAL);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    sdk.prepare(context.getApplicationContext(), custom, new SdkPrepareCallback() {
      @Override
      public void onDownloading(int i) {
        new StringBuilder().append("sdk onDownloading ").append(i);
      }

      @Override
      public void onReady() {
        // release may have cleared sdk before preparation finished.
        if (sdk == null) {
          return;
        }
        sdk.initialize(new InitCallback() {
          @Override
          public void inited(int errorNo) {
            synchronized (initLock) {
              // Ready is set only when errorNo reports success.
              if (errorNo != 0) {
                return;
              }
              sdkInit = true;
              if (!TextUtils.isEmpty(pendingTtsText)) {
                // Re-enters play while holding initLock. isTTSReady takes the same lock again,
                // which Java allows for the same thread.
                play(pendingTtsText, null, -1);
              }
            }
          }
        });
      }

      @Override
      public void onError(int i) {
        new StringBuilder().append("sdk onError ").append(i);
      }
    });

    sdk.setEventListener(new TtsEventListener() {
      @Override
      public void onSpeechStart(@NonNull String s) {
        new StringBuilder().append("TtsEventListener onSpeechStart ").append(s).append(" isPlaying:").append(isPlaying);
        currentSessionId = s;
      }

      @Override
      public void onSpeechPause(@NonNull String s) {
        new StringBuilder().append("TtsEventListener onSpeechPause ").append(s).append(" isPlaying:").append(isPlaying);
      }

      @Override
      public void onSpeechResume(@NonNull String s) {
        new StringBuilder().append("TtsEventListener onSpeechResume ").append(s).append(" isPlaying:").append(isPlaying);
      }

      @Override
      public void onSpeechFinish(@NonNull String s) {
        new StringBuilder().append("TtsEventListener onSpeechFinish ").append(s).append(" isPlaying:").append(isPlaying);
        isPlaying = false;
        // The session id is cleared only when it matches, so a late finish from a cancelled
        // session does not wipe the id of the newer one.
        if (TextUtils.equals(currentSessionId, s)) {
          currentSessionId = "";
        }
        if (synthesizerListener != null) {
          synthesizerListener.onSpeechFinish();
        }
        // isPlaying is already false at this point, so release completes instead of deferring
        // again.
        if (pendingRelease) {
          release();
        }
      }

      @Override
      public void onCancel(@NonNull String s) {
        new StringBuilder().append("TtsEventListener onCancel ").append(s).append(" isPlaying:").append(isPlaying);
        // A cancel of the current session clears isPlaying, as finish and error do.
        if (TextUtils.equals(currentSessionId, s)) {
          currentSessionId = "";
          isPlaying = false;
        }
        if (synthesizerListener != null) {
          synthesizerListener.onCancel();
        }
        if (pendingRelease) {
          release();
        }
      }

      @Override
      public void onError(@NonNull String s, int i) {
        new StringBuilder().append("TtsEventListener onError ").append(s).append(" code:").append(i);
        // Unlike cancel, an error clears isPlaying whatever the session, and it leaves
        // currentSessionId untouched.
        isPlaying = false;
        if (synthesizerListener != null) {
          synthesizerListener.onError();
        }
        if (pendingRelease) {
          release();
        }
      }

      @Override
      public void onSynthStart(@NonNull String s) {
        new StringBuilder().append("TtsEventListener onSynthStart ").append(s).append(" isPlaying:").append(isPlaying);
        // From here until finish, cancel or error, release only sets pendingRelease.
        isPlaying = true;
        currentSessionId = s;
      }

      @Override
      public void onSynthComplete(@NonNull String s, boolean status) {
        new StringBuilder().append("TtsEventListener onSynthComplete ").append(s).append(" isPlaying:").append(isPlaying);
      }

      @Override
      public void onSpeechProgressChanged(@NonNull String s, @NonNull byte[] bytes, int i) {

      }

      @Override
      public void onAudioAvailable(@NonNull String s, @NonNull byte[] bytes) {
        new StringBuilder().append("TtsEventListener onAudioAvailable ").append(s);
      }
    });

  }

  public boolean isPlaying() {
    return isPlaying;
  }

  public boolean play(String text, SegmentCompleteListener ttsHelper, int mCurrentTaskId) {
    return play(text, ttsHelper, mCurrentTaskId, false);
  }

  public synchronized void release() {
    new StringBuilder().append("release isPlaying:").append(isPlaying);
    if (sdk != null) {
      // While speech is active release only sets pendingRelease. onSpeechFinish, onCancel or
      // onError completes it later.
      if (!isPlaying) {
        // Tells the listener speech has finished before the SDK is released. Once sdk is null and
        // sdkInit is false, play fails until initEngine runs again.
        pendingRelease = false;
        if (synthesizerListener != null) {
          synthesizerListener.onSpeechFinish();
        }
        sdk.release();
        pendingTtsText = "";
        sdk = null;
        sdkInit = false;
      } else {
        pendingRelease = true;
      }
    }
  }

  private boolean play(String text, SegmentCompleteListener ttsHelper, int mCurrentTaskId, boolean retry) {
    if (!isTTSReady()) {
      new StringBuilder().append("play tts ").append(text).append(" sdk not inited!");
      // The listener is told the task failed, and the text is stored anyway so it is spoken
      // automatically after init.
      ttsHelper.onTTSPlayerError(mCurrentTaskId);
      pendingTtsText = text;
      return false;
    }
    if (sdk == null) {
      ttsHelper.onTTSPlayerError(mCurrentTaskId);
      return false;
    }
    this.mCurrentTaskId = mCurrentTaskId;
    this.pendingTtsText = "";
    new StringBuilder().append("play tts ").append(text);
    if (!TextUtils.isEmpty(currentSessionId)) {
      // Cancelling the running session makes a new request replace the current speech instead of
      // queuing behind it.
      sdk.cancel(currentSessionId);
    }
    // That cancel may have completed a deferred release, which clears sdk.
    if (sdk == null) {
      ttsHelper.onTTSPlayerError(mCurrentTaskId);
      return false;
    }
    // A new listener replaces the previous one, so later SDK events are reported against this task
    // id.
    synthesizerListener = new SynthesizerListener(mCurrentTaskId, ttsHelper);
    sdk.synthesize(new TtsRequest(text, 0, 0, Language.CHINESE));
    return true;
  }
}
