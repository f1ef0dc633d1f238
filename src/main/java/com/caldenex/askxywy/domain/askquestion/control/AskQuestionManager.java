/*
 * Declares static entry points to initialise, send and submit questions, plus a callback interface
 * for submit. It creates one shared LooperThread when the class is first loaded.
 */
package com.caldenex.askxywy.domain.askquestion.control;

import java.util.List;

public class AskQuestionManager {

    private static LooperThread worker = new LooperThread();

    public static void init() {

    }

    public static void sendQuestion(String qid, String content, int type, List<String> uris, String filter) {

    }

    public static void submitQuestion(String aid, AskQuestionBean data, AskQuestionCallback callback) {

    }

    public interface AskQuestionCallback {

    }

}
