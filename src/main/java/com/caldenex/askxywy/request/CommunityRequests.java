package com.caldenex.askxywy.request;

import com.caldenex.askxywy.community.model.CommunityReplyDetailmodel;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * The community's reply to a comment (the same request as XywyApiRequests.replyComment), and the
 * reply detail screen's requests: the reply with its comments, its like, and reading a message.
 */
public final class CommunityRequests extends XywyApiRequests {

    private CommunityRequests() {
    }

    public static void addComment(String userId, String replyId, String prefix, String parentId, String content,
                                  ResponseCallback callback, Object tag) {
        replyComment(userId, replyId, prefix, parentId, content, callback, tag);
    }

    /** One reply of a topic with its comments, as a CommunityReplyDetailmodel. */
    public static void getReplyDetail(String replyId, String userId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1864", "1.0")).with("cid", replyId).with("uid", userId);
        sendGet(wwsBaseUrl, "quanzi/reply/detail?", params, callback, CommunityReplyDetailmodel.class, tag);
    }

    /** Likes a reply, or takes the like back when the user has already liked it. */
    public static void likeReply(String replyId, String userId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1865", "1.0"));
        ApiParams body = new ApiParams().with("cid", replyId).with("uid", userId);
        sendPost(wwsBaseUrl, "quanzi/reply/like?", params, body, callback, null, tag);
    }

    /** Marks one of the user's community messages as read. */
    public static void markMessageRead(String messageId, String userId, ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1866", "1.0"));
        ApiParams body = new ApiParams().with("id", messageId).with("uid", userId);
        sendPost(wwsBaseUrl, "quanzi/msg/read?", params, body, callback, null, tag);
    }
}
