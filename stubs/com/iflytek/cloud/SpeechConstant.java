// Plain stand-in for the iFlytek speech SDK, which can't be had here: it hears no speech.
package com.iflytek.cloud;

/**
 * Plain stand-in for the iFlytek speech SDK, which can't be had here: the names of the
 * recogniser's parameters and the engine types.
 */
public class SpeechConstant {
    public static final String TYPE_CLOUD = "cloud";
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String RESULT_TYPE = "result_type";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String ASR_AUDIO_PATH = "asr_audio_path";

    private SpeechConstant() {
    }
}
