package com.caldenex.askxywy.request;

import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * The community's reply to a comment; the same request as XywyApiRequests.replyComment.
 */
public final class CommunityRequests extends XywyApiRequests {

    private CommunityRequests() {
    }

    public static void addComment(String userId, String replyId, String prefix, String parentId, String content,
                                  ResponseCallback callback, Object tag) {
        replyComment(userId, replyId, prefix, parentId, content, callback, tag);
    }
}
